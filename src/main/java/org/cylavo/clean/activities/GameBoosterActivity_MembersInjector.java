/*
 * Sets the appsMaster and prefMyGames fields of a GameBoosterActivity as a Dagger MembersInjector.
 * Each injectMembers call takes one value from each stored provider and passes it to a static
 * setter.
 */
package org.cylavo.clean.activities;

import common.optimization.data.AppsMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.cylavo.clean.utils.PrefMyGames;

public final class GameBoosterActivity_MembersInjector implements MembersInjector<GameBoosterActivity> {
  private final Provider<AppsMaster> appsMasterProvider;

  private final Provider<PrefMyGames> prefMyGamesProvider;

  public GameBoosterActivity_MembersInjector(Provider<AppsMaster> appsMasterProvider,
      Provider<PrefMyGames> prefMyGamesProvider) {
    this.appsMasterProvider = appsMasterProvider;
    this.prefMyGamesProvider = prefMyGamesProvider;
  }

  public static MembersInjector<GameBoosterActivity> create(Provider<AppsMaster> appsMasterProvider,
      Provider<PrefMyGames> prefMyGamesProvider) {
    return new GameBoosterActivity_MembersInjector(appsMasterProvider, prefMyGamesProvider);
  }

  @Override
  public void injectMembers(GameBoosterActivity instance) {
    // The apps master is resolved first; the two setters do not depend on each other.
    injectAppsMaster(instance, appsMasterProvider.get());
    injectPrefMyGames(instance, prefMyGamesProvider.get());
  }

  public static void injectAppsMaster(GameBoosterActivity instance, AppsMaster appsMaster) {
    instance.appsMaster = appsMaster;
  }

  /**
   * Overwrites any existing value with no null check, so it can also be used alone to reset this
   * one field.
   */
  public static void injectPrefMyGames(GameBoosterActivity instance, PrefMyGames prefMyGames) {
    instance.prefMyGames = prefMyGames;
  }
}
