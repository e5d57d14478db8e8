/*
 * Declares one method that accepts an AppManagerActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface AppManagerActivity_GeneratedInjector {
  void injectAppManagerActivity(AppManagerActivity appManagerActivity);
}
