/*
 * Declares one method that accepts a GameRemovingActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface GameRemovingActivity_GeneratedInjector {
  void injectGameRemovingActivity(GameRemovingActivity gameRemovingActivity);
}
