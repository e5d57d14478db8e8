/*
 * Declares one method that accepts a FirstScannerActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface FirstScannerActivity_GeneratedInjector {
  void injectFirstScannerActivity(FirstScannerActivity firstScannerActivity);
}
