/*
 * Dagger members injector for AppSelectionFragmentSP. It fetches an AppsMaster from the stored
 * provider on each injectMembers call and writes it into the fragment's appsUtil field through the
 * static setter.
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
public final class AppSelectionFragmentSP_MembersInjector implements MembersInjector<AppSelectionFragmentSP> {
  // Not read until injectMembers runs.
  private final Provider<AppsMaster> appsUtilProvider;

  public AppSelectionFragmentSP_MembersInjector(Provider<AppsMaster> appsUtilProvider) {
    this.appsUtilProvider = appsUtilProvider;
  }

  public static MembersInjector<AppSelectionFragmentSP> create(
      Provider<AppsMaster> appsUtilProvider) {
    return new AppSelectionFragmentSP_MembersInjector(appsUtilProvider);
  }

  @Override
  public void injectMembers(AppSelectionFragmentSP instance) {
    injectAppsUtil(instance, appsUtilProvider.get());
  }

  // Direct write, so the field appsUtil must not be private. The annotation names that field.
  @InjectedFieldSignature("org.cylavo.clean.fragments.optimization.AppSelectionFragmentSP.appsUtil")
  public static void injectAppsUtil(AppSelectionFragmentSP instance, AppsMaster appsUtil) {
    instance.appsUtil = appsUtil;
  }
}
