/*
 * Declares one method that accepts a DeepCleanerActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface DeepCleanerActivity_GeneratedInjector {
  void injectDeepCleanerActivity(DeepCleanerActivity deepCleanerActivity);
}
