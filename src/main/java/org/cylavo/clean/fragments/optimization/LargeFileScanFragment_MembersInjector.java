/*
 * Sets a LargeFileScanFragment's largeFileMaster field under Dagger's MembersInjector contract,
 * taking one LargeFileMaster from the stored Provider per injectMembers call and assigning it
 * through injectLargeFileMaster.
 */
package org.cylavo.clean.fragments.optimization;

import common.optimization.data.LargeFileMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LargeFileScanFragment_MembersInjector implements MembersInjector<LargeFileScanFragment> {
  private final Provider<LargeFileMaster> largeFileMasterProvider;

  public LargeFileScanFragment_MembersInjector(
      Provider<LargeFileMaster> largeFileMasterProvider) {
    this.largeFileMasterProvider = largeFileMasterProvider;
  }

  public static MembersInjector<LargeFileScanFragment> create(
      Provider<LargeFileMaster> largeFileMasterProvider) {
    return new LargeFileScanFragment_MembersInjector(largeFileMasterProvider);
  }

  @Override
  public void injectMembers(LargeFileScanFragment instance) {
    // Calling injectMembers twice on the same fragment fetches a second value and overwrites the
    // first.
    injectLargeFileMaster(instance, largeFileMasterProvider.get());
  }

  public static void injectLargeFileMaster(LargeFileScanFragment instance,
      LargeFileMaster largeFileMaster) {
    instance.largeFileMaster = largeFileMaster;
  }
}
