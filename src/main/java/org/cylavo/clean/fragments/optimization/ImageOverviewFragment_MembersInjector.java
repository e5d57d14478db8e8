/*
 * Sets an ImageOverviewFragment's imageMaster field: injectMembers draws one ImageMaster from the
 * Provider passed to create or the constructor and hands it to injectImageMaster.
 */
package org.cylavo.clean.fragments.optimization;

import common.optimization.data.ImageMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageOverviewFragment_MembersInjector implements MembersInjector<ImageOverviewFragment> {
  private final Provider<ImageMaster> imageMasterProvider;

  public ImageOverviewFragment_MembersInjector(Provider<ImageMaster> imageMasterProvider) {
    this.imageMasterProvider = imageMasterProvider;
  }

  public static MembersInjector<ImageOverviewFragment> create(
      Provider<ImageMaster> imageMasterProvider) {
    return new ImageOverviewFragment_MembersInjector(imageMasterProvider);
  }

  @Override
  public void injectMembers(ImageOverviewFragment instance) {
    injectImageMaster(instance, imageMasterProvider.get());
  }

  public static void injectImageMaster(ImageOverviewFragment instance, ImageMaster imageMaster) {
    // Plain assignment with no check, so a null ImageMaster is stored as is and a null fragment
    // throws NullPointerException.
    instance.imageMaster = imageMaster;
  }
}
