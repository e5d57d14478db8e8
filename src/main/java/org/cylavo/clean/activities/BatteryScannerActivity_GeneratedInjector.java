/*
 * Declares one method that accepts a BatteryScannerActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface BatteryScannerActivity_GeneratedInjector {
  void injectBatteryScannerActivity(BatteryScannerActivity batteryScannerActivity);
}
