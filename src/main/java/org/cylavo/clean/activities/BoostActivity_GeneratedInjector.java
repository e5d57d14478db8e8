/*
 * Declares one method that accepts a BoostActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface BoostActivity_GeneratedInjector {
  void injectBoostActivity(BoostActivity boostActivity);
}
