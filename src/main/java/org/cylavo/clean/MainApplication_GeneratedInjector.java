/*
 * Interface with one method taking a MainApplication; SingletonC in MainApplication_HiltComponents
 * implements it.
 */
package org.cylavo.clean;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
