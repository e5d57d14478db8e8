/*
 * Dagger members injector for BoostFragment. injectMembers pulls an AppsMaster from the provider
 * given at construction and stores it in the appsMaster field through the static setter.
 */
package org.cylavo.clean.fragments.optimization;

import common.optimization.data.AppsMaster;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BoostFragment_MembersInjector implements MembersInjector<BoostFragment> {
  // Read only when injection runs.
  private final Provider<AppsMaster> appsMasterProvider;

  public BoostFragment_MembersInjector(Provider<AppsMaster> appsMasterProvider) {
    this.appsMasterProvider = appsMasterProvider;
  }

  public static MembersInjector<BoostFragment> create(
      Provider<AppsMaster> appsMasterProvider) {
    return new BoostFragment_MembersInjector(appsMasterProvider);
  }

  @Override
  public void injectMembers(BoostFragment instance) {
    injectAppsMaster(instance, appsMasterProvider.get());
  }

  // Direct assignment, so the appsMaster field must be non-private.
  @InjectedFieldSignature("org.cylavo.clean.fragments.optimization.BoostFragment.appsMaster")
  public static void injectAppsMaster(BoostFragment instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }
}
