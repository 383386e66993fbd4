/*
 * Builds the app's dependency graph with Dagger/Hilt: a root component that creates shared
 * services on first use and reuses them, with nested activity-retained, ViewModel, activity,
 * fragment, view and service components that keep references to their parents. Control passes down
 * through builders: the root hands out activity-retained and service builders, activities hand out
 * fragment and view builders, and fragments hand out view-with-fragment builders. ViewModels come
 * from per-type providers that switch on an integer id, then receive an error manager, the shared
 * repository and a preference helper. Helper wrappers are rebuilt on every request, while
 * root-scoped values are created once under a per-field lock.
 */
package com.elrino.bookreader;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepository;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.error.ErrorMapper;
import com.elrino.bookreader.data.local.AppDatabase;
import com.elrino.bookreader.data.local.DAO;
import com.elrino.bookreader.data.local.DatabaseHelper;
import com.elrino.bookreader.data.remote.RemoteDataHelper;
import com.elrino.bookreader.data.remote.ServiceGenerator;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;
import com.elrino.bookreader.di.AppModule;
import com.elrino.bookreader.di.AppModule_ProvideCoroutineContextFactory;
import com.elrino.bookreader.di.AppModule_ProvideNetworkConnectivityFactory;
import com.elrino.bookreader.di.DatabaseModule;
import com.elrino.bookreader.di.DatabaseModule_ProvideDaoFactory;
import com.elrino.bookreader.di.DatabaseModule_ProvideDataBaseFactory;
import com.elrino.bookreader.di.SharedPreferenceModule;
import com.elrino.bookreader.di.SharedPreferenceModule_ProvideSharedPreferenceFactory;
import com.elrino.bookreader.ui.main.MainActivity;
import com.elrino.bookreader.ui.main.MainActivity_MembersInjector;
import com.elrino.bookreader.ui.main.MainViewModel;
import com.elrino.bookreader.ui.main.MainViewModel_Factory;
import com.elrino.bookreader.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.home.GoalSettingsFragment;
import com.elrino.bookreader.ui.main.home.HomeFragment;
import com.elrino.bookreader.ui.main.home.HomeViewModel;
import com.elrino.bookreader.ui.main.home.HomeViewModel_Factory;
import com.elrino.bookreader.ui.main.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.language.LanguageActivity;
import com.elrino.bookreader.ui.main.library.AllCollectionFragment;
import com.elrino.bookreader.ui.main.library.AllCollectionViewModel;
import com.elrino.bookreader.ui.main.library.AllCollectionViewModel_Factory;
import com.elrino.bookreader.ui.main.library.AllCollectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.library.ItemEditCollection;
import com.elrino.bookreader.ui.main.library.LibraryFragment;
import com.elrino.bookreader.ui.main.listbook.ListBookFragment;
import com.elrino.bookreader.ui.main.listbook.ListBookViewModel;
import com.elrino.bookreader.ui.main.listbook.ListBookViewModel_Factory;
import com.elrino.bookreader.ui.main.listbook.ListBookViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.search.SearchFragment;
import com.elrino.bookreader.ui.main.search.SearchViewModel;
import com.elrino.bookreader.ui.main.search.SearchViewModel_Factory;
import com.elrino.bookreader.ui.main.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.settings.SettingViewModel;
import com.elrino.bookreader.ui.main.settings.SettingViewModel_Factory;
import com.elrino.bookreader.ui.main.settings.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.settings.SettingsFragment;
import com.elrino.bookreader.ui.main.upload.UploadBookActivity;
import com.elrino.bookreader.ui.main.upload.UploadFragment;
import com.elrino.bookreader.ui.main.upload.UploadViewModel;
import com.elrino.bookreader.ui.main.upload.UploadViewModel_Factory;
import com.elrino.bookreader.ui.main.upload.UploadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.upload.browser.BrowserFragment;
import com.elrino.bookreader.ui.main.upload.browser.BrowserViewModel;
import com.elrino.bookreader.ui.main.upload.browser.BrowserViewModel_Factory;
import com.elrino.bookreader.ui.main.upload.browser.BrowserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.upload.dropbox.DropBoxFragment;
import com.elrino.bookreader.ui.main.upload.dropbox.DropBoxFragment_MembersInjector;
import com.elrino.bookreader.ui.main.upload.dropbox.DropBoxViewModel;
import com.elrino.bookreader.ui.main.upload.dropbox.DropBoxViewModel_Factory;
import com.elrino.bookreader.ui.main.upload.dropbox.DropBoxViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.upload.googledrive.GoogleDriveFragment;
import com.elrino.bookreader.ui.main.upload.googledrive.GoogleDriveFragment_MembersInjector;
import com.elrino.bookreader.ui.main.upload.googledrive.GoogleDriveViewModel;
import com.elrino.bookreader.ui.main.upload.googledrive.GoogleDriveViewModel_Factory;
import com.elrino.bookreader.ui.main.upload.googledrive.GoogleDriveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.upload.local.LocalFragment;
import com.elrino.bookreader.ui.main.upload.local.LocalViewModel;
import com.elrino.bookreader.ui.main.upload.local.LocalViewModel_Factory;
import com.elrino.bookreader.ui.main.upload.local.LocalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.upload.local.ManualUploadFragment;
import com.elrino.bookreader.ui.main.upload.local.ManualUploadViewModel;
import com.elrino.bookreader.ui.main.upload.local.ManualUploadViewModel_Factory;
import com.elrino.bookreader.ui.main.upload.local.ManualUploadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.main.upload.phone.PhoneFragment;
import com.elrino.bookreader.ui.main.upload.phone.UploadOnPhoneViewModel;
import com.elrino.bookreader.ui.main.upload.phone.UploadOnPhoneViewModel_Factory;
import com.elrino.bookreader.ui.main.upload.phone.UploadOnPhoneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.onboarding.OnBoardingActivity;
import com.elrino.bookreader.ui.onboarding.OnBoardingActivity_MembersInjector;
import com.elrino.bookreader.ui.reader.ReaderActivity;
import com.elrino.bookreader.ui.reader.ReaderActivity_MembersInjector;
import com.elrino.bookreader.ui.reader.ReaderViewModel;
import com.elrino.bookreader.ui.reader.ReaderViewModel_Factory;
import com.elrino.bookreader.ui.reader.ReaderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.reader.more.MoreFragment;
import com.elrino.bookreader.ui.reader.more.MoreViewModel;
import com.elrino.bookreader.ui.reader.more.MoreViewModel_Factory;
import com.elrino.bookreader.ui.reader.more.MoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.bookreader.ui.reader.more.bookmarks.BookmarksFragment;
import com.elrino.bookreader.ui.reader.more.contents.ContentsFragment;
import com.elrino.bookreader.ui.reader.more.note.NoteFragment;
import com.elrino.bookreader.ui.splash.SplashActivity;
import com.elrino.bookreader.ui.splash.SplashActivity_MembersInjector;
import com.elrino.bookreader.utils.NetworkConnectivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Root component for the whole application. It owns the four modules and seven lazily created
 * single instances, and every nested component reaches those instances through a singletonC
 * reference to this object. Only the Builder creates it, because the constructor is private.
 */
