/*
 * Declares one method that takes a LargeFileScanFragment to be injected.
 */
package org.cylavo.clean.fragments.optimization;

public interface LargeFileScanFragment_GeneratedInjector {
  void injectLargeFileScanFragment(LargeFileScanFragment largeFileScanFragment);
}
