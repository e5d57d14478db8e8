/*
 * Declares the hook Hilt uses to inject an ImageCleanerActivity.
 */
package org.cylavo.clean.activities;

public interface ImageCleanerActivity_GeneratedInjector {
  void injectImageCleanerActivity(ImageCleanerActivity imageCleanerActivity);
}
