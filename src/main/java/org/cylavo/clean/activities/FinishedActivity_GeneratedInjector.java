/*
 * Declares one method that accepts a FinishedActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface FinishedActivity_GeneratedInjector {
  void injectFinishedActivity(FinishedActivity finishedActivity);
}
