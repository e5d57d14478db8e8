/*
 * Fills the appsMaster and prefMyGames fields of a GameSelectionActivity through Dagger's
 * MembersInjector contract. The instance keeps one provider per field, and injectMembers pulls a
 * value from each and hands it to the matching static setter. Callers that already hold the values
 * can use those setters directly, without any provider.
 */
package org.cylavo.clean.activities;

import common.optimization.data.AppsMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.utils.PrefMyGames;

public final class GameSelectionActivity_MembersInjector implements MembersInjector<GameSelectionActivity> {
  private final Provider<AppsMaster> appsMasterProvider;

  private final Provider<PrefMyGames> prefMyGamesProvider;

  public GameSelectionActivity_MembersInjector(Provider<AppsMaster> appsMasterProvider,
      Provider<PrefMyGames> prefMyGamesProvider) {
    this.appsMasterProvider = appsMasterProvider;
    this.prefMyGamesProvider = prefMyGamesProvider;
  }

  public static MembersInjector<GameSelectionActivity> create(
      Provider<AppsMaster> appsMasterProvider, Provider<PrefMyGames> prefMyGamesProvider) {
    return new GameSelectionActivity_MembersInjector(appsMasterProvider, prefMyGamesProvider);
  }

  @Override
  public void injectMembers(GameSelectionActivity instance) {
    injectAppsMaster(instance, appsMasterProvider.get());
    injectPrefMyGames(instance, prefMyGamesProvider.get());
  }

  public static void injectAppsMaster(GameSelectionActivity instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }

  public static void injectPrefMyGames(GameSelectionActivity instance, PrefMyGames prefMyGames) {
    instance.prefMyGames = prefMyGames;
  }
}
