/*
 * Creates the betslip presenter for dependency injection. The two scheduler providers feed the
 * presenter's constructor, while the other five providers are set on the new instance afterwards
 * through BaseBetslipPresenter_MembersInjector. create builds the factory, get delegates to
 * provideInstance, and newEuroNormalBetslipPresenter constructs the presenter without setting
 * those five values.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.BetslipModel;
import at.fensadex.shaker.model.GCPModel;
import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;
import at.fensadex.shaker.model.UserModel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a EuroNormalBetslipPresenter from seven providers. Each get() call asks every provider
 * again and returns a new presenter rather than reusing one.
 */
public final class EuroNormalBetslipPresenter_Factory implements Factory<EuroNormalBetslipPresenter> {
  /**
   * Read through get() on each build; its value is the constructor's first argument.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * This and the next four providers are not constructor arguments and are only used after the
   * instance exists.
   */
  private final Provider<BetslipModel> betslipModelProvider;

  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<GCPModel> gcpModelProvider;

  public EuroNormalBetslipPresenter_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<BetslipModel> betslipModelProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GCPModel> gcpModelProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.betslipModelProvider = betslipModelProvider;
    this.gameDataProvider = gameDataProvider;
    this.resourceModelProvider = resourceModelProvider;
    this.userModelProvider = userModelProvider;
    this.gcpModelProvider = gcpModelProvider;
  }

  @Override
  public EuroNormalBetslipPresenter get() {
    // Passes the stored providers on, so each call builds a fresh presenter from fresh provider
    // values.
    return provideInstance(
        ioSchedulerProvider,
        mainSchedulerProvider,
        betslipModelProvider,
        gameDataProvider,
        resourceModelProvider,
        userModelProvider,
        gcpModelProvider);
  }

  public static EuroNormalBetslipPresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<BetslipModel> betslipModelProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GCPModel> gcpModelProvider) {
    // Only the schedulers are available while the constructor runs; the five values set below are
    // not there yet, so the constructor cannot rely on them.
    EuroNormalBetslipPresenter instance =
        new EuroNormalBetslipPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get());
    // Each value is set by its own injector call on the finished instance before it is returned.
    BaseBetslipPresenter_MembersInjector.injectBetslipModel(instance, betslipModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    BaseBetslipPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGcpModel(instance, gcpModelProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public static EuroNormalBetslipPresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<BetslipModel> betslipModelProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GCPModel> gcpModelProvider) {
    return new EuroNormalBetslipPresenter_Factory(
        ioSchedulerProvider,
        mainSchedulerProvider,
        betslipModelProvider,
        gameDataProvider,
        resourceModelProvider,
        userModelProvider,
        gcpModelProvider);
  }

  /**
   * Returns a presenter whose five injected values have not been set; a caller must set them
   * before use.
   */
  public static EuroNormalBetslipPresenter newEuroNormalBetslipPresenter(Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new EuroNormalBetslipPresenter(ioScheduler, mainScheduler);
  }
}
