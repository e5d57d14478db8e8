/*
 * Declares one method that accepts an AboutActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
