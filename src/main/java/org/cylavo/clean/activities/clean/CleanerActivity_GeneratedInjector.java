package org.cylavo.clean.activities.clean;

/**
 * The component implements this to fill CleanerActivity's injected fields.
 */
public interface CleanerActivity_GeneratedInjector {
  void injectCleanerActivity(CleanerActivity cleanerActivity);
}
