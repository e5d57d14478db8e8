/*
 * Builds a CleanViewModel for Dagger: the no-argument constructor creates it, then the CleanMaster
 * field is filled through CleanViewModel_MembersInjector's static setter.
 */
package org.cylavo.clean.activities.clean;

import common.optimization.data.CleanMaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanViewModel_Factory implements Factory<CleanViewModel> {
  private final Provider<CleanMaster> cleanMasterProvider;

  public CleanViewModel_Factory(Provider<CleanMaster> cleanMasterProvider) {
    this.cleanMasterProvider = cleanMasterProvider;
  }

  @Override
  public CleanViewModel get() {
    CleanViewModel instance = newInstance();
    CleanViewModel_MembersInjector.injectCleanMaster(instance, cleanMasterProvider.get());
    return instance;
  }

  public static CleanViewModel_Factory create(Provider<CleanMaster> cleanMasterProvider) {
    return new CleanViewModel_Factory(cleanMasterProvider);
  }

  /**
   * Returns an object whose cleanMaster is still unset; only get follows it with injection.
   */
  public static CleanViewModel newInstance() {
    return new CleanViewModel();
  }
}
