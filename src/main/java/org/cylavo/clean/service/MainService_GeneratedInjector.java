/*
 * Declares the hook through which a component fills a MainService's injected field.
 */
package org.cylavo.clean.service;

public interface MainService_GeneratedInjector {
  void injectMainService(MainService mainService);
}
