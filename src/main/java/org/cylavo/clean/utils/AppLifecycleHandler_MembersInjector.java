/*
 * Sets the preference helper field of an AppLifecycleHandler. injectMembers asks the stored
 * provider for one value per call and writes it through the static setter.
 */
package org.cylavo.clean.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLifecycleHandler_MembersInjector implements MembersInjector<AppLifecycleHandler> {
  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public AppLifecycleHandler_MembersInjector(
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  public static MembersInjector<AppLifecycleHandler> create(
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new AppLifecycleHandler_MembersInjector(prefDefaultUtilProvider);
  }

  @Override
  public void injectMembers(AppLifecycleHandler instance) {
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
  }

  /**
   * AppLifecycleHandler_Factory.get() also uses this setter right after construction. That keeps
   * field assignment in one place for both the factory and member injection.
   */
  public static void injectPrefDefaultUtil(AppLifecycleHandler instance,
      PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }
}
