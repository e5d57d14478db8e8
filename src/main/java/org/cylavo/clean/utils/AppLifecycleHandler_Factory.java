/*
 * Builds an AppLifecycleHandler in two steps. It is constructed with no arguments, then its
 * preference helper field is set through AppLifecycleHandler_MembersInjector. get() repeats both
 * steps with a fresh provider value on each call.
 */
package org.cylavo.clean.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifecycleHandler_Factory implements Factory<AppLifecycleHandler> {
  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public AppLifecycleHandler_Factory(Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  @Override
  public AppLifecycleHandler get() {
    // Until the next line runs, the new handler has no preference helper, so its constructor
    // cannot use that field.
    AppLifecycleHandler instance = newInstance();
    AppLifecycleHandler_MembersInjector.injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
    return instance;
  }

  public static AppLifecycleHandler_Factory create(
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new AppLifecycleHandler_Factory(prefDefaultUtilProvider);
  }

  /**
   * Objects made here alone still lack the preference helper and need injecting afterwards.
   */
  public static AppLifecycleHandler newInstance() {
    return new AppLifecycleHandler();
  }
}
