/*
 * Dagger members injector for AppSelectionFragment. The provider stored at construction yields an
 * AppsMaster per injectMembers call, and the static setter puts it into the appsUtil field.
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
public final class AppSelectionFragment_MembersInjector implements MembersInjector<AppSelectionFragment> {
  // Only consulted inside injectMembers.
  private final Provider<AppsMaster> appsUtilProvider;

  public AppSelectionFragment_MembersInjector(Provider<AppsMaster> appsUtilProvider) {
    this.appsUtilProvider = appsUtilProvider;
  }

  public static MembersInjector<AppSelectionFragment> create(
      Provider<AppsMaster> appsUtilProvider) {
    return new AppSelectionFragment_MembersInjector(appsUtilProvider);
  }

  @Override
  public void injectMembers(AppSelectionFragment instance) {
    injectAppsUtil(instance, appsUtilProvider.get());
  }

  // Writes appsUtil directly, so that field must be visible from this package.
  @InjectedFieldSignature("org.cylavo.clean.fragments.optimization.AppSelectionFragment.appsUtil")
  public static void injectAppsUtil(AppSelectionFragment instance, AppsMaster appsUtil) {
    instance.appsUtil = appsUtil;
  }
}
