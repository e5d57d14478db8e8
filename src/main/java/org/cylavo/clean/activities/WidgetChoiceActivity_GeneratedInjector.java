/*
 * Declares the hook Hilt uses to inject a WidgetChoiceActivity.
 */
package org.cylavo.clean.activities;

public interface WidgetChoiceActivity_GeneratedInjector {
  void injectWidgetChoiceActivity(WidgetChoiceActivity widgetChoiceActivity);
}
