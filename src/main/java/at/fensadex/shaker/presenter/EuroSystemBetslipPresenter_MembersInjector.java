/*
 * Fills in the five model dependencies of an existing EuroSystemBetslipPresenter. Each
 * injectMembers call resolves the betslip, game data, resource, user and GCP providers in that
 * order and passes each result to BaseBetslipPresenter_MembersInjector, matching the steps the
 * factory's provideInstance runs after the constructor. create is a static shortcut for the
 * constructor.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.BetslipModel;
import at.fensadex.shaker.model.GCPModel;
import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;
import at.fensadex.shaker.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EuroSystemBetslipPresenter_MembersInjector implements MembersInjector<EuroSystemBetslipPresenter> {
  private final Provider<BetslipModel> betslipModelProvider;

  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<GCPModel> gcpModelProvider;

  /**
   * Only references are stored; each provider is asked once per injectMembers call, so injecting
   * two presenters calls get() on every provider twice.
   */
  public EuroSystemBetslipPresenter_MembersInjector(
      Provider<BetslipModel> betslipModelProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GCPModel> gcpModelProvider) {
    this.betslipModelProvider = betslipModelProvider;
    this.gameDataProvider = gameDataProvider;
    this.resourceModelProvider = resourceModelProvider;
    this.userModelProvider = userModelProvider;
    this.gcpModelProvider = gcpModelProvider;
  }

  public static MembersInjector<EuroSystemBetslipPresenter> create(
      Provider<BetslipModel> betslipModelProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GCPModel> gcpModelProvider) {
    return new EuroSystemBetslipPresenter_MembersInjector(betslipModelProvider, gameDataProvider, resourceModelProvider, userModelProvider, gcpModelProvider);
  }

  @Override
  public void injectMembers(EuroSystemBetslipPresenter instance) {
    // If one provider's get() throws, the injections before it have already been applied and the
    // later ones have not, leaving the presenter partly filled.
    BaseBetslipPresenter_MembersInjector.injectBetslipModel(instance, betslipModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    BaseBetslipPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGcpModel(instance, gcpModelProvider.get());
  }
}
