/*
 * Creates EuroSystemBetslipPresenter objects for Dagger from seven Providers: two schedulers
 * passed to the constructor and five models (betslip, game data, resource, user, GCP) that
 * BaseBetslipPresenter_MembersInjector sets afterwards. get() delegates to provideInstance, so
 * each call resolves every provider and returns a new presenter. create builds the factory around
 * the providers, and newEuroSystemBetslipPresenter runs only the constructor, leaving the five
 * models to a separate injector pass.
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

public final class EuroSystemBetslipPresenter_Factory implements Factory<EuroSystemBetslipPresenter> {
  /**
   * Both scheduler providers share the type Provider<Scheduler>, so the compiler cannot catch the
   * I/O and main schedulers being passed in swapped order.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<BetslipModel> betslipModelProvider;

  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<GCPModel> gcpModelProvider;

  /**
   * Only the Provider references are stored; nothing is resolved until get(), so a provider that
   * fails shows up on the first get() rather than when the factory is created.
   */
  public EuroSystemBetslipPresenter_Factory(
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
  public EuroSystemBetslipPresenter get() {
    return provideInstance(ioSchedulerProvider, mainSchedulerProvider, betslipModelProvider, gameDataProvider, resourceModelProvider, userModelProvider, gcpModelProvider);
  }

  public static EuroSystemBetslipPresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<BetslipModel> betslipModelProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GCPModel> gcpModelProvider) {
    // Construction comes first because the five models are injected into an existing object; code
    // in the presenter's constructor therefore cannot use them.
    EuroSystemBetslipPresenter instance = new EuroSystemBetslipPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get());
    // These five calls mirror EuroSystemBetslipPresenter_MembersInjector.injectMembers in the same
    // order; adding a base-class dependency needs a new line in both places.
    BaseBetslipPresenter_MembersInjector.injectBetslipModel(instance, betslipModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    BaseBetslipPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGcpModel(instance, gcpModelProvider.get());
    return instance;
  }

  public static EuroSystemBetslipPresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<BetslipModel> betslipModelProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GCPModel> gcpModelProvider) {
    return new EuroSystemBetslipPresenter_Factory(ioSchedulerProvider, mainSchedulerProvider, betslipModelProvider, gameDataProvider, resourceModelProvider, userModelProvider, gcpModelProvider);
  }

  /**
   * Skips all five model injections, so the result lacks them until
   * EuroSystemBetslipPresenter_MembersInjector is applied.
   */
  public static EuroSystemBetslipPresenter newEuroSystemBetslipPresenter(Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new EuroSystemBetslipPresenter(ioScheduler, mainScheduler);
  }
}
