/*
 * Sets the batteryStateManager field of a BatteryAboutActivity as a Dagger MembersInjector, asking
 * the stored provider for a value on each injectMembers call.
 */
package org.cylavo.clean.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.util.BatteryStateManager;

public final class BatteryAboutActivity_MembersInjector implements MembersInjector<BatteryAboutActivity> {
  /**
   * Kept for the injector's lifetime and reused on every injection.
   */
  private final Provider<BatteryStateManager> batteryStateManagerProvider;

  public BatteryAboutActivity_MembersInjector(
      Provider<BatteryStateManager> batteryStateManagerProvider) {
    this.batteryStateManagerProvider = batteryStateManagerProvider;
  }

  public static MembersInjector<BatteryAboutActivity> create(
      Provider<BatteryStateManager> batteryStateManagerProvider) {
    return new BatteryAboutActivity_MembersInjector(batteryStateManagerProvider);
  }

  @Override
  public void injectMembers(BatteryAboutActivity instance) {
    injectBatteryStateManager(instance, batteryStateManagerProvider.get());
  }

  /**
   * Assigns the field directly, so batteryStateManager must be accessible from this package; a
   * second call simply overwrites the earlier value.
   */
  public static void injectBatteryStateManager(BatteryAboutActivity instance,
      BatteryStateManager batteryStateManager) {
    instance.batteryStateManager = batteryStateManager;
  }
}
