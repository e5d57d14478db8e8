/*
 * Sets the interstitialAdManager and prefDefaultUtil fields declared on the generic
 * CommonScanActivity, for any ViewBinding type VB. injectMembers draws one value from each stored
 * provider and passes it to a static setter. The setters are generic and public, so injectors for
 * subclasses can call them to fill these inherited fields, as the CpuScannerActivity injector in
 * this package does.
 */
package org.cylavo.clean.activities;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.ads.InterstitialAdManager;
import org.cylavo.clean.utils.PrefDefaultUtil;

public final class CommonScanActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<CommonScanActivity<VB>> {
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public CommonScanActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  /**
   * VB is inferred at the call site; the providers do not depend on it, so one pair of providers
   * serves every binding type.
   */
  public static <VB extends ViewBinding> MembersInjector<CommonScanActivity<VB>> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new CommonScanActivity_MembersInjector<VB>(interstitialAdManagerProvider, prefDefaultUtilProvider);
  }

  @Override
  public void injectMembers(CommonScanActivity<VB> instance) {
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
  }

  public static <VB extends ViewBinding> void injectInterstitialAdManager(
      CommonScanActivity<VB> instance, InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }

  public static <VB extends ViewBinding> void injectPrefDefaultUtil(
      CommonScanActivity<VB> instance, PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }
}
