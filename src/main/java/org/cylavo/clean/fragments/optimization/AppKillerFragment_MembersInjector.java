/*
 * Dagger members injector for AppKillerFragment. create or the constructor stores the provider,
 * and injectMembers pulls an AppsMaster from it and hands it to the static setter for the
 * appsMaster field.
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
public final class AppKillerFragment_MembersInjector implements MembersInjector<AppKillerFragment> {
  // Resolved lazily, at each injectMembers call.
  private final Provider<AppsMaster> appsMasterProvider;

  public AppKillerFragment_MembersInjector(Provider<AppsMaster> appsMasterProvider) {
    this.appsMasterProvider = appsMasterProvider;
  }

  public static MembersInjector<AppKillerFragment> create(
      Provider<AppsMaster> appsMasterProvider) {
    return new AppKillerFragment_MembersInjector(appsMasterProvider);
  }

  @Override
  public void injectMembers(AppKillerFragment instance) {
    injectAppsMaster(instance, appsMasterProvider.get());
  }

  // Assigns the field directly, so appsMaster must stay non-private.
  @InjectedFieldSignature("org.cylavo.clean.fragments.optimization.AppKillerFragment.appsMaster")
  public static void injectAppsMaster(AppKillerFragment instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }
}
