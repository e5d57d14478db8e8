/*
 * Hilt entry point through which the fragment component injects a UsageTimeFragment's fields.
 */
package org.cylavo.clean.fragments.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UsageTimeFragment.class
)
public interface UsageTimeFragment_GeneratedInjector {
  void injectUsageTimeFragment(UsageTimeFragment usageTimeFragment);
}
