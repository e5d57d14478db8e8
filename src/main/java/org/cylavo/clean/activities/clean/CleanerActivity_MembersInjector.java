/*
 * Gives a CleanerActivity its InterstitialAdManager through Dagger's MembersInjector. The provider
 * passed at construction is queried in injectMembers, and the result is stored by the static
 * setter.
 */
package org.cylavo.clean.activities.clean;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.InterstitialAdManager;

public final class CleanerActivity_MembersInjector implements MembersInjector<CleanerActivity> {
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public CleanerActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  public static MembersInjector<CleanerActivity> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    return new CleanerActivity_MembersInjector(interstitialAdManagerProvider);
  }

  @Override
  public void injectMembers(CleanerActivity instance) {
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
  }

  /**
   * Assigns the field with no null check, so whatever value is passed, null included, lands in the
   * activity.
   */
  public static void injectInterstitialAdManager(CleanerActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }
}
