/*
 * Builds InterstitialAdManager objects from a Context provider: get fetches a Context on every
 * call and passes it to newInstance, which constructs a fresh manager, so nothing is cached here.
 */
package org.cylavo.clean.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterstitialAdManager_Factory implements Factory<InterstitialAdManager> {
  private final Provider<Context> contextProvider;

  public InterstitialAdManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InterstitialAdManager get() {
    return newInstance(contextProvider.get());
  }

  public static InterstitialAdManager_Factory create(Provider<Context> contextProvider) {
    return new InterstitialAdManager_Factory(contextProvider);
  }

  public static InterstitialAdManager newInstance(Context context) {
    return new InterstitialAdManager(context);
  }
}
