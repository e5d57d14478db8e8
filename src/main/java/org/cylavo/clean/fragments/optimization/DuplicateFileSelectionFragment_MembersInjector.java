/*
 * Gives a DuplicateFileSelectionFragment its duplicateFileMaster: the injector holds a Provider,
 * and injectMembers takes a value from it and stores it through injectDuplicateFileMaster, which
 * does the actual field write.
 */
package org.cylavo.clean.fragments.optimization;

import common.optimization.data.DuplicateFileMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DuplicateFileSelectionFragment_MembersInjector implements MembersInjector<DuplicateFileSelectionFragment> {
  private final Provider<DuplicateFileMaster> duplicateFileMasterProvider;

  public DuplicateFileSelectionFragment_MembersInjector(
      Provider<DuplicateFileMaster> duplicateFileMasterProvider) {
    this.duplicateFileMasterProvider = duplicateFileMasterProvider;
  }

  public static MembersInjector<DuplicateFileSelectionFragment> create(
      Provider<DuplicateFileMaster> duplicateFileMasterProvider) {
    return new DuplicateFileSelectionFragment_MembersInjector(duplicateFileMasterProvider);
  }

  @Override
  public void injectMembers(DuplicateFileSelectionFragment instance) {
    injectDuplicateFileMaster(instance, duplicateFileMasterProvider.get());
  }

  /**
   * Public and static so a DuplicateFileMaster can be set on a fragment without building an
   * injector; the field must be non-private for this assignment to compile.
   */
  public static void injectDuplicateFileMaster(DuplicateFileSelectionFragment instance,
      DuplicateFileMaster duplicateFileMaster) {
    instance.duplicateFileMaster = duplicateFileMaster;
  }
}
