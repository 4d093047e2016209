/*
 * Builds LottoSystemTipOverviewPresenter objects from three providers. provideInstance constructs
 * the presenter from the io and main schedulers and then sets only the games data provider. That
 * setter comes from SystemTipOverviewPresenter_MembersInjector rather than from one of the Base
 * injectors the other presenters here use.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LottoSystemTipOverviewPresenter_Factory implements Factory<LottoSystemTipOverviewPresenter> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<GamesDataProvider> gameDataProvider;

  public LottoSystemTipOverviewPresenter_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.gameDataProvider = gameDataProvider;
  }

  @Override
  public LottoSystemTipOverviewPresenter get() {
    return provideInstance(ioSchedulerProvider, mainSchedulerProvider, gameDataProvider);
  }

  public static LottoSystemTipOverviewPresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider) {
    // The games data provider is set after the constructor returns, so the presenter's constructor
    // runs without it.
    LottoSystemTipOverviewPresenter instance =
        new LottoSystemTipOverviewPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get());
    SystemTipOverviewPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    return instance;
  }

  /**
   * Argument order is io, main, then games data; the two schedulers share a type, so a swap would
   * still compile.
   */
  public static LottoSystemTipOverviewPresenter_Factory create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<GamesDataProvider> gameDataProvider) {
    return new LottoSystemTipOverviewPresenter_Factory(ioSchedulerProvider, mainSchedulerProvider, gameDataProvider);
  }

  /**
   * Runs the constructor alone, with no games data provider set;
   * LottoSystemTipOverviewPresenter_MembersInjector.injectMembers can supply it afterwards.
   */
  public static LottoSystemTipOverviewPresenter newLottoSystemTipOverviewPresenter(Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new LottoSystemTipOverviewPresenter(ioScheduler, mainScheduler);
  }
}
