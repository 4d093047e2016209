/*
 * Injects the game data provider into an existing EuroSystemTipOverviewPresenter, resolving the
 * stored Provider on every injectMembers call and delegating to
 * SystemTipOverviewPresenter_MembersInjector, the same step the factory takes after construction;
 * create is a static shortcut for the constructor.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EuroSystemTipOverviewPresenter_MembersInjector implements MembersInjector<EuroSystemTipOverviewPresenter> {
  private final Provider<GamesDataProvider> gameDataProvider;

  public EuroSystemTipOverviewPresenter_MembersInjector(
      Provider<GamesDataProvider> gameDataProvider) {
    this.gameDataProvider = gameDataProvider;
  }

  public static MembersInjector<EuroSystemTipOverviewPresenter> create(
      Provider<GamesDataProvider> gameDataProvider) {
    return new EuroSystemTipOverviewPresenter_MembersInjector(gameDataProvider);
  }

  @Override
  public void injectMembers(EuroSystemTipOverviewPresenter instance) {
    SystemTipOverviewPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
  }
}
