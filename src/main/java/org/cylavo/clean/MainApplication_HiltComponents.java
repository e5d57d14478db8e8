package org.cylavo.clean;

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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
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

import org.cylavo.clean.activities.AboutActivity_GeneratedInjector;
import org.cylavo.clean.activities.AppInstallScannerActivity_GeneratedInjector;
import org.cylavo.clean.activities.AppManagerActivity_GeneratedInjector;
import org.cylavo.clean.activities.AppPermissionsInfoActivity_GeneratedInjector;
import org.cylavo.clean.activities.AppSensitivePermActivity_GeneratedInjector;
import org.cylavo.clean.activities.BatteryAboutActivity_GeneratedInjector;
import org.cylavo.clean.activities.BatteryMonitorActivity_GeneratedInjector;
import org.cylavo.clean.activities.BatteryScannerActivity_GeneratedInjector;
import org.cylavo.clean.activities.BoostActivity_GeneratedInjector;
import org.cylavo.clean.activities.CpuScannerActivity_GeneratedInjector;
import org.cylavo.clean.activities.DeepCleanerActivity_GeneratedInjector;
import org.cylavo.clean.activities.FinishedActivity_GeneratedInjector;
import org.cylavo.clean.activities.FirstBoostOfferActivity_GeneratedInjector;
import org.cylavo.clean.activities.FirstScannerActivity_GeneratedInjector;
import org.cylavo.clean.activities.GameBoosterActivity_GeneratedInjector;
import org.cylavo.clean.activities.GameOpenActivity_GeneratedInjector;
import org.cylavo.clean.activities.GameRemovingActivity_GeneratedInjector;
import org.cylavo.clean.activities.GameSelectionActivity_GeneratedInjector;
import org.cylavo.clean.activities.ImageCleanerActivity_GeneratedInjector;
import org.cylavo.clean.activities.MainActivity_GeneratedInjector;
import org.cylavo.clean.activities.ManagePermissionActivity_GeneratedInjector;
import org.cylavo.clean.activities.PrivacyPoliceActivity_GeneratedInjector;
import org.cylavo.clean.activities.SplashActivity_GeneratedInjector;
import org.cylavo.clean.activities.UsageTimeManagerActivity_GeneratedInjector;
import org.cylavo.clean.activities.WidgetChoiceActivity_GeneratedInjector;
import org.cylavo.clean.activities.clean.CleanProcessActivity_GeneratedInjector;
import org.cylavo.clean.activities.clean.CleanViewModel_HiltModules;
import org.cylavo.clean.activities.clean.CleanerActivity_GeneratedInjector;
import org.cylavo.clean.activities.duplicates.DuplicateFileScannerActivity_GeneratedInjector;
import org.cylavo.clean.activities.large_file.LargeFileScannerActivity_GeneratedInjector;
import org.cylavo.clean.dialog.RateDialogFragment_GeneratedInjector;
import org.cylavo.clean.fragments.main.MainFragment_GeneratedInjector;
import org.cylavo.clean.fragments.main.UsageTimeFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.AppKillerFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.AppSelectionFragmentSP_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.AppSelectionFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.AppSensitivePermScanFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.BatteryMonitorFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.BatteryScanFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.BoostFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.CpuCoolFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.CpuScanFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.DeepOverviewFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.DeepScanFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.DuplicateFileScanFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.DuplicateFileSelectionFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.FileSelectionFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.ImageOverviewFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.ImageScanFragment_GeneratedInjector;
import org.cylavo.clean.fragments.optimization.LargeFileScanFragment_GeneratedInjector;
import org.cylavo.clean.fragments.profile.ProfileFragment_GeneratedInjector;
import org.cylavo.clean.fragments.tools.ToolsFragment_GeneratedInjector;
import org.cylavo.clean.receivers.BootReceiver_GeneratedInjector;
import org.cylavo.clean.receivers.UserPresentReceiver_GeneratedInjector;
import org.cylavo.clean.service.MainService_GeneratedInjector;

/**
 * A class containing all components and modules for the application.
 */
