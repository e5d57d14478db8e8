/*
 * Hilt entry point that the fragment component implements to inject an AppSelectionFragmentSP's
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
    topLevelClass = AppSelectionFragmentSP.class
)
public interface AppSelectionFragmentSP_GeneratedInjector {
  void injectAppSelectionFragmentSP(AppSelectionFragmentSP appSelectionFragmentSP);
}
