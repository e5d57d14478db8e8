/*
 * Declares one method that takes a DeepScanFragment to be injected.
 */
package org.cylavo.clean.fragments.optimization;

public interface DeepScanFragment_GeneratedInjector {
  void injectDeepScanFragment(DeepScanFragment deepScanFragment);
}
