/*
 * Fills a BatteryMonitorFragment's appsMaster and batteryStateManager fields from two providers
 * stored at construction. injectMembers takes one value from each provider and calls the matching
 * static setter. Those setters write the fields directly and can also be used alone.
 */
package org.cylavo.clean.fragments.optimization;

import common.optimization.data.AppsMaster;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.cylavo.clean.util.BatteryStateManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BatteryMonitorFragment_MembersInjector implements MembersInjector<BatteryMonitorFragment> {
  // Both providers are asked again on every injectMembers call, so instance sharing depends on the
  // bindings' scopes.
  private final Provider<AppsMaster> appsMasterProvider;

  private final Provider<BatteryStateManager> batteryStateManagerProvider;

  public BatteryMonitorFragment_MembersInjector(Provider<AppsMaster> appsMasterProvider,
      Provider<BatteryStateManager> batteryStateManagerProvider) {
    this.appsMasterProvider = appsMasterProvider;
    this.batteryStateManagerProvider = batteryStateManagerProvider;
  }

  public static MembersInjector<BatteryMonitorFragment> create(
      Provider<AppsMaster> appsMasterProvider,
      Provider<BatteryStateManager> batteryStateManagerProvider) {
    return new BatteryMonitorFragment_MembersInjector(appsMasterProvider, batteryStateManagerProvider);
  }

  @Override
  public void injectMembers(BatteryMonitorFragment instance) {
    // appsMaster is assigned first. If the battery state provider then throws, appsMaster stays
    // set and batteryStateManager does not.
    injectAppsMaster(instance, appsMasterProvider.get());
    injectBatteryStateManager(instance, batteryStateManagerProvider.get());
  }

  @InjectedFieldSignature("org.cylavo.clean.fragments.optimization.BatteryMonitorFragment.appsMaster")
  public static void injectAppsMaster(BatteryMonitorFragment instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }

  // Direct field assignment, so batteryStateManager must be visible from this package.
  @InjectedFieldSignature("org.cylavo.clean.fragments.optimization.BatteryMonitorFragment.batteryStateManager")
  public static void injectBatteryStateManager(BatteryMonitorFragment instance,
      BatteryStateManager batteryStateManager) {
    instance.batteryStateManager = batteryStateManager;
  }
}
