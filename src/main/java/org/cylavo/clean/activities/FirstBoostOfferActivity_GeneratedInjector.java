/*
 * Declares one method that accepts a FirstBoostOfferActivity instance for injection.
 */
package org.cylavo.clean.activities;

public interface FirstBoostOfferActivity_GeneratedInjector {
  void injectFirstBoostOfferActivity(FirstBoostOfferActivity firstBoostOfferActivity);
}
