/*
 * Sets a DeepScanFragment's deepMaster field: create wraps the Provider in a new injector, and
 * injectMembers fetches a DeepMaster from it on every call before assigning it.
 */
package org.cylavo.clean.fragments.optimization;

import common.optimization.data.DeepMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepScanFragment_MembersInjector implements MembersInjector<DeepScanFragment> {
  private final Provider<DeepMaster> deepMasterProvider;

  public DeepScanFragment_MembersInjector(Provider<DeepMaster> deepMasterProvider) {
    this.deepMasterProvider = deepMasterProvider;
  }

  public static MembersInjector<DeepScanFragment> create(Provider<DeepMaster> deepMasterProvider) {
    return new DeepScanFragment_MembersInjector(deepMasterProvider);
  }

  @Override
  public void injectMembers(DeepScanFragment instance) {
    injectDeepMaster(instance, deepMasterProvider.get());
  }

  public static void injectDeepMaster(DeepScanFragment instance, DeepMaster deepMaster) {
    // Assigns whatever value it gets, null included, and replaces any earlier DeepMaster.
    instance.deepMaster = deepMaster;
  }
}
