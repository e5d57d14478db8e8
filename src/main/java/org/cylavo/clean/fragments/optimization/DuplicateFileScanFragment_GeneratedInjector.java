/*
 * Declares one method that takes a DuplicateFileScanFragment to be injected.
 */
package org.cylavo.clean.fragments.optimization;

public interface DuplicateFileScanFragment_GeneratedInjector {
  void injectDuplicateFileScanFragment(
      DuplicateFileScanFragment duplicateFileScanFragment);
}
