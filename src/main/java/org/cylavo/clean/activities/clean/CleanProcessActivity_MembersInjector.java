/*
 * Injects a CleanMaster and a PrefDefaultUtil into a CleanProcessActivity. The providers are held
 * in final fields, and each is asked once per injectMembers call. The values go through static
 * setters that write straight into the activity's fields. create only wraps the constructor.
 */
package org.cylavo.clean.activities.clean;

import common.optimization.data.CleanMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.utils.PrefDefaultUtil;

public final class CleanProcessActivity_MembersInjector implements MembersInjector<CleanProcessActivity> {
  private final Provider<CleanMaster> cleanMasterProvider;

  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public CleanProcessActivity_MembersInjector(Provider<CleanMaster> cleanMasterProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.cleanMasterProvider = cleanMasterProvider;
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  public static MembersInjector<CleanProcessActivity> create(
      Provider<CleanMaster> cleanMasterProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new CleanProcessActivity_MembersInjector(cleanMasterProvider, prefDefaultUtilProvider);
  }

  @Override
  public void injectMembers(CleanProcessActivity instance) {
    injectCleanMaster(instance, cleanMasterProvider.get());
    injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
  }

  public static void injectCleanMaster(CleanProcessActivity instance, CleanMaster cleanMaster) {
    instance.cleanMaster = cleanMaster;
  }

  public static void injectPrefDefaultUtil(CleanProcessActivity instance,
      PrefDefaultUtil prefDefaultUtil) {
    instance.prefDefaultUtil = prefDefaultUtil;
  }
}
