/*
 * Supplies a DuplicateFileScanFragment with its duplicateFileMaster under Dagger's MembersInjector
 * contract. The Provider is kept from construction, and each injectMembers call takes one value
 * from it and routes it through the static injectDuplicateFileMaster.
 */
package org.cylavo.clean.fragments.optimization;

import common.optimization.data.DuplicateFileMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DuplicateFileScanFragment_MembersInjector implements MembersInjector<DuplicateFileScanFragment> {
  private final Provider<DuplicateFileMaster> duplicateFileMasterProvider;

  public DuplicateFileScanFragment_MembersInjector(
      Provider<DuplicateFileMaster> duplicateFileMasterProvider) {
    this.duplicateFileMasterProvider = duplicateFileMasterProvider;
  }

  public static MembersInjector<DuplicateFileScanFragment> create(
      Provider<DuplicateFileMaster> duplicateFileMasterProvider) {
    return new DuplicateFileScanFragment_MembersInjector(duplicateFileMasterProvider);
  }

  @Override
  public void injectMembers(DuplicateFileScanFragment instance) {
    // The Provider is queried here rather than in the constructor, so each injection gets whatever
    // the binding yields at that moment.
    injectDuplicateFileMaster(instance, duplicateFileMasterProvider.get());
  }

  public static void injectDuplicateFileMaster(DuplicateFileScanFragment instance,
      DuplicateFileMaster duplicateFileMaster) {
    instance.duplicateFileMaster = duplicateFileMaster;
  }
}
