/*
 * Declares one method that accepts a CpuScannerActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface CpuScannerActivity_GeneratedInjector {
  void injectCpuScannerActivity(CpuScannerActivity cpuScannerActivity);
}
