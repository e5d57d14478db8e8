/*
 * Declares the hook through which a component fills a ToolsFragment's injected fields.
 */
package org.cylavo.clean.fragments.tools;

public interface ToolsFragment_GeneratedInjector {
  void injectToolsFragment(ToolsFragment toolsFragment);
}
