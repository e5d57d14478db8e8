/*
 * Declares the hook Hilt uses to inject a SplashActivity.
 */
package org.cylavo.clean.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
