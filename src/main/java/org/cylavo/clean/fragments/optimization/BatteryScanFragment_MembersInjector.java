/*
 * Dagger members injector for BatteryScanFragment. The stored provider supplies an AppsMaster on
 * each injectMembers call, and the static setter assigns it to the appsMaster field.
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
public final class BatteryScanFragment_MembersInjector implements MembersInjector<BatteryScanFragment> {
  // Kept unresolved until injectMembers is called.
  private final Provider<AppsMaster> appsMasterProvider;

  public BatteryScanFragment_MembersInjector(Provider<AppsMaster> appsMasterProvider) {
    this.appsMasterProvider = appsMasterProvider;
  }

  public static MembersInjector<BatteryScanFragment> create(
      Provider<AppsMaster> appsMasterProvider) {
    return new BatteryScanFragment_MembersInjector(appsMasterProvider);
  }

  @Override
  public void injectMembers(BatteryScanFragment instance) {
    injectAppsMaster(instance, appsMasterProvider.get());
  }

  // Assigns the field directly, so appsMaster cannot be private.
  @InjectedFieldSignature("org.cylavo.clean.fragments.optimization.BatteryScanFragment.appsMaster")
  public static void injectAppsMaster(BatteryScanFragment instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }
}
