/*
 * Hilt entry point through which the fragment component fills a BatteryMonitorFragment's injected
 * fields.
 */
package org.cylavo.clean.fragments.optimization;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BatteryMonitorFragment.class
)
public interface BatteryMonitorFragment_GeneratedInjector {
  void injectBatteryMonitorFragment(BatteryMonitorFragment batteryMonitorFragment);
}
