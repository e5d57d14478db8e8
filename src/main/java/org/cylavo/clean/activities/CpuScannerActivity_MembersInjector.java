/*
 * Sets three fields of a CpuScannerActivity as a Dagger MembersInjector. The ad manager and
 * preference helper are fields inherited from CommonScanActivity and are set through that class's
 * static setters; only launchedAppsMaster is set by this class. Each injectMembers call draws one
 * value from each of the three stored providers.
 */
package org.cylavo.clean.activities;

import common.optimization.data.AppsMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.InterstitialAdManager;
import org.cylavo.clean.utils.PrefDefaultUtil;

public final class CpuScannerActivity_MembersInjector implements MembersInjector<CpuScannerActivity> {
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  private final Provider<AppsMaster> launchedAppsMasterProvider;

  public CpuScannerActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider,
      Provider<AppsMaster> launchedAppsMasterProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
    this.launchedAppsMasterProvider = launchedAppsMasterProvider;
  }

  public static MembersInjector<CpuScannerActivity> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider,
      Provider<AppsMaster> launchedAppsMasterProvider) {
    return new CpuScannerActivity_MembersInjector(interstitialAdManagerProvider, prefDefaultUtilProvider, launchedAppsMasterProvider);
  }

  @Override
  public void injectMembers(CpuScannerActivity instance) {
    // Passing a CpuScannerActivity here compiles because it is a CommonScanActivity subtype;
    // inherited fields are filled before the subclass field.
    CommonScanActivity_MembersInjector.injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
    CommonScanActivity_MembersInjector.injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
    injectLaunchedAppsMaster(instance, launchedAppsMasterProvider.get());
  }

  /**
   * Receives an AppsMaster under the name launchedAppsMaster, which is the same type other
   * activities receive as appsMaster.
   */
  public static void injectLaunchedAppsMaster(CpuScannerActivity instance,
      AppsMaster launchedAppsMaster) {
    instance.launchedAppsMaster = launchedAppsMaster;
  }
}
