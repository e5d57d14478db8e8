/*
 * Registers CleanViewModel with Hilt's view-model lookup under its fully qualified class name.
 */
package org.cylavo.clean.activities.clean;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CleanViewModel_HiltModules {
  private CleanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the map under its class-name string, which must match the string
     * KeyModule adds to the key set.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("org.cylavo.clean.activities.clean.CleanViewModel")
    public abstract ViewModel binds(CleanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to the set of known view-model keys.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "org.cylavo.clean.activities.clean.CleanViewModel";
    }
  }
}
