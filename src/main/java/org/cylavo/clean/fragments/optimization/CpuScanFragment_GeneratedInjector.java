/*
 * Hilt entry point through which the fragment component injects a CpuScanFragment's fields.
 */
package org.cylavo.clean.fragments.optimization;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CpuScanFragment.class
)
public interface CpuScanFragment_GeneratedInjector {
  void injectCpuScanFragment(CpuScanFragment cpuScanFragment);
}
