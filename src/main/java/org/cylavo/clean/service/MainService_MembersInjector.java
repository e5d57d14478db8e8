/*
 * Sets the one injected field of a MainService after the service object exists. injectMembers
 * takes a value from the stored provider and writes it through the static setter, which can also
 * be called alone.
 */
package org.cylavo.clean.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.utils.PrefDefaultUtil;

public final class MainService_MembersInjector implements MembersInjector<MainService> {
  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public MainService_MembersInjector(Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  public static MembersInjector<MainService> create(
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new MainService_MembersInjector(prefDefaultUtilProvider);
  }

  @Override
  public void injectMembers(MainService instance) {
    // The provider is queried on each call, so injecting twice replaces the field with the
    // provider's latest value.
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
  }

  public static void injectPrefDefaultUtil(MainService instance, PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }
}
