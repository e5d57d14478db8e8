/*
 * Declares one method that accepts a BatteryAboutActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface BatteryAboutActivity_GeneratedInjector {
  void injectBatteryAboutActivity(BatteryAboutActivity batteryAboutActivity);
}
