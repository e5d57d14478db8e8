/*
 * Dagger members injector for CpuCoolFragment. Each injectMembers call fetches an AppsMaster from
 * the stored provider and passes it to the static setter for the appsMaster field.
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
public final class CpuCoolFragment_MembersInjector implements MembersInjector<CpuCoolFragment> {
  // Not called until injectMembers.
  private final Provider<AppsMaster> appsMasterProvider;

  public CpuCoolFragment_MembersInjector(Provider<AppsMaster> appsMasterProvider) {
    this.appsMasterProvider = appsMasterProvider;
  }

  public static MembersInjector<CpuCoolFragment> create(
      Provider<AppsMaster> appsMasterProvider) {
    return new CpuCoolFragment_MembersInjector(appsMasterProvider);
  }

  @Override
  public void injectMembers(CpuCoolFragment instance) {
    injectAppsMaster(instance, appsMasterProvider.get());
  }

  // Writes appsMaster directly, so the field has to be visible here.
  @InjectedFieldSignature("org.cylavo.clean.fragments.optimization.CpuCoolFragment.appsMaster")
  public static void injectAppsMaster(CpuCoolFragment instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }
}
