/*
 * Fills the interstitialAdManager field of an AppInstallScannerActivity as a Dagger
 * MembersInjector: the stored provider is asked for a value once per injectMembers call, and the
 * value goes to the static setter, which can also be called on its own.
 */
package org.cylavo.clean.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.InterstitialAdManager;

public final class AppInstallScannerActivity_MembersInjector implements MembersInjector<AppInstallScannerActivity> {
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public AppInstallScannerActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  public static MembersInjector<AppInstallScannerActivity> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    return new AppInstallScannerActivity_MembersInjector(interstitialAdManagerProvider);
  }

  @Override
  public void injectMembers(AppInstallScannerActivity instance) {
    // Each call asks the provider again, so whether activities share one ad manager depends on how
    // the provider is scoped.
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
  }

  public static void injectInterstitialAdManager(AppInstallScannerActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }
}
