/*
 * Declares one method that accepts a GameOpenActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface GameOpenActivity_GeneratedInjector {
  void injectGameOpenActivity(GameOpenActivity gameOpenActivity);
}
