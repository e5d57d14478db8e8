/*
 * Dagger members injector for UsageTimeFragment. It takes an AppsMaster from the provider passed
 * in and assigns it to the fragment's appsMaster field through the static setter.
 */
package org.cylavo.clean.fragments.main;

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
public final class UsageTimeFragment_MembersInjector implements MembersInjector<UsageTimeFragment> {
  // Queried once per injectMembers call, not at construction.
  private final Provider<AppsMaster> appsMasterProvider;

  public UsageTimeFragment_MembersInjector(Provider<AppsMaster> appsMasterProvider) {
    this.appsMasterProvider = appsMasterProvider;
  }

  public static MembersInjector<UsageTimeFragment> create(
      Provider<AppsMaster> appsMasterProvider) {
    return new UsageTimeFragment_MembersInjector(appsMasterProvider);
  }

  @Override
  public void injectMembers(UsageTimeFragment instance) {
    injectAppsMaster(instance, appsMasterProvider.get());
  }

  // Sets the field directly, which only compiles while appsMaster is not private.
  @InjectedFieldSignature("org.cylavo.clean.fragments.main.UsageTimeFragment.appsMaster")
  public static void injectAppsMaster(UsageTimeFragment instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }
}
