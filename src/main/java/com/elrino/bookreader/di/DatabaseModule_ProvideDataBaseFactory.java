/*
 * Supplies the AppDatabase binding. get pulls a Context from contextProvider and passes it to
 * DatabaseModule.provideDataBase, whose result then feeds DatabaseModule_ProvideDaoFactory through
 * its dbProvider.
 */
package com.elrino.bookreader.di;

import android.content.Context;

import com.elrino.bookreader.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDataBaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDataBaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // A Context is requested on each call, and provideDataBase runs again each time; any reuse of
    // one database must come from scoping outside this class.
    return provideDataBase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDataBaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDataBaseFactory(module, contextProvider);
  }

  public static AppDatabase provideDataBase(DatabaseModule instance, Context context) {
    // A null database from the module is turned into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDataBase(context));
  }
}
