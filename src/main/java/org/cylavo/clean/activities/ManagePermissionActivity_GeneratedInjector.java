/*
 * Declares the hook Hilt uses to inject a ManagePermissionActivity.
 */
package org.cylavo.clean.activities;

public interface ManagePermissionActivity_GeneratedInjector {
  void injectManagePermissionActivity(ManagePermissionActivity managePermissionActivity);
}
