/*
 * Creates a RefStatSender from a Context. get() takes a Context from the stored provider and
 * passes it to newInstance, so each call yields a new object. newInstance can be used directly
 * when a Context is already at hand.
 */
package org.cylavo.clean.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefStatSender_Factory implements Factory<RefStatSender> {
  private final Provider<Context> contextProvider;

  public RefStatSender_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RefStatSender get() {
    return newInstance(contextProvider.get());
  }

  public static RefStatSender_Factory create(Provider<Context> contextProvider) {
    return new RefStatSender_Factory(contextProvider);
  }

  public static RefStatSender newInstance(Context context) {
    return new RefStatSender(context);
  }
}
