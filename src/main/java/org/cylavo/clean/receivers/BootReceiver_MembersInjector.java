/*
 * Sets the one injected field of a BootReceiver after the receiver is created. injectMembers takes
 * a value from the stored provider and writes it through the static setter, which can also be used
 * on its own.
 */
package org.cylavo.clean.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.utils.PrefDefaultUtil;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public BootReceiver_MembersInjector(Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new BootReceiver_MembersInjector(prefDefaultUtilProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // The provider is queried on every call, so injecting the same receiver again replaces the
    // field with whatever the provider returns then.
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
  }

  public static void injectPrefDefaultUtil(BootReceiver instance, PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }
}
