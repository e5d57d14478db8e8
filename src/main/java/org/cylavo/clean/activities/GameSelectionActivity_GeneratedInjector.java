/*
 * Declares one method that accepts a GameSelectionActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface GameSelectionActivity_GeneratedInjector {
  void injectGameSelectionActivity(GameSelectionActivity gameSelectionActivity);
}
