/*
 * Sets the single games data provider on an existing LottoSystemTipOverviewPresenter. The
 * constructor or create() stores the provider, and injectMembers() reads it and passes it to
 * SystemTipOverviewPresenter_MembersInjector, the same step the factory's provideInstance runs
 * after construction.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LottoSystemTipOverviewPresenter_MembersInjector implements MembersInjector<LottoSystemTipOverviewPresenter> {
  private final Provider<GamesDataProvider> gameDataProvider;

  public LottoSystemTipOverviewPresenter_MembersInjector(Provider<GamesDataProvider> gameDataProvider) {
    this.gameDataProvider = gameDataProvider;
  }

  public static MembersInjector<LottoSystemTipOverviewPresenter> create(
      Provider<GamesDataProvider> gameDataProvider) {
    return new LottoSystemTipOverviewPresenter_MembersInjector(gameDataProvider);
  }

  /**
   * The provider is read again on every call.
   */
  @Override
  public void injectMembers(LottoSystemTipOverviewPresenter instance) {
    SystemTipOverviewPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
  }
}
