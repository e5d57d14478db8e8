/*
 * Sets the interstitialAdManager field of a FirstScannerActivity as a Dagger MembersInjector,
 * drawing one value from the stored provider on each injectMembers call.
 */
package org.cylavo.clean.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.InterstitialAdManager;

public final class FirstScannerActivity_MembersInjector implements MembersInjector<FirstScannerActivity> {
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public FirstScannerActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  /**
   * Static factory that wraps the constructor and returns the MembersInjector interface type.
   */
  public static MembersInjector<FirstScannerActivity> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    return new FirstScannerActivity_MembersInjector(interstitialAdManagerProvider);
  }

  @Override
  public void injectMembers(FirstScannerActivity instance) {
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
  }

  /**
   * Writes the field directly, so it needs package or wider visibility.
   */
  public static void injectInterstitialAdManager(FirstScannerActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }
}
