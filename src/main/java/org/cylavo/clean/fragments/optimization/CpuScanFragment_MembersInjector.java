/*
 * Dagger members injector for CpuScanFragment. The provider held from construction yields an
 * AppsMaster per injectMembers call, and the static setter assigns it to appsMaster.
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
public final class CpuScanFragment_MembersInjector implements MembersInjector<CpuScanFragment> {
  // Asked for a value only inside injectMembers.
  private final Provider<AppsMaster> appsMasterProvider;

  public CpuScanFragment_MembersInjector(Provider<AppsMaster> appsMasterProvider) {
    this.appsMasterProvider = appsMasterProvider;
  }

  public static MembersInjector<CpuScanFragment> create(
      Provider<AppsMaster> appsMasterProvider) {
    return new CpuScanFragment_MembersInjector(appsMasterProvider);
  }

  @Override
  public void injectMembers(CpuScanFragment instance) {
    injectAppsMaster(instance, appsMasterProvider.get());
  }

  // Sets the field by direct assignment, so appsMaster must not be private.
  @InjectedFieldSignature("org.cylavo.clean.fragments.optimization.CpuScanFragment.appsMaster")
  public static void injectAppsMaster(CpuScanFragment instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }
}
