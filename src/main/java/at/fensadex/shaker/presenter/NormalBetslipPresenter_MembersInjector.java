/*
 * Fills the five model fields of a NormalBetslipPresenter that already exists, rather than
 * creating one. injectMembers resolves each stored provider and hands the value to a static helper
 * in BaseBetslipPresenter_MembersInjector. create builds an injector from the providers. The
 * presenter must be constructed first, and injectMembers must run before the presenter uses those
 * fields.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.BetslipModel;
import at.fensadex.shaker.model.GCPModel;
import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;
import at.fensadex.shaker.model.UserModel;

import com.peldelio.lotterysupportlibrary.common.NormalTip;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * T is erased at run time and no injection step uses it, so one injector behaves the same for
 * every NormalTip subtype.
 */
public final class NormalBetslipPresenter_MembersInjector<T extends NormalTip>
    implements MembersInjector<NormalBetslipPresenter<T>> {
  private final Provider<BetslipModel> betslipModelProvider;

  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<GCPModel> gcpModelProvider;

  public NormalBetslipPresenter_MembersInjector(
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

  /**
   * Generic static factory, so the caller's T is inferred from the assignment target; it returns a
   * fresh injector on each call.
   */
  public static <T extends NormalTip> MembersInjector<NormalBetslipPresenter<T>> create(
      Provider<BetslipModel> betslipModelProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GCPModel> gcpModelProvider) {
    return new NormalBetslipPresenter_MembersInjector<T>(
        betslipModelProvider,
        gameDataProvider,
        resourceModelProvider,
        userModelProvider,
        gcpModelProvider);
  }

  /**
   * Calls each provider's get() once per injected instance, in the order betslip, games data,
   * resource, user, GCP; if one throws, the fields set before it stay set and the rest are left
   * untouched.
   */
  @Override
  public void injectMembers(NormalBetslipPresenter<T> instance) {
    BaseBetslipPresenter_MembersInjector.injectBetslipModel(
        instance, betslipModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGameDataProvider(
        instance, gameDataProvider.get());
    BaseBetslipPresenter_MembersInjector.injectResourceModel(
        instance, resourceModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGcpModel(instance, gcpModelProvider.get());
  }
}
