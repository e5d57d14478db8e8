/*
 * Fills three fields of a FileSelectionFragment (deepMaster, imageMaster and largeFileMaster),
 * each from its own Provider held since construction. injectMembers fetches the three values in a
 * fixed order and hands each to a matching static setter; the setters write the fields directly
 * and can also be called one at a time.
 */
package org.cylavo.clean.fragments.optimization;

import common.optimization.data.DeepMaster;
import common.optimization.data.ImageMaster;
import common.optimization.data.LargeFileMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileSelectionFragment_MembersInjector implements MembersInjector<FileSelectionFragment> {
  private final Provider<DeepMaster> deepMasterProvider;

  private final Provider<ImageMaster> imageMasterProvider;

  private final Provider<LargeFileMaster> largeFileMasterProvider;

  /**
   * Each Provider is stored as given; none is called until injectMembers runs.
   */
  public FileSelectionFragment_MembersInjector(Provider<DeepMaster> deepMasterProvider,
      Provider<ImageMaster> imageMasterProvider,
      Provider<LargeFileMaster> largeFileMasterProvider) {
    this.deepMasterProvider = deepMasterProvider;
    this.imageMasterProvider = imageMasterProvider;
    this.largeFileMasterProvider = largeFileMasterProvider;
  }

  public static MembersInjector<FileSelectionFragment> create(
      Provider<DeepMaster> deepMasterProvider, Provider<ImageMaster> imageMasterProvider,
      Provider<LargeFileMaster> largeFileMasterProvider) {
    return new FileSelectionFragment_MembersInjector(deepMasterProvider, imageMasterProvider, largeFileMasterProvider);
  }

  @Override
  public void injectMembers(FileSelectionFragment instance) {
    // Each get happens just before its own assignment, so if a later Provider throws, the fields
    // set earlier stay assigned and the rest are left untouched.
    injectDeepMaster(instance, deepMasterProvider.get());
    injectImageMaster(instance, imageMasterProvider.get());
    injectLargeFileMaster(instance, largeFileMasterProvider.get());
  }

  public static void injectDeepMaster(FileSelectionFragment instance, DeepMaster deepMaster) {
    instance.deepMaster = deepMaster;
  }

  public static void injectImageMaster(FileSelectionFragment instance, ImageMaster imageMaster) {
    instance.imageMaster = imageMaster;
  }

  public static void injectLargeFileMaster(FileSelectionFragment instance,
      LargeFileMaster largeFileMaster) {
    instance.largeFileMaster = largeFileMaster;
  }
}
