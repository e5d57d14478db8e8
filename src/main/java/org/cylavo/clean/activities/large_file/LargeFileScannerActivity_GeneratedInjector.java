package org.cylavo.clean.activities.large_file;

/**
 * Implemented by the injection component to fill this activity's injected fields.
 */
public interface LargeFileScannerActivity_GeneratedInjector {
  void injectLargeFileScannerActivity(LargeFileScannerActivity largeFileScannerActivity);
}
