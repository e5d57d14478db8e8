/*
 * Sets a DeepOverviewFragment's deepMaster field for Dagger: injectMembers pulls one DeepMaster
 * from the stored Provider on each call and passes it to injectDeepMaster.
 */
package org.cylavo.clean.fragments.optimization;

import common.optimization.data.DeepMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepOverviewFragment_MembersInjector implements MembersInjector<DeepOverviewFragment> {
  private final Provider<DeepMaster> deepMasterProvider;

  public DeepOverviewFragment_MembersInjector(Provider<DeepMaster> deepMasterProvider) {
    this.deepMasterProvider = deepMasterProvider;
  }

  public static MembersInjector<DeepOverviewFragment> create(
      Provider<DeepMaster> deepMasterProvider) {
    return new DeepOverviewFragment_MembersInjector(deepMasterProvider);
  }

  @Override
  public void injectMembers(DeepOverviewFragment instance) {
    injectDeepMaster(instance, deepMasterProvider.get());
  }

  public static void injectDeepMaster(DeepOverviewFragment instance, DeepMaster deepMaster) {
    // This is a direct field assignment, so deepMaster cannot be private; a null instance throws
    // NullPointerException.
    instance.deepMaster = deepMaster;
  }
}
