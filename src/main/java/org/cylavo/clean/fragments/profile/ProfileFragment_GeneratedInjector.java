/*
 * Declares one method that takes a ProfileFragment to be injected.
 */
package org.cylavo.clean.fragments.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