public final class DaggerBookApp_HiltComponents_SingletonC extends BookApp_HiltComponents.SingletonC {
  /**
   * Modules are stored once at construction and passed to the static provide methods each time a
   * binding needs them. They are never replaced afterwards.
   */
  private final AppModule appModule;

  /**
   * Required module: both the application Context and the Application come from it, so nearly
   * every binding that needs Android context depends on this field. The Builder refuses to build
   * without it.
   */
  private final ApplicationContextModule applicationContextModule;

  private final SharedPreferenceModule sharedPreferenceModule;

  private final DatabaseModule databaseModule;

  /**
   * Self-reference handed to child builders, so that every nested component shares this one root
   * and its cached singletons.
   */
  private final DaggerBookApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Each root-scoped value starts as its own MemoizedSentinel. The accessor that checks the field
   * treats an instance of that sentinel as "not yet created" and also uses it as the lock object.
   * Once created, the field holds the real instance and later reads skip the lock. The field is
   * volatile so that a value published by one thread is seen fully by others.
   */
  private volatile Object networkConnectivity = new MemoizedSentinel();

  private volatile Object sharedPreferences = new MemoizedSentinel();

  private volatile Object coroutineContext = new MemoizedSentinel();

  private volatile Object appDatabase = new MemoizedSentinel();

  private volatile Object dAO = new MemoizedSentinel();

  private volatile Object serviceGenerator = new MemoizedSentinel();

  private volatile Object dataRepositorySource = new MemoizedSentinel();

