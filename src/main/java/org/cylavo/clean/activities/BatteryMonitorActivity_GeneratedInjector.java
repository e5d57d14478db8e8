/*
 * Declares one method that accepts a BatteryMonitorActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface BatteryMonitorActivity_GeneratedInjector {
  void injectBatteryMonitorActivity(BatteryMonitorActivity batteryMonitorActivity);
}
