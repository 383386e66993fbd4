/*
 * Declares the app's dependency-injection tree as nested Dagger components and modules. SingletonC
 * is the root, built from the app-wide modules. Each child component is attached by a builder
 * module: its @Module(subcomponents = ...) names the child, and its @Binds hands out the child's
 * Builder under Hilt's matching builder type. The chain runs SingletonC to ActivityRetainedC and
 * ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and
 * FragmentC to ViewWithFragmentC. A child sees every binding of its ancestors, so anything the
 * root's modules provide can be injected at any level below.
 */
package com.elrino.bookreader;

import com.elrino.bookreader.di.AppModule;
import com.elrino.bookreader.di.DataModule;
import com.elrino.bookreader.di.DatabaseModule;
import com.elrino.bookreader.di.ErrorModule;
import com.elrino.bookreader.di.SharedPreferenceModule;
import com.elrino.bookreader.ui.main.MainActivity_GeneratedInjector;
import com.elrino.bookreader.ui.main.MainViewModel_HiltModules;
import com.elrino.bookreader.ui.main.home.GoalSettingsFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.home.HomeFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.home.HomeViewModel_HiltModules;
import com.elrino.bookreader.ui.main.language.LanguageActivity_GeneratedInjector;
import com.elrino.bookreader.ui.main.library.AllCollectionFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.library.AllCollectionViewModel_HiltModules;
import com.elrino.bookreader.ui.main.library.ItemEditCollection_GeneratedInjector;
import com.elrino.bookreader.ui.main.library.LibraryFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.listbook.ListBookFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.listbook.ListBookViewModel_HiltModules;
import com.elrino.bookreader.ui.main.search.SearchFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.search.SearchViewModel_HiltModules;
import com.elrino.bookreader.ui.main.settings.SettingViewModel_HiltModules;
import com.elrino.bookreader.ui.main.settings.SettingsFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.upload.UploadBookActivity_GeneratedInjector;
import com.elrino.bookreader.ui.main.upload.UploadFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.upload.UploadViewModel_HiltModules;
import com.elrino.bookreader.ui.main.upload.browser.BrowserFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.upload.browser.BrowserViewModel_HiltModules;
import com.elrino.bookreader.ui.main.upload.dropbox.DropBoxFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.upload.dropbox.DropBoxViewModel_HiltModules;
import com.elrino.bookreader.ui.main.upload.googledrive.GoogleDriveFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.upload.googledrive.GoogleDriveViewModel_HiltModules;
import com.elrino.bookreader.ui.main.upload.local.LocalFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.upload.local.LocalViewModel_HiltModules;
import com.elrino.bookreader.ui.main.upload.local.ManualUploadFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.upload.local.ManualUploadViewModel_HiltModules;
import com.elrino.bookreader.ui.main.upload.phone.PhoneFragment_GeneratedInjector;
import com.elrino.bookreader.ui.main.upload.phone.UploadOnPhoneViewModel_HiltModules;
import com.elrino.bookreader.ui.onboarding.OnBoardingActivity_GeneratedInjector;
import com.elrino.bookreader.ui.reader.ReaderActivity_GeneratedInjector;
import com.elrino.bookreader.ui.reader.ReaderViewModel_HiltModules;
import com.elrino.bookreader.ui.reader.more.MoreFragment_GeneratedInjector;
import com.elrino.bookreader.ui.reader.more.MoreViewModel_HiltModules;
import com.elrino.bookreader.ui.reader.more.bookmarks.BookmarksFragment_GeneratedInjector;
import com.elrino.bookreader.ui.reader.more.contents.ContentsFragment_GeneratedInjector;
import com.elrino.bookreader.ui.reader.more.note.NoteFragment_GeneratedInjector;
import com.elrino.bookreader.ui.splash.SplashActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds every component and builder module as static nested types that refer to one another's
 * Builder interfaces by simple name.
 */
