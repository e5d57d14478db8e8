/*
 * Creates a PrefMyGames from a Context. get() pulls a Context from the stored provider and passes
 * it to newInstance, so every call constructs a new object. newInstance can be called directly
 * with a known Context.
 */
package org.cylavo.clean.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefMyGames_Factory implements Factory<PrefMyGames> {
  private final Provider<Context> contextProvider;

  public PrefMyGames_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefMyGames get() {
    return newInstance(contextProvider.get());
  }

  public static PrefMyGames_Factory create(Provider<Context> contextProvider) {
    return new PrefMyGames_Factory(contextProvider);
  }

  public static PrefMyGames newInstance(Context context) {
    return new PrefMyGames(context);
  }
}
