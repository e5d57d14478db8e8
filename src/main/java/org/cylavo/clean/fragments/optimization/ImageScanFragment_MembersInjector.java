/*
 * Sets an ImageScanFragment's imageMaster field from a stored Provider, getting a value on every
 * injectMembers call and assigning it via injectImageMaster.
 */
package org.cylavo.clean.fragments.optimization;

import common.optimization.data.ImageMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageScanFragment_MembersInjector implements MembersInjector<ImageScanFragment> {
  private final Provider<ImageMaster> imageMasterProvider;

  public ImageScanFragment_MembersInjector(Provider<ImageMaster> imageMasterProvider) {
    this.imageMasterProvider = imageMasterProvider;
  }

  /**
   * Each call builds a new injector that wraps the same Provider; it does not call the Provider
   * itself.
   */
  public static MembersInjector<ImageScanFragment> create(Provider<ImageMaster> imageMasterProvider) {
    return new ImageScanFragment_MembersInjector(imageMasterProvider);
  }

  @Override
  public void injectMembers(ImageScanFragment instance) {
    injectImageMaster(instance, imageMasterProvider.get());
  }

  public static void injectImageMaster(ImageScanFragment instance, ImageMaster imageMaster) {
    instance.imageMaster = imageMaster;
  }
}
