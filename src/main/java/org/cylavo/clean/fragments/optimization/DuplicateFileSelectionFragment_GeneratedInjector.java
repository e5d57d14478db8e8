/*
 * Declares a single method taking a DuplicateFileSelectionFragment for member injection.
 */
package org.cylavo.clean.fragments.optimization;

public interface DuplicateFileSelectionFragment_GeneratedInjector {
  void injectDuplicateFileSelectionFragment(
      DuplicateFileSelectionFragment duplicateFileSelectionFragment);
}
