/*
 * Declares the hook through which a component fills a UserPresentReceiver's injected field.
 */
package org.cylavo.clean.receivers;

public interface UserPresentReceiver_GeneratedInjector {
  void injectUserPresentReceiver(UserPresentReceiver userPresentReceiver);
}
