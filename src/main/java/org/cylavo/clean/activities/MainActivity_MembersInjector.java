/*
 * Puts a PrefDefaultUtil into MainActivity's prefDefaultUtil field, asking the provider captured
 * at construction for it each time injectMembers runs.
 */
package org.cylavo.clean.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.utils.PrefDefaultUtil;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public MainActivity_MembersInjector(Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new MainActivity_MembersInjector(prefDefaultUtilProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
  }

  /**
   * Writes the field directly, so MainActivity must keep prefDefaultUtil non-private; this static
   * form also serves callers that already hold a value.
   */
  public static void injectPrefDefaultUtil(MainActivity instance, PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }
}
