/*
 * Hands out the CleanViewModel key string from KeyModule.provide, wrapped in a not-null check. One
 * shared factory lives in a lazily loaded holder class.
 */
package org.cylavo.clean.activities.clean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CleanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CleanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CleanViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create call, so the single instance is built then and reused after.
   */
  private static final class InstanceHolder {
    private static final CleanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CleanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
