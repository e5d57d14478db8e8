/*
 * Declares one method that takes a FileSelectionFragment to be injected.
 */
package org.cylavo.clean.fragments.optimization;

public interface FileSelectionFragment_GeneratedInjector {
  void injectFileSelectionFragment(FileSelectionFragment fileSelectionFragment);
}
