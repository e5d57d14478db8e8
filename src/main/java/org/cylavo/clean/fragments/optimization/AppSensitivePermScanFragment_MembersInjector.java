/*
 * Dagger members injector for AppSensitivePermScanFragment. injectMembers asks the stored provider
 * for an AppsMaster and passes it to the static setter, which assigns the fragment's appsMaster
 * field.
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
public final class AppSensitivePermScanFragment_MembersInjector implements MembersInjector<AppSensitivePermScanFragment> {
  // The provider is held and called only when injection runs.
  private final Provider<AppsMaster> appsMasterProvider;

  public AppSensitivePermScanFragment_MembersInjector(Provider<AppsMaster> appsMasterProvider) {
    this.appsMasterProvider = appsMasterProvider;
  }

  public static MembersInjector<AppSensitivePermScanFragment> create(
      Provider<AppsMaster> appsMasterProvider) {
    return new AppSensitivePermScanFragment_MembersInjector(appsMasterProvider);
  }

  @Override
  public void injectMembers(AppSensitivePermScanFragment instance) {
    injectAppsMaster(instance, appsMasterProvider.get());
  }

  // Sets appsMaster by direct assignment, which requires the field not to be private. The
  // annotation ties this method to that field.
  @InjectedFieldSignature("org.cylavo.clean.fragments.optimization.AppSensitivePermScanFragment.appsMaster")
  public static void injectAppsMaster(AppSensitivePermScanFragment instance,
      AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }
}
