/*
 * Declares one method that accepts an AppInstallScannerActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface AppInstallScannerActivity_GeneratedInjector {
  void injectAppInstallScannerActivity(AppInstallScannerActivity appInstallScannerActivity);
}
