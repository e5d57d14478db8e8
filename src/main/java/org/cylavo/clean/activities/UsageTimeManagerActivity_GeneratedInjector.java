/*
 * Declares the hook Hilt uses to inject a UsageTimeManagerActivity.
 */
package org.cylavo.clean.activities;

public interface UsageTimeManagerActivity_GeneratedInjector {
  void injectUsageTimeManagerActivity(UsageTimeManagerActivity usageTimeManagerActivity);
}
