/*
 * Declares the hook Hilt uses to inject a MainActivity.
 */
package org.cylavo.clean.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
