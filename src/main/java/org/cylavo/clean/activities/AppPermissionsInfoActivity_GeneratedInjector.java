/*
 * Declares one method that accepts an AppPermissionsInfoActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface AppPermissionsInfoActivity_GeneratedInjector {
  void injectAppPermissionsInfoActivity(AppPermissionsInfoActivity appPermissionsInfoActivity);
}
