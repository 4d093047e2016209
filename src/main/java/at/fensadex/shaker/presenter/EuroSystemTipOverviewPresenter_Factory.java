/*
 * Builds EuroSystemTipOverviewPresenter objects for Dagger. get() passes the three stored
 * Providers to provideInstance, which gives the two schedulers to the constructor and then the
 * game data provider to SystemTipOverviewPresenter_MembersInjector, producing a new presenter per
 * call. Unlike the tip picker factories, no resource model is injected. create wraps the
 * providers, and newEuroSystemTipOverviewPresenter runs only the constructor.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EuroSystemTipOverviewPresenter_Factory implements Factory<EuroSystemTipOverviewPresenter> {
  /**
   * The two scheduler providers share one type, so their order in every call here is the only
   * thing keeping I/O and main apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<GamesDataProvider> gameDataProvider;

  public EuroSystemTipOverviewPresenter_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.gameDataProvider = gameDataProvider;
  }

  @Override
  public EuroSystemTipOverviewPresenter get() {
    return provideInstance(ioSchedulerProvider, mainSchedulerProvider, gameDataProvider);
  }

  public static EuroSystemTipOverviewPresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider) {
    EuroSystemTipOverviewPresenter instance = new EuroSystemTipOverviewPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get());
    // The injector of SystemTipOverviewPresenter is used for this subclass, and it runs after the
    // constructor returns, so the constructor cannot rely on the game data provider.
    SystemTipOverviewPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    return instance;
  }

  public static EuroSystemTipOverviewPresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider) {
    return new EuroSystemTipOverviewPresenter_Factory(ioSchedulerProvider, mainSchedulerProvider, gameDataProvider);
  }

  public static EuroSystemTipOverviewPresenter newEuroSystemTipOverviewPresenter(Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new EuroSystemTipOverviewPresenter(ioScheduler, mainScheduler);
  }
}
