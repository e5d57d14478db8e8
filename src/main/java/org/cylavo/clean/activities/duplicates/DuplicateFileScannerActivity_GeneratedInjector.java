/*
 * Declares the hook that injects dependencies into a DuplicateFileScannerActivity.
 */
package org.cylavo.clean.activities.duplicates;

public interface DuplicateFileScannerActivity_GeneratedInjector {
  void injectDuplicateFileScannerActivity(DuplicateFileScannerActivity duplicateFileScannerActivity);
}