public final class BookApp_HiltComponents {
  /**
   * Private, so no instance of the holder can be created; only its nested static types are used.
   */
  private BookApp_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          ErrorModule.class,
          SharedPreferenceModule.class,
          AppModule.class,
          DataModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BookApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC for services; it lists no modules, so it resolves only bindings inherited
   * from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Extends ServiceComponentBuilder so ServiceCBuilderModule can bind it under that Hilt type.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that Hilt keeps across an activity's configuration changes. It lists the
   * builder modules for its two children, ActivityC and ViewModelC, a lifecycle module, and one
   * KeyModule for each of fifteen ViewModels. ViewModelC lists the BindsModule of the same fifteen
   * classes. Hilt needs both halves for each ViewModel, so the two lists change together.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AllCollectionViewModel_HiltModules.KeyModule.class,
          BrowserViewModel_HiltModules.KeyModule.class,
          DropBoxViewModel_HiltModules.KeyModule.class,
          GoogleDriveViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ListBookViewModel_HiltModules.KeyModule.class,
          LocalViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManualUploadViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          ReaderViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          UploadOnPhoneViewModel_HiltModules.KeyModule.class,
          UploadViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached from SingletonC through the builder entry point the root implements, via
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC for activities; it takes on the methods of six activity injector
   * interfaces. Its modules supply activity-level bindings and the default ViewModel factories,
   * and register FragmentC and ViewC as children. Sitting under ActivityRetainedC, an activity's
   * dependencies can draw on both retained and singleton bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      LanguageActivity_GeneratedInjector,
      UploadBookActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      ReaderActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Matches ActivityComponentBuilder, which ActivityCBuilderModule binds so code under
    // ActivityRetainedC can create ActivityC instances.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that supplies ViewModels.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule wires the factory, and each BindsModule
   * contributes one of the fifteen ViewModels paired with its KeyModule in ActivityRetainedC.
   * HiltViewModelFactory reaches these contributions through ViewModelFactoriesEntryPoint. Because
   * the parent is ActivityRetainedC and not ActivityC, a ViewModel cannot inject activity or
   * fragment bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AllCollectionViewModel_HiltModules.BindsModule.class,
          BrowserViewModel_HiltModules.BindsModule.class,
          DropBoxViewModel_HiltModules.BindsModule.class,
          GoogleDriveViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          ListBookViewModel_HiltModules.BindsModule.class,
          LocalViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManualUploadViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          ReaderViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          UploadOnPhoneViewModel_HiltModules.BindsModule.class,
          UploadViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound by ViewModelCBuilderModule as ViewModelComponentBuilder, which is how the factory
    // obtains a fresh ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views; with no modules it resolves only bindings from ActivityC and its
   * ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Exposed as ViewComponentBuilder through ViewCBuilderModule and the
     * ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for fragments, taking on the methods of nineteen fragment injector
   * interfaces. Its only module registers ViewWithFragmentC, so all other bindings come from
   * ActivityC, ActivityRetainedC and SingletonC. FragmentEntryPoint gives fragments the default
   * ViewModel factories. The ViewWithFragment builder entry point lets Hilt create a
   * ViewWithFragmentC under a fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements GoalSettingsFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      AllCollectionFragment_GeneratedInjector,
      ItemEditCollection_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      ListBookFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      UploadFragment_GeneratedInjector,
      BrowserFragment_GeneratedInjector,
      DropBoxFragment_GeneratedInjector,
      GoogleDriveFragment_GeneratedInjector,
      LocalFragment_GeneratedInjector,
      ManualUploadFragment_GeneratedInjector,
      PhoneFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      BookmarksFragment_GeneratedInjector,
      ContentsFragment_GeneratedInjector,
      NoteFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as FragmentComponentBuilder by FragmentCBuilderModule inside ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views tied to a fragment; lacking modules, it resolves bindings from
   * FragmentC and every ancestor.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Exposed as ViewWithFragmentComponentBuilder through ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * SingletonC lists this module, so ActivityRetainedC becomes a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * A request for ActivityRetainedComponentBuilder receives ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module, so ViewModelC shares its parent with ActivityC instead of
   * sitting beneath it.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * A request for ViewModelComponentBuilder receives ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module; listing it in another component would change which
   * bindings activities can inject.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * A request for ActivityComponentBuilder receives ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC lists this module, so ViewC sees activity bindings but none from FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * A request for ViewComponentBuilder receives ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityC lists this module, making each FragmentC a child of an ActivityC.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * A request for FragmentComponentBuilder receives FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC lists this module, the deepest link in the component chain.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * A request for ViewWithFragmentComponentBuilder receives ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
