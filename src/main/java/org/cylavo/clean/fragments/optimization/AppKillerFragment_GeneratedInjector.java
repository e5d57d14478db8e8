/*
 * Hilt entry point. The fragment component implements it, and calling it injects an
 * AppKillerFragment's fields.
 */
package org.cylavo.clean.fragments.optimization;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AppKillerFragment.class
)
public interface AppKillerFragment_GeneratedInjector {
  void injectAppKillerFragment(AppKillerFragment appKillerFragment);
}
