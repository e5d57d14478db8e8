/*
 * Declares one method that accepts an AppSensitivePermActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface AppSensitivePermActivity_GeneratedInjector {
  void injectAppSensitivePermActivity(AppSensitivePermActivity appSensitivePermActivity);
}
