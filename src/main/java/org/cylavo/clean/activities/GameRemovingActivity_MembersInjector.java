/*
 * Sets the prefMyGames field of a GameRemovingActivity as a Dagger MembersInjector, asking the
 * stored provider for a value on every injectMembers call.
 */
package org.cylavo.clean.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.utils.PrefMyGames;

public final class GameRemovingActivity_MembersInjector implements MembersInjector<GameRemovingActivity> {
  private final Provider<PrefMyGames> prefMyGamesProvider;

  /**
   * Only stores the provider; nothing is resolved until injection.
   */
  public GameRemovingActivity_MembersInjector(Provider<PrefMyGames> prefMyGamesProvider) {
    this.prefMyGamesProvider = prefMyGamesProvider;
  }

  public static MembersInjector<GameRemovingActivity> create(
      Provider<PrefMyGames> prefMyGamesProvider) {
    return new GameRemovingActivity_MembersInjector(prefMyGamesProvider);
  }

  @Override
  public void injectMembers(GameRemovingActivity instance) {
    injectPrefMyGames(instance, prefMyGamesProvider.get());
  }

  /**
   * Assigns the field directly; repeated calls replace the previous value.
   */
  public static void injectPrefMyGames(GameRemovingActivity instance, PrefMyGames prefMyGames) {
    instance.prefMyGames = prefMyGames;
  }
}
