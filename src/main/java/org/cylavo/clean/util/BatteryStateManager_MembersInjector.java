/*
 * Sets the preference helper field of a BatteryStateManager. injectMembers takes one value from
 * the stored provider per call and writes it through the static setter.
 */
package org.cylavo.clean.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.utils.PrefDefaultUtil;

public final class BatteryStateManager_MembersInjector implements MembersInjector<BatteryStateManager> {
  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public BatteryStateManager_MembersInjector(Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  public static MembersInjector<BatteryStateManager> create(
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new BatteryStateManager_MembersInjector(prefDefaultUtilProvider);
  }

  @Override
  public void injectMembers(BatteryStateManager instance) {
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
  }

  /**
   * BatteryStateManager_Factory.get() also calls this right after construction. Both creation
   * paths therefore set the field through this one method, so a change here affects both.
   */
  public static void injectPrefDefaultUtil(BatteryStateManager instance,
      PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }
}
