/*
 * Fills a MainFragment's two injected fields, batteryStateManager and prefDefaultUtil, from
 * providers given to the constructor or to create. injectMembers fetches one value from each
 * provider and passes it to the matching static setter, which can also be called on its own.
 */
package org.cylavo.clean.fragments.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.cylavo.clean.util.BatteryStateManager;
import org.cylavo.clean.utils.PrefDefaultUtil;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  // Each injectMembers call asks both providers again, and whether the same instance comes back
  // depends on how the binding is scoped.
  private final Provider<BatteryStateManager> batteryStateManagerProvider;

  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public MainFragment_MembersInjector(
      Provider<BatteryStateManager> batteryStateManagerProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.batteryStateManagerProvider = batteryStateManagerProvider;
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<BatteryStateManager> batteryStateManagerProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new MainFragment_MembersInjector(batteryStateManagerProvider, prefDefaultUtilProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // batteryStateManager is set before prefDefaultUtil. If the second provider throws, the first
    // field stays assigned.
    injectBatteryStateManager(instance, batteryStateManagerProvider.get());
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
  }

  // Direct field assignment, so the field has to be visible from this package.
  @InjectedFieldSignature("org.cylavo.clean.fragments.main.MainFragment.batteryStateManager")
  public static void injectBatteryStateManager(MainFragment instance,
      BatteryStateManager batteryStateManager) {
    instance.batteryStateManager = batteryStateManager;
  }

  @InjectedFieldSignature("org.cylavo.clean.fragments.main.MainFragment.prefDefaultUtil")
  public static void injectPrefDefaultUtil(MainFragment instance, PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }
}
