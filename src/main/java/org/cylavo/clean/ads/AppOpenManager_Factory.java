/*
 * Builds AppOpenManager objects from a Context provider: get fetches a Context and hands it to
 * newInstance, which calls the constructor, so each get call yields a new manager.
 */
package org.cylavo.clean.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppOpenManager_Factory implements Factory<AppOpenManager> {
  private final Provider<Context> contextProvider;

  public AppOpenManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppOpenManager get() {
    return newInstance(contextProvider.get());
  }

  // Wraps the provider without calling it; no Context is requested until get runs.
  public static AppOpenManager_Factory create(Provider<Context> contextProvider) {
    return new AppOpenManager_Factory(contextProvider);
  }

  // Direct path for callers that already hold a Context.
  public static AppOpenManager newInstance(Context context) {
    return new AppOpenManager(context);
  }
}
