/*
 * Sets the interstitialAdManager and appsMaster fields of an AppSensitivePermActivity as a Dagger
 * MembersInjector. Each injectMembers call draws one value from each stored provider and passes it
 * to the matching static setter.
 */
package org.cylavo.clean.activities;

import common.optimization.data.AppsMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.InterstitialAdManager;

public final class AppSensitivePermActivity_MembersInjector implements MembersInjector<AppSensitivePermActivity> {
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  private final Provider<AppsMaster> appsMasterProvider;

  public AppSensitivePermActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<AppsMaster> appsMasterProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.appsMasterProvider = appsMasterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<AppSensitivePermActivity> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<AppsMaster> appsMasterProvider) {
    return new AppSensitivePermActivity_MembersInjector(interstitialAdManagerProvider, appsMasterProvider);
  }

  @Override
  public void injectMembers(AppSensitivePermActivity instance) {
    // The ad manager is resolved before the apps master.
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
    injectAppsMaster(instance, appsMasterProvider.get());
  }

  /**
   * Plain field writes with no checks, usable on their own to set one field without touching the
   * other.
   */
  public static void injectInterstitialAdManager(AppSensitivePermActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }

  public static void injectAppsMaster(AppSensitivePermActivity instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }
}
