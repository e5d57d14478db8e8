/*
 * Hilt entry point that the fragment component implements. Its method injects an
 * AppSensitivePermScanFragment's fields.
 */
package org.cylavo.clean.fragments.optimization;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AppSensitivePermScanFragment.class
)
public interface AppSensitivePermScanFragment_GeneratedInjector {
  void injectAppSensitivePermScanFragment(
      AppSensitivePermScanFragment appSensitivePermScanFragment);
}
