/*
 * Supplies a SplashActivity with its AppOpenManager and PrefDefaultUtil by way of Dagger's
 * MembersInjector interface. Two providers are kept from construction. injectMembers draws one
 * value from each and routes it through the static setters. Those setters assign the activity's
 * fields directly and can also be called on their own.
 */
package org.cylavo.clean.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.AppOpenManager;
import org.cylavo.clean.utils.PrefDefaultUtil;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppOpenManager> appOpenManagerProvider;

  private final Provider<PrefDefaultUtil> defaultUtilProvider;

  public SplashActivity_MembersInjector(Provider<AppOpenManager> appOpenManagerProvider,
      Provider<PrefDefaultUtil> defaultUtilProvider) {
    this.appOpenManagerProvider = appOpenManagerProvider;
    this.defaultUtilProvider = defaultUtilProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AppOpenManager> appOpenManagerProvider,
      Provider<PrefDefaultUtil> defaultUtilProvider) {
    return new SplashActivity_MembersInjector(appOpenManagerProvider, defaultUtilProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectAppOpenManager(instance, appOpenManagerProvider.get());
    injectDefaultUtil(instance, defaultUtilProvider.get());
  }

  public static void injectAppOpenManager(SplashActivity instance, AppOpenManager appOpenManager) {
    instance.appOpenManager = appOpenManager;
  }

  public static void injectDefaultUtil(SplashActivity instance, PrefDefaultUtil defaultUtil) {
    instance.defaultUtil = defaultUtil;
  }
}
