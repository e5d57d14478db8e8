/*
 * Sets the interstitialAdManager field of a BatteryMonitorActivity as a Dagger MembersInjector,
 * querying the stored provider once per injectMembers call.
 */
package org.cylavo.clean.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.InterstitialAdManager;

public final class BatteryMonitorActivity_MembersInjector implements MembersInjector<BatteryMonitorActivity> {
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public BatteryMonitorActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  public static MembersInjector<BatteryMonitorActivity> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    return new BatteryMonitorActivity_MembersInjector(interstitialAdManagerProvider);
  }

  @Override
  public void injectMembers(BatteryMonitorActivity instance) {
    // Whether repeated injections share one ad manager depends on the provider, not on this class.
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check; it can be called without an injector instance.
   */
  public static void injectInterstitialAdManager(BatteryMonitorActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }
}