  /**
   * Only stores the modules and creates nothing. Every dependency is built lazily by its accessor
   * on first use, so constructing the component costs almost nothing.
   */
  private DaggerBookApp_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam, DatabaseModule databaseModuleParam,
      SharedPreferenceModule sharedPreferenceModuleParam) {
    this.appModule = appModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.sharedPreferenceModule = sharedPreferenceModuleParam;
    this.databaseModule = databaseModuleParam;

  }

  /**
   * Entry point for creating the root. Callers must set applicationContextModule before build();
   * the other three modules are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * BookApp receives no injected members from this component, so the method body is empty.
   */
  @Override
  public void injectBookApp(BookApp bookApp) {

  }

  /**
   * Each call returns a new builder, and each build() on that builder creates a separate
   * ActivityRetainedCImpl with its own lifecycle object. All of them share this root's singletons.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * The returned builder requires a Service before build(); the resulting ServiceCImpl injects
   * nothing.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Returns the single NetworkConnectivity by double-checked locking. The value is made by
   * AppModule from the application Context, then cached in the field. MainActivity,
   * ReaderActivity, DropBoxFragment and GoogleDriveFragment get it injected, and RemoteDataHelper
   * uses it as well.
   */
  private NetworkConnectivity networkConnectivity() {
    // The volatile field is read once into a local, so the common path after initialisation costs
    // a single read and no lock.
    Object local = networkConnectivity;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel object itself. Each field has its own sentinel, so creating one
      // singleton does not block threads creating a different one.
      synchronized (local) {
        // Re-read inside the lock: another thread may have finished creating the value while this
        // thread waited, and it must then be reused rather than created a second time.
        Object local_ = networkConnectivity;
        if (local_ instanceof MemoizedSentinel) {
          local_ = AppModule_ProvideNetworkConnectivityFactory.provideNetworkConnectivity(appModule,ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // reentrantCheck throws IllegalStateException if the field already holds a different
          // non-sentinel instance, which can only happen if creating this value recursively
          // created and stored another one. Otherwise it returns the new value to store.
          networkConnectivity = DoubleCheck.reentrantCheck(networkConnectivity, local_);
        }
        // Whether this thread created the value or found one already made, local now holds the
        // real instance for the cast below.
        local = local_;
      }
    }
    return (NetworkConnectivity) local;
  }

  /**
   * Single SharedPreferences instance obtained from SharedPreferenceModule with the application
   * Context. It uses the same locking scheme as networkConnectivity(). Every
   * SharedPreferenceHelper built in this file wraps this one instance, so all helpers read and
   * write the same preferences.
   */
  private SharedPreferences sharedPreferences() {
    Object local = sharedPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        Object local_ = sharedPreferences;
        if (local_ instanceof MemoizedSentinel) {
          local_ = SharedPreferenceModule_ProvideSharedPreferenceFactory.provideSharedPreference(sharedPreferenceModule,ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          sharedPreferences = DoubleCheck.reentrantCheck(sharedPreferences, local_);
        }
        local = local_;
      }
    }
    return (SharedPreferences) local;
  }

  /**
   * Single CoroutineContext from AppModule, which needs no Context. It is passed to DataRepository
   * and to the constructors of eight of the fifteen ViewModels, so all of them run their coroutine
   * work on the same context.
   */
  private CoroutineContext coroutineContext() {
    Object local = coroutineContext;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        Object local_ = coroutineContext;
        if (local_ instanceof MemoizedSentinel) {
          local_ = AppModule_ProvideCoroutineContextFactory.provideCoroutineContext(appModule);
          coroutineContext = DoubleCheck.reentrantCheck(coroutineContext, local_);
        }
        local = local_;
      }
    }
    return (CoroutineContext) local;
  }

  /**
   * Single AppDatabase built by DatabaseModule from the application Context. It is created no
   * earlier than the first call to dAO(), which needs it.
   */
  private AppDatabase appDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        Object local_ = appDatabase;
        if (local_ instanceof MemoizedSentinel) {
          local_ = DatabaseModule_ProvideDataBaseFactory.provideDataBase(databaseModule,ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local_);
        }
        local = local_;
      }
    }
    return (AppDatabase) local;
  }

  /**
   * Single DAO taken from the AppDatabase. The creation step calls appDatabase() while holding the
   * DAO sentinel's lock, so the locks are taken in the order DAO then database. The database
   * creation never calls back into dAO(), so the nesting cannot cycle.
   */
  private DAO dAO() {
    Object local = dAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        Object local_ = dAO;
        if (local_ instanceof MemoizedSentinel) {
          local_ = DatabaseModule_ProvideDaoFactory.provideDao(databaseModule,appDatabase());
          dAO = DoubleCheck.reentrantCheck(dAO, local_);
        }
        local = local_;
      }
    }
    return (DAO) local;
  }

  /**
   * Not cached: each call wraps the cached DAO in a new DatabaseHelper. In practice it runs only
   * once, because its only caller is dataRepository(), which runs once inside the memoized
   * dataRepositorySource().
   */
  private DatabaseHelper databaseHelper() {
    return new DatabaseHelper(dAO());
  }

  /**
   * Single ServiceGenerator made with its no-argument constructor rather than by a module. It uses
   * the same sentinel-and-lock scheme as the other root-scoped values.
   */
  private ServiceGenerator serviceGenerator() {
    Object local = serviceGenerator;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        Object local_ = serviceGenerator;
        if (local_ instanceof MemoizedSentinel) {
          local_ = new ServiceGenerator();
          serviceGenerator = DoubleCheck.reentrantCheck(serviceGenerator, local_);
        }
        local = local_;
      }
    }
    return (ServiceGenerator) local;
  }

  /**
   * A new RemoteDataHelper joins the cached ServiceGenerator and NetworkConnectivity. Like
   * DatabaseHelper, it is built only while the repository singleton is first created.
   */
  private RemoteDataHelper remoteDataHelper() {
    return new RemoteDataHelper(serviceGenerator(), networkConnectivity());
  }

  /**
   * Builds the concrete repository from its three parts. Evaluating the arguments left to right
   * triggers database setup (DAO and AppDatabase), then remote setup (ServiceGenerator and
   * NetworkConnectivity), then the coroutine context, each created on first use.
   */
  private DataRepository dataRepository() {
    return new DataRepository(databaseHelper(), remoteDataHelper(), coroutineContext());
  }

  /**
   * The repository singleton injected into every ViewModel. The first call builds the whole data
   * layer through dataRepository(); later calls return the same DataRepository, typed as
   * DataRepositorySource. All fifteen ViewModels therefore share one repository and one database
   * connection.
   */
  private DataRepositorySource dataRepositorySource() {
    Object local = dataRepositorySource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        Object local_ = dataRepositorySource;
        if (local_ instanceof MemoizedSentinel) {
          // Runs while holding the lock of the repository's sentinel. It may take the DAO and
          // database locks in turn, but those accessors never reach back here.
          local_ = dataRepository();
          dataRepositorySource = DoubleCheck.reentrantCheck(dataRepositorySource, local_);
        }
        local = local_;
      }
    }
    return (DataRepositorySource) local;
  }

  /**
   * Collects the modules before the root is created. Setters reject null, and build() fills in
   * defaults for every module except ApplicationContextModule.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private DatabaseModule databaseModule;

    private SharedPreferenceModule sharedPreferenceModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so a null can never
     * reach build() through a setter.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder sharedPreferenceModule(SharedPreferenceModule sharedPreferenceModule) {
      this.sharedPreferenceModule = Preconditions.checkNotNull(sharedPreferenceModule);
      return this;
    }

    /**
     * Example: builder().applicationContextModule(m).build() leaves appModule, databaseModule and
     * sharedPreferenceModule null until these checks, then creates each with its no-argument
     * constructor. Leaving out m instead makes checkBuilderRequirement throw IllegalStateException
     * before any component is built.
     */
    public BookApp_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The application context module has no default because it needs the Application instance,
      // which only the caller can supply.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (sharedPreferenceModule == null) {
        this.sharedPreferenceModule = new SharedPreferenceModule();
      }
      // Argument order matches the constructor: application module, context module, database
      // module, preference module. The constructor stores them in differently ordered fields, so
      // keep the two in step when editing.
      return new DaggerBookApp_HiltComponents_SingletonC(appModule, applicationContextModule, databaseModule, sharedPreferenceModule);
    }
  }

  /**
   * Needs no extra input. build() creates a fresh retained component bound to the shared root.
   */
  private static final class ActivityRetainedCBuilder implements BookApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerBookApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerBookApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public BookApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Holds the Service until build(). Calling build() before service(...) fails the builder
   * requirement with IllegalStateException.
   */
  private static final class ServiceCBuilder implements BookApp_HiltComponents.ServiceC.Builder {
    private final DaggerBookApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerBookApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    /**
     * Returns the builder itself so calls can be chained. A null service is rejected at once, not
     * at build().
     */
    @Override
    public ServiceCBuilder service(Service serviceParam) {
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }

    @Override
    public BookApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Holds the parent retained component and the Activity. Every activity component built from it
   * shares that parent's lifecycle and its ViewModel builder context.
   */
  private static final class ActivityCBuilder implements BookApp_HiltComponents.ActivityC.Builder {
    private final DaggerBookApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerBookApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public BookApp_HiltComponents.ActivityC build() {
      // The Activity is required. It is checked here rather than in the constructor because it
      // arrives through the separate activity(...) call.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Component that spans activity instances tied to one retained scope. It owns a single lifecycle
   * object and is the parent of activity components and of the ViewModel components created
   * through them.
   */
  private static final class ActivityRetainedCImpl extends BookApp_HiltComponents.ActivityRetainedC {
    private final DaggerBookApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Sentinel-guarded like the root singletons, but held per ActivityRetainedCImpl. Two retained
     * components therefore each get their own lifecycle object.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerBookApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;


    }

    /**
     * Each call yields a new ActivityCBuilder bound to this retained component, so all its
     * activities share the same lifecycle() result.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * The cast is needed because lifecycle() returns Object. The stored value always comes from
     * ActivityRetainedComponentManager_Lifecycle_Factory.newInstance().
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Same double-checked creation as the root accessors, using this component's own sentinel as
     * the lock.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          Object local_ = lifecycle;
          if (local_ instanceof MemoizedSentinel) {
            local_ = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local_);
          }
          local = local_;
        }
      }
      return local;
    }

    /**
     * Collects the SavedStateHandle for one ViewModel component. A new builder is made on each
     * request from ActivityCImpl, so each ViewModel component gets its own handle.
     */
    private static final class ViewModelCBuilder implements BookApp_HiltComponents.ViewModelC.Builder {
      private final DaggerBookApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelCBuilder(DaggerBookApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      /**
       * Rejects a null handle immediately with NullPointerException.
       */
      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public BookApp_HiltComponents.ViewModelC build() {
        // build() without a handle throws IllegalStateException. The handle is passed to
        // ViewModelCImpl, whose constructor does not store it in a field.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
      }
    }

    /**
     * Creates ViewModels. Each one comes from a lazily created provider keyed by class name, is
     * built through its _Factory, and then gets the three base members: an error manager, the
     * shared repository and a preference helper.
     */
    private static final class ViewModelCImpl extends BookApp_HiltComponents.ViewModelC {
      private final DaggerBookApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * Fifteen lazily set providers, one per ViewModel type. They start null and are filled on
       * first request by the matching accessor below. Each holds a SwitchingProvider with a fixed
       * id, not a ViewModel.
       */
      private volatile Provider<AllCollectionViewModel> allCollectionViewModelProvider;

      private volatile Provider<BrowserViewModel> browserViewModelProvider;

      private volatile Provider<DropBoxViewModel> dropBoxViewModelProvider;

      private volatile Provider<GoogleDriveViewModel> googleDriveViewModelProvider;

      private volatile Provider<HomeViewModel> homeViewModelProvider;

      private volatile Provider<ListBookViewModel> listBookViewModelProvider;

      private volatile Provider<LocalViewModel> localViewModelProvider;

      private volatile Provider<MainViewModel> mainViewModelProvider;

      private volatile Provider<ManualUploadViewModel> manualUploadViewModelProvider;

      private volatile Provider<MoreViewModel> moreViewModelProvider;

      private volatile Provider<ReaderViewModel> readerViewModelProvider;

      private volatile Provider<SearchViewModel> searchViewModelProvider;

      private volatile Provider<SettingViewModel> settingViewModelProvider;

      private volatile Provider<UploadOnPhoneViewModel> uploadOnPhoneViewModelProvider;

      private volatile Provider<UploadViewModel> uploadViewModelProvider;

      /**
       * Stores only the parent references. Providers and ViewModels are created later, on demand.
       */
      private ViewModelCImpl(DaggerBookApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;


      }

      /**
       * Maps each ViewModel's fully qualified class name to its provider. Building the map calls
       * all fifteen provider accessors, which creates provider objects but no ViewModels; a
       * ViewModel is built only when get() is called on its provider.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Example: looking up "com.elrino.bookreader.ui.main.home.HomeViewModel" and calling get()
        // goes to homeViewModelProvider(), which wraps SwitchingProvider id 4, then to
        // homeViewModel(). Guava's ImmutableMap builder throws on a duplicate key at build(), so
        // each class name must appear once.
        return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(15).put("com.elrino.bookreader.ui.main.library.AllCollectionViewModel", ((Provider) allCollectionViewModelProvider())).put("com.elrino.bookreader.ui.main.upload.browser.BrowserViewModel", ((Provider) browserViewModelProvider())).put("com.elrino.bookreader.ui.main.upload.dropbox.DropBoxViewModel", ((Provider) dropBoxViewModelProvider())).put("com.elrino.bookreader.ui.main.upload.googledrive.GoogleDriveViewModel", ((Provider) googleDriveViewModelProvider())).put("com.elrino.bookreader.ui.main.home.HomeViewModel", ((Provider) homeViewModelProvider())).put("com.elrino.bookreader.ui.main.listbook.ListBookViewModel", ((Provider) listBookViewModelProvider())).put("com.elrino.bookreader.ui.main.upload.local.LocalViewModel", ((Provider) localViewModelProvider())).put("com.elrino.bookreader.ui.main.MainViewModel", ((Provider) mainViewModelProvider())).put("com.elrino.bookreader.ui.main.upload.local.ManualUploadViewModel", ((Provider) manualUploadViewModelProvider())).put("com.elrino.bookreader.ui.reader.more.MoreViewModel", ((Provider) moreViewModelProvider())).put("com.elrino.bookreader.ui.reader.ReaderViewModel", ((Provider) readerViewModelProvider())).put("com.elrino.bookreader.ui.main.search.SearchViewModel", ((Provider) searchViewModelProvider())).put("com.elrino.bookreader.ui.main.settings.SettingViewModel", ((Provider) settingViewModelProvider())).put("com.elrino.bookreader.ui.main.upload.phone.UploadOnPhoneViewModel", ((Provider) uploadOnPhoneViewModelProvider())).put("com.elrino.bookreader.ui.main.upload.UploadViewModel", ((Provider) uploadViewModelProvider())).build();
      }

      /**
       * Built fresh for every ViewModel, using the application Context from the root's context
       * module.
       */
      private ErrorMapper errorMapper() {
        return new ErrorMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      /**
       * New ErrorManager around a new ErrorMapper. No ErrorManager instance is shared between
       * ViewModels.
       */
      private ErrorManager errorManager() {
        return new ErrorManager(errorMapper());
      }

      /**
       * New wrapper per ViewModel, but every wrapper holds the one SharedPreferences from the
       * root, so they all see the same stored values.
       */
      private SharedPreferenceHelper sharedPreferenceHelper() {
        return new SharedPreferenceHelper(singletonC.sharedPreferences());
      }

      /**
       * Pattern followed by every ViewModel accessor below: construct through the _Factory with
       * any constructor arguments, then pass the instance through its inject method to set the
       * base members. Here the only constructor argument is the shared coroutine context.
       */
      private AllCollectionViewModel allCollectionViewModel() {
        return injectAllCollectionViewModel(AllCollectionViewModel_Factory.newInstance(singletonC.coroutineContext()));
      }

      /**
       * The only ViewModel whose constructor takes the application Context in addition to the
       * coroutine context.
       */
      private BrowserViewModel browserViewModel() {
        return injectBrowserViewModel(BrowserViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.coroutineContext()));
      }

      /**
       * The factory takes no constructor arguments here; all of this ViewModel's dependencies
       * arrive through field injection afterwards.
       */
      private DropBoxViewModel dropBoxViewModel() {
        return injectDropBoxViewModel(DropBoxViewModel_Factory.newInstance());
      }

      private GoogleDriveViewModel googleDriveViewModel() {
        return injectGoogleDriveViewModel(GoogleDriveViewModel_Factory.newInstance());
      }

      private HomeViewModel homeViewModel() {
        return injectHomeViewModel(HomeViewModel_Factory.newInstance(singletonC.coroutineContext()));
      }

      private ListBookViewModel listBookViewModel() {
        return injectListBookViewModel(ListBookViewModel_Factory.newInstance(singletonC.coroutineContext()));
      }

      private LocalViewModel localViewModel() {
        return injectLocalViewModel(LocalViewModel_Factory.newInstance(singletonC.coroutineContext()));
      }

      private MainViewModel mainViewModel() {
        return injectMainViewModel(MainViewModel_Factory.newInstance());
      }

      private ManualUploadViewModel manualUploadViewModel() {
        return injectManualUploadViewModel(ManualUploadViewModel_Factory.newInstance(singletonC.coroutineContext()));
      }

      private MoreViewModel moreViewModel() {
        return injectMoreViewModel(MoreViewModel_Factory.newInstance());
      }

      private ReaderViewModel readerViewModel() {
        return injectReaderViewModel(ReaderViewModel_Factory.newInstance(singletonC.coroutineContext()));
      }

      private SearchViewModel searchViewModel() {
        return injectSearchViewModel(SearchViewModel_Factory.newInstance(singletonC.coroutineContext()));
      }

      private SettingViewModel settingViewModel() {
        return injectSettingViewModel(SettingViewModel_Factory.newInstance());
      }

      private UploadOnPhoneViewModel uploadOnPhoneViewModel() {
        return injectUploadOnPhoneViewModel(UploadOnPhoneViewModel_Factory.newInstance());
      }

      private UploadViewModel uploadViewModel() {
        return injectUploadViewModel(UploadViewModel_Factory.newInstance());
      }

      /**
       * Sets the three members inherited from the base ViewModel, after construction. They are not
       * available inside the constructor, so code that needs them must run after this method
       * returns. Every inject method below sets the same three members in the same order.
       */
      private AllCollectionViewModel injectAllCollectionViewModel(
          AllCollectionViewModel instance) {
        // A new ErrorManager for this instance only.
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        // The shared repository singleton; the first ViewModel to reach this line triggers
        // creation of the whole data layer.
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        // A new helper that wraps the shared SharedPreferences.
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private BrowserViewModel injectBrowserViewModel(BrowserViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private DropBoxViewModel injectDropBoxViewModel(DropBoxViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private GoogleDriveViewModel injectGoogleDriveViewModel(GoogleDriveViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private ListBookViewModel injectListBookViewModel(ListBookViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private LocalViewModel injectLocalViewModel(LocalViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private MainViewModel injectMainViewModel(MainViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private ManualUploadViewModel injectManualUploadViewModel(ManualUploadViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private MoreViewModel injectMoreViewModel(MoreViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private ReaderViewModel injectReaderViewModel(ReaderViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private SettingViewModel injectSettingViewModel(SettingViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private UploadOnPhoneViewModel injectUploadOnPhoneViewModel(UploadOnPhoneViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      private UploadViewModel injectUploadViewModel(UploadViewModel instance) {
        BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
        BaseViewModel_MembersInjector.injectDataRepository(instance, singletonC.dataRepositorySource());
        BaseViewModel_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
        return instance;
      }

      /**
       * Lazily creates and caches the provider for id 0. It uses no lock: two threads racing here
       * may each create a SwitchingProvider, but both carry id 0 and the same parents, so they
       * dispatch to the same factory method.
       */
      private Provider<AllCollectionViewModel> allCollectionViewModelProvider() {
        Provider<AllCollectionViewModel> provider = allCollectionViewModelProvider;
        if (provider == null) {
          // The id must match the case in SwitchingProvider.get() that builds
          // AllCollectionViewModel. Changing one without the other makes the provider return the
          // wrong type or hit the AssertionError default.
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
          allCollectionViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<BrowserViewModel> browserViewModelProvider() {
        Provider<BrowserViewModel> provider = browserViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
          browserViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<DropBoxViewModel> dropBoxViewModelProvider() {
        Provider<DropBoxViewModel> provider = dropBoxViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
          dropBoxViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<GoogleDriveViewModel> googleDriveViewModelProvider() {
        Provider<GoogleDriveViewModel> provider = googleDriveViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
          googleDriveViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      /**
       * Id 4 corresponds to the HomeViewModel case in the switch below.
       */
      private Provider<HomeViewModel> homeViewModelProvider() {
        Provider<HomeViewModel> provider = homeViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
          homeViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<ListBookViewModel> listBookViewModelProvider() {
        Provider<ListBookViewModel> provider = listBookViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
          listBookViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<LocalViewModel> localViewModelProvider() {
        Provider<LocalViewModel> provider = localViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
          localViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<MainViewModel> mainViewModelProvider() {
        Provider<MainViewModel> provider = mainViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
          mainViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<ManualUploadViewModel> manualUploadViewModelProvider() {
        Provider<ManualUploadViewModel> provider = manualUploadViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
          manualUploadViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<MoreViewModel> moreViewModelProvider() {
        Provider<MoreViewModel> provider = moreViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
          moreViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<ReaderViewModel> readerViewModelProvider() {
        Provider<ReaderViewModel> provider = readerViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
          readerViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<SearchViewModel> searchViewModelProvider() {
        Provider<SearchViewModel> provider = searchViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
          searchViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<SettingViewModel> settingViewModelProvider() {
        Provider<SettingViewModel> provider = settingViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
          settingViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      private Provider<UploadOnPhoneViewModel> uploadOnPhoneViewModelProvider() {
        Provider<UploadOnPhoneViewModel> provider = uploadOnPhoneViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
          uploadOnPhoneViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      /**
       * Id 14 is the last case in the switch; a new ViewModel type needs a new field, a new id, a
       * new case and a new map entry.
       */
      private Provider<UploadViewModel> uploadViewModelProvider() {
        Provider<UploadViewModel> provider = uploadViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
          uploadViewModelProvider = ((Provider) provider);
        }
        return (Provider) provider;
      }

      /**
       * One Provider class serving all fifteen ViewModel types: the id chosen at construction
       * selects which factory method get() calls. Each get() builds a new, fully injected
       * ViewModel, because nothing is cached at this level.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerBookApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        /**
         * Selects the branch in get(). Valid values are 0 to 14, set only by the provider
         * accessors in ViewModelCImpl.
         */
        private final int id;

        SwitchingProvider(DaggerBookApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        /**
         * The unchecked cast is sound only because each accessor pairs a Provider<X> field with
         * the id whose case returns an X.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Every case calls back into the owning ViewModelCImpl, so the built ViewModel uses that
          // component's helpers and the shared root singletons.
          switch (id) {
            case 0: // com.elrino.bookreader.ui.main.library.AllCollectionViewModel 
            return (T) viewModelCImpl.allCollectionViewModel();

            case 1: // com.elrino.bookreader.ui.main.upload.browser.BrowserViewModel 
            return (T) viewModelCImpl.browserViewModel();

            case 2: // com.elrino.bookreader.ui.main.upload.dropbox.DropBoxViewModel 
            return (T) viewModelCImpl.dropBoxViewModel();

            case 3: // com.elrino.bookreader.ui.main.upload.googledrive.GoogleDriveViewModel 
            return (T) viewModelCImpl.googleDriveViewModel();

            case 4: // com.elrino.bookreader.ui.main.home.HomeViewModel 
            return (T) viewModelCImpl.homeViewModel();

            case 5: // com.elrino.bookreader.ui.main.listbook.ListBookViewModel 
            return (T) viewModelCImpl.listBookViewModel();

            case 6: // com.elrino.bookreader.ui.main.upload.local.LocalViewModel 
            return (T) viewModelCImpl.localViewModel();

            case 7: // com.elrino.bookreader.ui.main.MainViewModel 
            return (T) viewModelCImpl.mainViewModel();

            case 8: // com.elrino.bookreader.ui.main.upload.local.ManualUploadViewModel 
            return (T) viewModelCImpl.manualUploadViewModel();

            case 9: // com.elrino.bookreader.ui.reader.more.MoreViewModel 
            return (T) viewModelCImpl.moreViewModel();

            case 10: // com.elrino.bookreader.ui.reader.ReaderViewModel 
            return (T) viewModelCImpl.readerViewModel();

            case 11: // com.elrino.bookreader.ui.main.search.SearchViewModel 
            return (T) viewModelCImpl.searchViewModel();

            case 12: // com.elrino.bookreader.ui.main.settings.SettingViewModel 
            return (T) viewModelCImpl.settingViewModel();

            case 13: // com.elrino.bookreader.ui.main.upload.phone.UploadOnPhoneViewModel 
            return (T) viewModelCImpl.uploadOnPhoneViewModel();

            case 14: // com.elrino.bookreader.ui.main.upload.UploadViewModel 
            return (T) viewModelCImpl.uploadViewModel();

            // Only reachable if an id outside 0 to 14 was passed in. It fails loudly with the bad
            // id instead of returning null.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Service-level component. Its constructor keeps only the root reference, and it has no
   * injection methods.
   */
  private static final class ServiceCImpl extends BookApp_HiltComponents.ServiceC {
    private final DaggerBookApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerBookApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Per-activity component. It injects activity fields, supplies Hilt's ViewModel factory inputs,
   * and creates fragment and view builders that share this activity and its retained parent.
   */
  private static final class ActivityCImpl extends BookApp_HiltComponents.ActivityC {
    private final DaggerBookApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerBookApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Delegates to a private helper that returns the instance; the public override itself returns
     * nothing.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {
      injectOnBoardingActivity2(onBoardingActivity);
    }

    @Override
    public void injectReaderActivity(ReaderActivity readerActivity) {
      injectReaderActivity2(readerActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    /**
     * LanguageActivity receives no members from this component, so the body is empty. The same is
     * true for UploadBookActivity below.
     */
    @Override
    public void injectLanguageActivity(LanguageActivity languageActivity) {
    }

    @Override
    public void injectUploadBookActivity(UploadBookActivity uploadBookActivity) {
    }

    /**
     * Supplies the objects Hilt's default ViewModel factory needs: the Application, the set of
     * ViewModel keys, and a new ViewModelCBuilder tied to this activity's retained component.
     * ViewModels created for this activity therefore come from ViewModelCImpl instances under the
     * same retained parent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ActivityRetainedCImpl.ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Key set of the fifteen ViewModels, each key supplied by its own KeyModule provide().
     * ImmutableSet.of drops duplicates, so two equal keys would quietly shrink the set rather than
     * fail.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AllCollectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BrowserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DropBoxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GoogleDriveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ListBookViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LocalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ManualUploadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UploadOnPhoneViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UploadViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a fresh builder on each call. Callers must set the SavedStateHandle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ActivityRetainedCImpl.ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * The fragment builder receives this activity component, so fragment components can reach
     * activity-level methods such as getHiltInternalFactoryFactory().
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View components built from here hold the activity and retained parents but inject nothing.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * MainActivity receives the shared NetworkConnectivity, the same instance used by
     * RemoteDataHelper.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectNetworkConnectivity(instance, singletonC.networkConnectivity());
      return instance;
    }

    /**
     * OnBoardingActivity gets a new SharedPreferenceHelper that wraps the shared preferences, as
     * does SplashActivity below.
     */
    private OnBoardingActivity injectOnBoardingActivity2(OnBoardingActivity instance) {
      OnBoardingActivity_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
      return instance;
    }

    private ReaderActivity injectReaderActivity2(ReaderActivity instance) {
      ReaderActivity_MembersInjector.injectNetworkConnectivity(instance, singletonC.networkConnectivity());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPreferenceHelper(instance, sharedPreferenceHelper());
      return instance;
    }

    /**
     * Mirrors ViewModelCImpl.sharedPreferenceHelper(): a new wrapper on each call, always around
     * the root's single SharedPreferences.
     */
    private SharedPreferenceHelper sharedPreferenceHelper() {
      return new SharedPreferenceHelper(singletonC.sharedPreferences());
    }

    /**
     * Holds the View for a view component until build(). The activity and retained parents are
     * fixed when the builder is created.
     */
    private static final class ViewCBuilder implements BookApp_HiltComponents.ViewC.Builder {
      private final DaggerBookApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(DaggerBookApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      /**
       * A null View is rejected here with NullPointerException.
       */
      @Override
      public ViewCBuilder view(View viewParam) {
        this.view = Preconditions.checkNotNull(viewParam);
        return this;
      }

      /**
       * build() without a View throws IllegalStateException from checkBuilderRequirement.
       */
      @Override
      public BookApp_HiltComponents.ViewC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * Holds the Fragment for one fragment component. Each component built from it shares this
     * activity's parents and therefore its ViewModel factory inputs.
     */
    private static final class FragmentCBuilder implements BookApp_HiltComponents.FragmentC.Builder {
      private final DaggerBookApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(DaggerBookApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragmentParam) {
        this.fragment = Preconditions.checkNotNull(fragmentParam);
        return this;
      }

      /**
       * Requires the Fragment set through fragment(...); otherwise IllegalStateException.
       */
      @Override
      public BookApp_HiltComponents.FragmentC build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * View-scoped component. It stores its three parent references; the View passed in is not
     * kept.
     */
    private static final class ViewCImpl extends BookApp_HiltComponents.ViewC {
      private final DaggerBookApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl = this;

      private ViewCImpl(DaggerBookApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }
    }

    /**
     * Component for a view hosted inside a fragment. It keeps all four ancestor references; the
     * View parameter is not stored.
     */
    private static final class ViewWithFragmentCImpl extends BookApp_HiltComponents.ViewWithFragmentC {
      private final DaggerBookApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

      private ViewWithFragmentCImpl(DaggerBookApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, View viewParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;


      }
    }

    /**
     * Per-fragment component. It injects NetworkConnectivity into DropBoxFragment and
     * GoogleDriveFragment, leaves the other fragment injection methods empty, and borrows
     * ViewModel factory inputs from its activity.
     */
    private static final class FragmentCImpl extends BookApp_HiltComponents.FragmentC {
      private final DaggerBookApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl = this;

      private FragmentCImpl(DaggerBookApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          Fragment fragmentParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }

      /**
       * Delegates to a private helper that sets the fragment's NetworkConnectivity;
       * GoogleDriveFragment is handled the same way below.
       */
      @Override
      public void injectDropBoxFragment(DropBoxFragment dropBoxFragment) {
        injectDropBoxFragment2(dropBoxFragment);
      }

      @Override
      public void injectGoogleDriveFragment(GoogleDriveFragment googleDriveFragment) {
        injectGoogleDriveFragment2(googleDriveFragment);
      }

      /**
       * AllCollectionFragment receives no members, so the body is empty; the same holds for every
       * other empty fragment method in this component.
       */
      @Override
      public void injectAllCollectionFragment(AllCollectionFragment allCollectionFragment) {
      }

      @Override
      public void injectBookmarksFragment(BookmarksFragment bookmarksFragment) {
      }

      @Override
      public void injectContentsFragment(ContentsFragment contentsFragment) {
      }

      @Override
      public void injectNoteFragment(NoteFragment noteFragment) {
      }

      @Override
      public void injectLibraryFragment(LibraryFragment libraryFragment) {
      }

      @Override
      public void injectItemEditCollection(ItemEditCollection itemEditCollection) {
      }

      @Override
      public void injectGoalSettingsFragment(GoalSettingsFragment goalSettingsFragment) {
      }

      @Override
      public void injectBrowserFragment(BrowserFragment browserFragment) {
      }

      @Override
      public void injectHomeFragment(HomeFragment homeFragment) {
      }

      @Override
      public void injectListBookFragment(ListBookFragment listBookFragment) {
      }

      @Override
      public void injectLocalFragment(LocalFragment localFragment) {
      }

      @Override
      public void injectManualUploadFragment(ManualUploadFragment manualUploadFragment) {
      }

      @Override
      public void injectMoreFragment(MoreFragment moreFragment) {
      }

      @Override
      public void injectSearchFragment(SearchFragment searchFragment) {
      }

      @Override
      public void injectSettingsFragment(SettingsFragment settingsFragment) {
      }

      @Override
      public void injectPhoneFragment(PhoneFragment phoneFragment) {
      }

      @Override
      public void injectUploadFragment(UploadFragment uploadFragment) {
      }

      /**
       * Delegates to the parent activity component, so a fragment's ViewModels are created with
       * the same Application, key set and retained parent as its activity's.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      /**
       * Each call builds a new builder carrying this fragment component and its ancestors.
       */
      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
      }

      /**
       * Sets the shared root NetworkConnectivity on the fragment and returns the same instance.
       */
      private DropBoxFragment injectDropBoxFragment2(DropBoxFragment instance) {
        DropBoxFragment_MembersInjector.injectNetworkConnectivity(instance, singletonC.networkConnectivity());
        return instance;
      }

      private GoogleDriveFragment injectGoogleDriveFragment2(GoogleDriveFragment instance) {
        GoogleDriveFragment_MembersInjector.injectNetworkConnectivity(instance, singletonC.networkConnectivity());
        return instance;
      }

      /**
       * Collects the View for a view-with-fragment component and passes all four ancestors to it.
       */
      private static final class ViewWithFragmentCBuilder implements BookApp_HiltComponents.ViewWithFragmentC.Builder {
        private final DaggerBookApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(DaggerBookApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            FragmentCImpl fragmentCImpl) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
          this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View viewParam) {
          this.view = Preconditions.checkNotNull(viewParam);
          return this;
        }

        /**
         * Requires a View set through view(...), or throws IllegalStateException before any
         * component is built.
         */
        @Override
        public BookApp_HiltComponents.ViewWithFragmentC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
      }
    }
  }
}
