/*
 * Builds a BatteryStateManager in two steps. First it is constructed with a Context, then its
 * preference helper field is set through BatteryStateManager_MembersInjector. get() runs both
 * steps with fresh values from the two providers on each call.
 */
package org.cylavo.clean.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.cylavo.clean.utils.PrefDefaultUtil;

public final class BatteryStateManager_Factory implements Factory<BatteryStateManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PrefDefaultUtil> prefDefaultUtilProvider;

  public BatteryStateManager_Factory(Provider<Context> contextProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    this.contextProvider = contextProvider;
    this.prefDefaultUtilProvider = prefDefaultUtilProvider;
  }

  @Override
  public BatteryStateManager get() {
    // The field can only be set after construction, so the object from newInstance lacks its
    // preference helper until the next line runs. Its constructor therefore cannot rely on that
    // field.
    BatteryStateManager instance = newInstance(contextProvider.get());
    BatteryStateManager_MembersInjector.injectPrefDefaultUtil(instance, prefDefaultUtilProvider.get());
    return instance;
  }

  public static BatteryStateManager_Factory create(Provider<Context> contextProvider,
      Provider<PrefDefaultUtil> prefDefaultUtilProvider) {
    return new BatteryStateManager_Factory(contextProvider, prefDefaultUtilProvider);
  }

  /**
   * Callers using newInstance alone get an object whose preference helper is still unset and must
   * inject it themselves.
   */
  public static BatteryStateManager newInstance(Context context) {
    return new BatteryStateManager(context);
  }
}
