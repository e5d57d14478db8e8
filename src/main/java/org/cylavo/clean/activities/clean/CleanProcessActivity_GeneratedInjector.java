/*
 * Declares the hook Hilt uses to inject a CleanProcessActivity.
 */
package org.cylavo.clean.activities.clean;

public interface CleanProcessActivity_GeneratedInjector {
  void injectCleanProcessActivity(CleanProcessActivity cleanProcessActivity);
}