public final class MainApplication_HiltComponents {
  /**
   * Holder of nested component types only; the private constructor keeps it from being
   * instantiated. SingletonC is the root of the tree. BootReceiver and UserPresentReceiver are
   * injected from it, so they see application-level bindings only: no receiver component appears
   * here.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the lifetime of the application.
   *
   * <p>To get an instance of {@link SingletonComponent}, annotate the
   * constructor of your dependencies with {@link javax.inject.Inject} or explicitly provide that
   * type in any module's {@link dagger.Provides}-annotated method or
   * {@link dagger.Binds}-annotated method. Alternatively, any of the
   * following types may also be injected:
   *
   * <ul>
   * <li>{@link android.app.Application}</li>
   * </ul>
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      BootReceiver_GeneratedInjector,
      UserPresentReceiver_GeneratedInjector,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * A component whose lifetime is the lifetime of the service.
   *
   * <p>To get an instance of {@link ServiceComponent}, annotate the
   * constructor of your dependencies with {@link javax.inject.Inject} or explicitly provide that
   * type in any module's {@link dagger.Provides}-annotated method or
   * {@link dagger.Binds}-annotated method.
   */
  @Subcomponent
  public abstract static class ServiceC implements MainService_GeneratedInjector, GeneratedComponent,
      ServiceComponent {
    /**
     * Extends the framework builder type so ServiceCBuilderModule can bind it. SingletonC exposes
     * that builder through ServiceComponentBuilderEntryPoint, and a ServiceC built from it injects
     * MainService. No other service has an injector listed.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of the activity retained object.
   *
   * <p>To get an instance of {@link ActivityRetainedComponent}, annotate the
   * constructor of your dependencies with {@link javax.inject.Inject} or explicitly provide that
   * type in any module's {@link dagger.Provides}-annotated method or
   * {@link dagger.Binds}-annotated method.
   */
  @Subcomponent(
      modules = {
          CleanViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    // Built from SingletonC through the builder entry point SingletonC implements. The
    // CleanViewModel key module is installed here, one level above its binds module in ViewModelC.
    // That way the key is visible to ActivityC and FragmentC, which sit below this component,
    // while the view model binding itself is reachable only inside ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of {@link javax.inject.Provider}-of-{@link androidx.lifecycle.ViewModel}.
   *
   * <p>To get an instance of {@link ViewModelComponent}, annotate the
   * constructor of your dependencies with {@link javax.inject.Inject} or explicitly provide that
   * type in any module's {@link dagger.Provides}-annotated method or
   * {@link dagger.Binds}-annotated method.
   */
  @Subcomponent(
      modules = {
          CleanViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // A child of ActivityRetainedC through ViewModelCBuilderModule and a sibling of ActivityC.
    // View models therefore see retained and application bindings but never activity- or
    // fragment-level ones. HiltViewModelFactory reaches the bindings here through the factories
    // entry point this class implements.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of the activity.
   *
   * <p>To get an instance of {@link ActivityComponent}, annotate the
   * constructor of your dependencies with {@link javax.inject.Inject} or explicitly provide that
   * type in any module's {@link dagger.Provides}-annotated method or
   * {@link dagger.Binds}-annotated method.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements AboutActivity_GeneratedInjector,
      AppInstallScannerActivity_GeneratedInjector,
      AppManagerActivity_GeneratedInjector,
      AppPermissionsInfoActivity_GeneratedInjector,
      AppSensitivePermActivity_GeneratedInjector,
      BatteryAboutActivity_GeneratedInjector,
      BatteryMonitorActivity_GeneratedInjector,
      BatteryScannerActivity_GeneratedInjector,
      BoostActivity_GeneratedInjector,
      CpuScannerActivity_GeneratedInjector,
      DeepCleanerActivity_GeneratedInjector,
      FinishedActivity_GeneratedInjector,
      FirstBoostOfferActivity_GeneratedInjector,
      FirstScannerActivity_GeneratedInjector,
      GameBoosterActivity_GeneratedInjector,
      GameOpenActivity_GeneratedInjector,
      GameRemovingActivity_GeneratedInjector,
      GameSelectionActivity_GeneratedInjector,
      ImageCleanerActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ManagePermissionActivity_GeneratedInjector,
      PrivacyPoliceActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      UsageTimeManagerActivity_GeneratedInjector,
      WidgetChoiceActivity_GeneratedInjector,
      CleanProcessActivity_GeneratedInjector,
      CleanerActivity_GeneratedInjector,
      DuplicateFileScannerActivity_GeneratedInjector,
      LargeFileScannerActivity_GeneratedInjector,
      GeneratedComponent,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // Each activity named in the implements list gets its inject method from this component. An
    // injected activity missing from the list has no inject method, and its injection fails.
    // FragmentC and ViewC hang below this component through the two builder modules it installs.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of the fragment.
   *
   * <p>To get an instance of {@link FragmentComponent}, annotate the
   * constructor of your dependencies with {@link javax.inject.Inject} or explicitly provide that
   * type in any module's {@link dagger.Provides}-annotated method or
   * {@link dagger.Binds}-annotated method.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements RateDialogFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      UsageTimeFragment_GeneratedInjector,
      AppKillerFragment_GeneratedInjector,
      AppSelectionFragmentSP_GeneratedInjector,
      AppSelectionFragment_GeneratedInjector,
      AppSensitivePermScanFragment_GeneratedInjector,
      BatteryMonitorFragment_GeneratedInjector,
      BatteryScanFragment_GeneratedInjector,
      BoostFragment_GeneratedInjector,
      CpuCoolFragment_GeneratedInjector,
      CpuScanFragment_GeneratedInjector,
      DeepOverviewFragment_GeneratedInjector,
      DeepScanFragment_GeneratedInjector,
      DuplicateFileScanFragment_GeneratedInjector,
      DuplicateFileSelectionFragment_GeneratedInjector,
      FileSelectionFragment_GeneratedInjector,
      ImageOverviewFragment_GeneratedInjector,
      ImageScanFragment_GeneratedInjector,
      LargeFileScanFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ToolsFragment_GeneratedInjector,
      GeneratedComponent,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    /**
     * A child of ActivityC, so fragments see activity, retained and application bindings.
     * RateDialogFragment is injected here like the other fragments. ViewWithFragmentC is its only
     * child, through the single module it installs.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of the view with fragment bindings.
   *
   * <p>To get an instance of {@link ViewWithFragmentComponent}, annotate the
   * constructor of your dependencies with {@link javax.inject.Inject} or explicitly provide that
   * type in any module's {@link dagger.Provides}-annotated method or
   * {@link dagger.Binds}-annotated method.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements GeneratedComponent, ViewWithFragmentComponent {
    /**
     * Installed below FragmentC rather than ActivityC, so views created with a fragment context
     * also see fragment bindings. It lists no injector interfaces, so no view is injected through
     * it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of the view.
   *
   * <p>To get an instance of {@link ViewComponent}, annotate the
   * constructor of your dependencies with {@link javax.inject.Inject} or explicitly provide that
   * type in any module's {@link dagger.Provides}-annotated method or
   * {@link dagger.Binds}-annotated method.
   */
  @Subcomponent
  public abstract static class ViewC implements GeneratedComponent, ViewComponent {
    /**
     * A child of ActivityC, so it sees activity bindings but not fragment ones. Like
     * ViewWithFragmentC it lists no injectors.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Naming ServiceC as a subcomponent here, and installing this module in SingletonC, is what
   * makes ServiceC a child of SingletonC. Each builder module below sets one edge of the tree the
   * same way. Moving one into another component's module list re-parents that subtree and changes
   * which bindings it can see.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets code asking for the framework builder type receive this component's own builder.
     * Without this binding that request has no provider and the graph does not compile.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the application component.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Same pattern as ServiceCBuilderModule: maps the concrete builder to the framework type that
     * the retained component manager requests.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not SingletonC, so every activity component is built inside a
   * retained component and inherits its bindings, including the view model keys.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps the concrete builder to the type ActivityComponentManager obtains through the entry
     * point ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component is created under the activity component of
   * its host.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, next to FragmentCBuilderModule, which gives ViewC the same parent as
   * FragmentC.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, the only module that component lists.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
