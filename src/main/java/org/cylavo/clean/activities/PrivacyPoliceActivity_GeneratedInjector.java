/*
 * Declares the hook Hilt uses to inject a PrivacyPoliceActivity.
 */
package org.cylavo.clean.activities;

public interface PrivacyPoliceActivity_GeneratedInjector {
  void injectPrivacyPoliceActivity(PrivacyPoliceActivity privacyPoliceActivity);
}
