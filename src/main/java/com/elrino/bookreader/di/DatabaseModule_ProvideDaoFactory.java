/*
 * Supplies the DAO binding. get pulls an AppDatabase from dbProvider and passes it to
 * DatabaseModule.provideDao, so the DAO comes from whatever database instance that provider hands
 * out.
 */
package com.elrino.bookreader.di;

import com.elrino.bookreader.data.local.AppDatabase;
import com.elrino.bookreader.data.local.DAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDaoFactory implements Factory<DAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DAO get() {
    // The database is requested on every call; whether that is one shared instance depends on how
    // dbProvider is scoped, not on this class.
    return provideDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideDaoFactory(module, dbProvider);
  }

  public static DAO provideDao(DatabaseModule instance, AppDatabase db) {
    // A null DAO from the module fails here with NullPointerException rather than reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideDao(db));
  }
}
