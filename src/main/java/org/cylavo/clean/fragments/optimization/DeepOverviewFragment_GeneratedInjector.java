/*
 * Declares one method that takes a DeepOverviewFragment to be injected.
 */
package org.cylavo.clean.fragments.optimization;

public interface DeepOverviewFragment_GeneratedInjector {
  void injectDeepOverviewFragment(DeepOverviewFragment deepOverviewFragment);
}
