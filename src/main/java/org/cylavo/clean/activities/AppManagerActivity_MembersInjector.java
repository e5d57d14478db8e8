/*
 * Sets three fields of an AppManagerActivity as a Dagger MembersInjector. injectMembers asks each
 * stored provider for a value and passes it to the matching static setter, in the order ad
 * manager, apps master, uninstall master. The static setters write the fields directly, so those
 * fields must be visible from this package, and each setter can be called alone when only one
 * field needs replacing.
 */
package org.cylavo.clean.activities;

import common.optimization.data.AppUninstallMaster;
import common.optimization.data.AppsMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.InterstitialAdManager;

public final class AppManagerActivity_MembersInjector implements MembersInjector<AppManagerActivity> {
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  private final Provider<AppsMaster> appsMasterProvider;

  private final Provider<AppUninstallMaster> uninstallMasterProvider;

  public AppManagerActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<AppsMaster> appsMasterProvider,
      Provider<AppUninstallMaster> uninstallMasterProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.appsMasterProvider = appsMasterProvider;
    this.uninstallMasterProvider = uninstallMasterProvider;
  }

  public static MembersInjector<AppManagerActivity> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<AppsMaster> appsMasterProvider,
      Provider<AppUninstallMaster> uninstallMasterProvider) {
    return new AppManagerActivity_MembersInjector(interstitialAdManagerProvider, appsMasterProvider, uninstallMasterProvider);
  }

  @Override
  public void injectMembers(AppManagerActivity instance) {
    // Makes one get() call per provider on each injection; if a provider throws, injection stops
    // and the later fields stay unset.
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
    injectAppsMaster(instance, appsMasterProvider.get());
    injectUninstallMaster(instance, uninstallMasterProvider.get());
  }

  public static void injectInterstitialAdManager(AppManagerActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }

  /**
   * Stores the value exactly as given; a null from the provider would be assigned without any
   * check.
   */
  public static void injectAppsMaster(AppManagerActivity instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }

  public static void injectUninstallMaster(AppManagerActivity instance,
      AppUninstallMaster uninstallMaster) {
    instance.uninstallMaster = uninstallMaster;
  }
}
