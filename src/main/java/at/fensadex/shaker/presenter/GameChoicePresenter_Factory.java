/*
 * Creates GameChoicePresenter objects for Dagger entirely through the constructor: the two
 * schedulers and the games data provider are resolved from the stored Providers and passed in
 * together, with no member injection step. get() delegates to provideInstance, so each call builds
 * a new presenter, and newGameChoicePresenter gives the same result from ready values.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GameChoicePresenter_Factory implements Factory<GameChoicePresenter> {
  /**
   * Both scheduler providers share one type, so only argument position separates the I/O scheduler
   * from the main one.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<GamesDataProvider> gamesDataProvider;

  public GameChoicePresenter_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gamesDataProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.gamesDataProvider = gamesDataProvider;
  }

  @Override
  public GameChoicePresenter get() {
    return provideInstance(ioSchedulerProvider, mainSchedulerProvider, gamesDataProvider);
  }

  public static GameChoicePresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gamesDataProvider) {
    // Because every dependency is a constructor argument, the presenter has all three when its
    // constructor runs, unlike the tip picker and betslip presenters, whose models arrive
    // afterwards.
    return new GameChoicePresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get(), gamesDataProvider.get());
  }

  public static GameChoicePresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gamesDataProvider) {
    return new GameChoicePresenter_Factory(ioSchedulerProvider, mainSchedulerProvider, gamesDataProvider);
  }

  public static GameChoicePresenter newGameChoicePresenter(Scheduler ioScheduler,
      Scheduler mainScheduler, GamesDataProvider gamesDataProvider) {
    return new GameChoicePresenter(ioScheduler, mainScheduler, gamesDataProvider);
  }
}
