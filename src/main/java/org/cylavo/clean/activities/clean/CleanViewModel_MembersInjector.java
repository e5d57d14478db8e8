/*
 * Sets the cleanMaster field of a CleanViewModel in one of two ways. injectMembers takes the value
 * from the stored provider, while the static setter takes a value from the caller.
 * CleanViewModel_Factory uses that static setter right after construction.
 */
package org.cylavo.clean.activities.clean;

import common.optimization.data.CleanMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanViewModel_MembersInjector implements MembersInjector<CleanViewModel> {
  private final Provider<CleanMaster> cleanMasterProvider;

  public CleanViewModel_MembersInjector(Provider<CleanMaster> cleanMasterProvider) {
    this.cleanMasterProvider = cleanMasterProvider;
  }

  public static MembersInjector<CleanViewModel> create(Provider<CleanMaster> cleanMasterProvider) {
    return new CleanViewModel_MembersInjector(cleanMasterProvider);
  }

  @Override
  public void injectMembers(CleanViewModel instance) {
    injectCleanMaster(instance, cleanMasterProvider.get());
  }

  public static void injectCleanMaster(CleanViewModel instance, CleanMaster cleanMaster) {
    instance.cleanMaster = cleanMaster;
  }
}
