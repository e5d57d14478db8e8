/*
 * Hilt entry point. The fragment component uses its method to inject an AppSelectionFragment's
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
    topLevelClass = AppSelectionFragment.class
)
public interface AppSelectionFragment_GeneratedInjector {
  void injectAppSelectionFragment(AppSelectionFragment appSelectionFragment);
}
