/*
 * Fills four fields of a MainApplication from providers. The constructor, or the create factory,
 * stores one Provider per dependency. injectMembers then calls get on each provider in a fixed
 * order and hands each result to a static setter that writes the matching field directly. The
 * static setters can also be called on their own with a value that was already obtained.
 */
package org.cylavo.clean;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.util.BatteryStateManager;
import org.cylavo.clean.util.RefStatSender;
import org.cylavo.clean.utils.AppLifecycleHandler;
import org.cylavo.clean.utils.PrefDefaultUtil;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  /**
   * Each provider field is final and set once in the constructor, and get is called on it again at
   * every injectMembers call.
   */
  private final Provider<BatteryStateManager> batteryStateManagerProvider;

  private final Provider<RefStatSender> refStatSenderProvider;

  private final Provider<AppLifecycleHandler> appLifecycleHandlerProvider;

  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public MainApplication_MembersInjector(
      Provider<BatteryStateManager> batteryStateManagerProvider,
      Provider<RefStatSender> refStatSenderProvider,
      Provider<AppLifecycleHandler> appLifecycleHandlerProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.batteryStateManagerProvider = batteryStateManagerProvider;
    this.refStatSenderProvider = refStatSenderProvider;
    this.appLifecycleHandlerProvider = appLifecycleHandlerProvider;
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  /**
   * Only delegates to the constructor, passing the four providers in the same order.
   */
  public static MembersInjector<MainApplication> create(
      Provider<BatteryStateManager> batteryStateManagerProvider,
      Provider<RefStatSender> refStatSenderProvider,
      Provider<AppLifecycleHandler> appLifecycleHandlerProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new MainApplication_MembersInjector(batteryStateManagerProvider, refStatSenderProvider, appLifecycleHandlerProvider, prefDefaultUtilProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // Order is battery state, stat sender, lifecycle handler, preferences; if a get call throws,
    // the fields after it stay unset.
    injectBatteryStateManager(instance, batteryStateManagerProvider.get());
    injectRefStatSender(instance, refStatSenderProvider.get());
    injectAppLifecycleHandler(instance, appLifecycleHandlerProvider.get());
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
  }

  public static void injectBatteryStateManager(MainApplication instance,
      BatteryStateManager batteryStateManager) {
    // Writes the field directly, so the field must be visible within this package; a null argument
    // is stored as given.
    instance.batteryStateManager = batteryStateManager;
  }

  public static void injectRefStatSender(MainApplication instance, RefStatSender refStatSender) {
    instance.refStatSender = refStatSender;
  }

  public static void injectAppLifecycleHandler(MainApplication instance,
      AppLifecycleHandler appLifecycleHandler) {
    instance.appLifecycleHandler = appLifecycleHandler;
  }

  public static void injectPrefDefaultUtil(MainApplication instance,
      PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }
}
