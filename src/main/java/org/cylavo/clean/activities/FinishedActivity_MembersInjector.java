/*
 * Sets the prefDefaultUtil, appsUtil and interstitialAdManager fields of a FinishedActivity as a
 * Dagger MembersInjector. injectMembers takes one value from each stored provider, in that order,
 * and hands it to the matching static setter, which writes the field directly.
 */
package org.cylavo.clean.activities;

import common.optimization.data.AppsMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.InterstitialAdManager;
import org.cylavo.clean.utils.PrefDefaultUtil;

public final class FinishedActivity_MembersInjector implements MembersInjector<FinishedActivity> {
  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  /**
   * Supplies AppsMaster values even though the target field is named appsUtil.
   */
  private final Provider<AppsMaster> appsUtilProvider;

  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public FinishedActivity_MembersInjector(Provider<PrefDefaultUtil> prefDefaultUtilProvider,
      Provider<AppsMaster> appsUtilProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
    this.appsUtilProvider = appsUtilProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  /**
   * Forwards the three providers to the constructor by position; because their types differ,
   * passing them in a swapped order fails to compile.
   */
  public static MembersInjector<FinishedActivity> create(
      Provider<PrefDefaultUtil> prefDefaultUtilProvider, Provider<AppsMaster> appsUtilProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    return new FinishedActivity_MembersInjector(prefDefaultUtilProvider, appsUtilProvider, interstitialAdManagerProvider);
  }

  @Override
  public void injectMembers(FinishedActivity instance) {
    // If a get() throws, the fields after it keep whatever values they had.
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
    injectAppsUtil(instance, appsUtilProvider.get());
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
  }

  public static void injectPrefDefaultUtil(FinishedActivity instance,
      PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }

  /**
   * Plain assignment that replaces any earlier value; nothing is checked for null.
   */
  public static void injectAppsUtil(FinishedActivity instance, AppsMaster appsUtil) {
    instance.appsUtil = appsUtil;
  }

  public static void injectInterstitialAdManager(FinishedActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }
}
