/*
 * Sets the one injected field of a UserPresentReceiver after the receiver is created.
 * injectMembers takes a value from the stored provider and writes it through the static setter,
 * which can also be called alone.
 */
package org.cylavo.clean.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.utils.PrefDefaultUtil;

public final class UserPresentReceiver_MembersInjector implements MembersInjector<UserPresentReceiver> {
  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public UserPresentReceiver_MembersInjector(
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  public static MembersInjector<UserPresentReceiver> create(
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new UserPresentReceiver_MembersInjector(prefDefaultUtilProvider);
  }

  @Override
  public void injectMembers(UserPresentReceiver instance) {
    // Each call asks the provider afresh, so a repeated injection replaces the earlier preference
    // helper rather than keeping it.
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
  }

  public static void injectPrefDefaultUtil(UserPresentReceiver instance,
      PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }
}
