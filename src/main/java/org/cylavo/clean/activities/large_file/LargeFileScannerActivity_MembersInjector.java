/*
 * Gives a LargeFileScannerActivity its InterstitialAdManager: create or the constructor wraps a
 * provider, and injectMembers pulls one manager from it and assigns it straight to the activity's
 * field.
 */
package org.cylavo.clean.activities.large_file;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.InterstitialAdManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LargeFileScannerActivity_MembersInjector implements MembersInjector<LargeFileScannerActivity> {
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public LargeFileScannerActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  public static MembersInjector<LargeFileScannerActivity> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    return new LargeFileScannerActivity_MembersInjector(interstitialAdManagerProvider);
  }

  @Override
  public void injectMembers(LargeFileScannerActivity instance) {
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
  }

  // Static so a caller already holding a manager can set the field without a provider; it only
  // assigns, so calling it again replaces the earlier manager.
  public static void injectInterstitialAdManager(LargeFileScannerActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }
}
