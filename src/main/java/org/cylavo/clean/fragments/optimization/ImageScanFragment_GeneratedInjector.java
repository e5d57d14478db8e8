/*
 * Declares one method that takes an ImageScanFragment to be injected.
 */
package org.cylavo.clean.fragments.optimization;

public interface ImageScanFragment_GeneratedInjector {
  void injectImageScanFragment(ImageScanFragment imageScanFragment);
}
