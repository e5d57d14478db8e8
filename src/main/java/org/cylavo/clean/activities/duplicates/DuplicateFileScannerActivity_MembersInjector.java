/*
 * Supplies a DuplicateFileScannerActivity with its InterstitialAdManager. A caller builds the
 * injector from a provider, either through create or through the constructor. It then calls
 * injectMembers on an existing activity, which asks the provider for a manager and writes it into
 * the activity's field.
 */
package org.cylavo.clean.activities.duplicates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.InterstitialAdManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DuplicateFileScannerActivity_MembersInjector implements MembersInjector<DuplicateFileScannerActivity> {
  // Queried once per injectMembers call; whether separate calls share one manager depends on what
  // this provider returns.
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public DuplicateFileScannerActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  public static MembersInjector<DuplicateFileScannerActivity> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    return new DuplicateFileScannerActivity_MembersInjector(interstitialAdManagerProvider);
  }

  @Override
  public void injectMembers(DuplicateFileScannerActivity instance) {
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
  }

  public static void injectInterstitialAdManager(DuplicateFileScannerActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }
}
