/*
 * Declares the hook through which a component fills a BootReceiver's injected field.
 */
package org.cylavo.clean.receivers;

public interface BootReceiver_GeneratedInjector {
  void injectBootReceiver(BootReceiver bootReceiver);
}
