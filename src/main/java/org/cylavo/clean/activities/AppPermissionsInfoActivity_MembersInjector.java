/*
 * Sets the uninstallMaster and appsMaster fields of an AppPermissionsInfoActivity as a Dagger
 * MembersInjector: injectMembers draws one value from each stored provider and hands it to the
 * matching static setter, uninstall master first.
 */
package org.cylavo.clean.activities;

import common.optimization.data.AppUninstallMaster;
import common.optimization.data.AppsMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppPermissionsInfoActivity_MembersInjector implements MembersInjector<AppPermissionsInfoActivity> {
  private final Provider<AppUninstallMaster> uninstallMasterProvider;

  private final Provider<AppsMaster> appsMasterProvider;

  /**
   * The constructor and create differ only in form; both just keep the two providers for later
   * injection calls.
   */
  public AppPermissionsInfoActivity_MembersInjector(
      Provider<AppUninstallMaster> uninstallMasterProvider,
      Provider<AppsMaster> appsMasterProvider) {
    this.uninstallMasterProvider = uninstallMasterProvider;
    this.appsMasterProvider = appsMasterProvider;
  }

  public static MembersInjector<AppPermissionsInfoActivity> create(
      Provider<AppUninstallMaster> uninstallMasterProvider,
      Provider<AppsMaster> appsMasterProvider) {
    return new AppPermissionsInfoActivity_MembersInjector(uninstallMasterProvider, appsMasterProvider);
  }

  @Override
  public void injectMembers(AppPermissionsInfoActivity instance) {
    // The two setters are independent, so this order matters only if a provider's get() has side
    // effects or throws.
    injectUninstallMaster(instance, uninstallMasterProvider.get());
    injectAppsMaster(instance, appsMasterProvider.get());
  }

  public static void injectUninstallMaster(AppPermissionsInfoActivity instance,
      AppUninstallMaster uninstallMaster) {
    instance.uninstallMaster = uninstallMaster;
  }

  public static void injectAppsMaster(AppPermissionsInfoActivity instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }
}
