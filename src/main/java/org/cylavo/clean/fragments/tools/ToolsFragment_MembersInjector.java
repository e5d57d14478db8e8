/*
 * Fills the two injected fields of a ToolsFragment that already exists. injectMembers pulls one
 * value from each stored provider and hands it to the matching static setter. The static setters
 * can also be called directly with values obtained elsewhere, bypassing the providers.
 */
package org.cylavo.clean.fragments.tools;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.util.BatteryStateManager;
import org.cylavo.clean.utils.PrefDefaultUtil;

public final class ToolsFragment_MembersInjector implements MembersInjector<ToolsFragment> {
  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  private final Provider<BatteryStateManager> batteryStateManagerProvider;

  public ToolsFragment_MembersInjector(Provider<PrefDefaultUtil> prefDefaultUtilProvider,
      Provider<BatteryStateManager> batteryStateManagerProvider) {
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
    this.batteryStateManagerProvider = batteryStateManagerProvider;
  }

  public static MembersInjector<ToolsFragment> create(Provider<PrefDefaultUtil> prefDefaultUtilProvider,
      Provider<BatteryStateManager> batteryStateManagerProvider) {
    return new ToolsFragment_MembersInjector(prefDefaultUtilProvider, batteryStateManagerProvider);
  }

  @Override
  public void injectMembers(ToolsFragment instance) {
    // Each provider is asked once per call, so injecting the same fragment twice overwrites both
    // fields. Whether the same objects come back depends on the providers. The preference helper
    // is always set before the battery manager.
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
    injectBatteryStateManager(instance, batteryStateManagerProvider.get());
  }

  public static void injectPrefDefaultUtil(ToolsFragment instance,
      PrefDefaultUtil prefDefaultUtil) {
    // Writes the field directly, so the field must not be private. A null argument is stored as
    // given.
    instance.prefDefaultUtil = prefDefaultUtil;
  }

  public static void injectBatteryStateManager(ToolsFragment instance,
      BatteryStateManager batteryStateManager) {
    instance.batteryStateManager = batteryStateManager;
  }
}
