/*
 * Declares one method that accepts a GameBoosterActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface GameBoosterActivity_GeneratedInjector {
  void injectGameBoosterActivity(GameBoosterActivity gameBoosterActivity);
}
