/*
 * Sets the five models on a LottoNormalBetslipPresenter that already exists, for example one that
 * was built outside LottoNormalBetslipPresenter_Factory.get(). The constructor or create() stores
 * the providers. injectMembers() reads each provider once per call and passes the value to the
 * matching static setter in BaseBetslipPresenter_MembersInjector, in the same order as the
 * factory's provideInstance.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.BetslipModel;
import at.fensadex.shaker.model.GCPModel;
import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;
import at.fensadex.shaker.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LottoNormalBetslipPresenter_MembersInjector implements MembersInjector<LottoNormalBetslipPresenter> {
  private final Provider<BetslipModel> betslipModelProvider;

  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<GCPModel> gcpModelProvider;

  public LottoNormalBetslipPresenter_MembersInjector(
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

  public static MembersInjector<LottoNormalBetslipPresenter> create(
      Provider<BetslipModel> betslipModelProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GCPModel> gcpModelProvider) {
    return new LottoNormalBetslipPresenter_MembersInjector(
        betslipModelProvider,
        gameDataProvider,
        resourceModelProvider,
        userModelProvider,
        gcpModelProvider);
  }

  /**
   * Neither scheduler is touched, because both are fixed in the presenter's constructor; a second
   * call replaces all five models with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(LottoNormalBetslipPresenter instance) {
    BaseBetslipPresenter_MembersInjector.injectBetslipModel(instance, betslipModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    BaseBetslipPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGcpModel(instance, gcpModelProvider.get());
  }
}
