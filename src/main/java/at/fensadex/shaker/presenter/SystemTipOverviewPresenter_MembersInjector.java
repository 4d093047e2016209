/*
 * Injects only the games-data dependency into an existing SystemTipOverviewPresenter, and, unlike
 * the other injectors here, assigns the field itself instead of using a base-class helper.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemTipOverviewPresenter_MembersInjector
    implements MembersInjector<SystemTipOverviewPresenter> {
  private final Provider<GamesDataProvider> gameDataProvider;

  public SystemTipOverviewPresenter_MembersInjector(
      Provider<GamesDataProvider> gameDataProvider) {
    this.gameDataProvider = gameDataProvider;
  }

  public static MembersInjector<SystemTipOverviewPresenter> create(
      Provider<GamesDataProvider> gameDataProvider) {
    return new SystemTipOverviewPresenter_MembersInjector(gameDataProvider);
  }

  @Override
  public void injectMembers(SystemTipOverviewPresenter instance) {
    injectGameDataProvider(instance, gameDataProvider.get());
  }

  /**
   * Assigns the field directly, which requires the presenter's gameDataProvider field to be
   * accessible from this package; no null check is made.
   */
  public static void injectGameDataProvider(
      SystemTipOverviewPresenter instance, GamesDataProvider gameDataProvider) {
    instance.gameDataProvider = gameDataProvider;
  }
}
