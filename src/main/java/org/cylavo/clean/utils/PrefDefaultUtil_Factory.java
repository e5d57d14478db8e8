/*
 * Creates a PrefDefaultUtil from a Context. get() pulls a Context from the stored provider and
 * passes it to newInstance, producing a new object each time. newInstance serves callers that
 * already hold a Context.
 */
package org.cylavo.clean.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefDefaultUtil_Factory implements Factory<PrefDefaultUtil> {
  private final Provider<Context> contextProvider;

  public PrefDefaultUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefDefaultUtil get() {
    return newInstance(contextProvider.get());
  }

  public static PrefDefaultUtil_Factory create(Provider<Context> contextProvider) {
    return new PrefDefaultUtil_Factory(contextProvider);
  }

  public static PrefDefaultUtil newInstance(Context context) {
    return new PrefDefaultUtil(context);
  }
}
