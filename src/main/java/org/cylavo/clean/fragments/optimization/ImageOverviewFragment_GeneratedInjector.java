/*
 * Declares one method that takes an ImageOverviewFragment to be injected.
 */
package org.cylavo.clean.fragments.optimization;

public interface ImageOverviewFragment_GeneratedInjector {
  void injectImageOverviewFragment(ImageOverviewFragment imageOverviewFragment);
}
