/*
 * Dagger members injector that sets a RateDialogFragment's prefDefaultUtil field from a provider
 * given at construction. create is the factory for it. injectMembers fetches one value and
 * delegates to the static setter.
 */
package org.cylavo.clean.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.cylavo.clean.utils.PrefDefaultUtil;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RateDialogFragment_MembersInjector implements MembersInjector<RateDialogFragment> {
  // Stored unresolved, so a value is fetched only when injectMembers runs.
  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public RateDialogFragment_MembersInjector(Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  public static MembersInjector<RateDialogFragment> create(
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new RateDialogFragment_MembersInjector(prefDefaultUtilProvider);
  }

  @Override
  public void injectMembers(RateDialogFragment instance) {
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
  }

  // Writes the field directly, so the field must not be private. The annotation records which
  // field this method sets.
  @InjectedFieldSignature("org.cylavo.clean.dialog.RateDialogFragment.prefDefaultUtil")
  public static void injectPrefDefaultUtil(RateDialogFragment instance,
      PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }
}
