/*
 * Injects the five model dependencies of BaseBetslipPresenter for Dagger. An instance keeps one
 * provider per field. In injectMembers it takes a value from each provider and passes it to the
 * matching static setter, which assigns the presenter's field directly. Callers that already hold
 * the values can call those setters without an injector instance;
 * EuroNormalBetslipPresenter_Factory does this right after construction. The providers are asked
 * again on each injectMembers call, so whether the same model comes back depends on each
 * provider's scope.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.contract.BaseBetslipContract;
import at.fensadex.shaker.model.BetslipModel;
import at.fensadex.shaker.model.GCPModel;
import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;
import at.fensadex.shaker.model.UserModel;

import com.peldelio.lotterysupportlibrary.common.Tip;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the static setters for the five fields that BaseBetslipPresenter declares. Every betslip
 * presenter injector and factory calls these setters rather than writing the fields itself.
 */
public final class BaseBetslipPresenter_MembersInjector<T extends Tip, VT extends BaseBetslipContract.View<T>>
    implements MembersInjector<BaseBetslipPresenter<T, VT>> {
  /**
   * Like the four provider fields below, this one is set once in the constructor and read only
   * inside injectMembers.
   */
  private final Provider<BetslipModel> betslipModelProvider;

  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<GCPModel> gcpModelProvider;

  /**
   * The constructor only stores the providers. No get() runs until injectMembers, so building the
   * injector creates no models.
   */
  public BaseBetslipPresenter_MembersInjector(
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
   * T and VT only shape the return type. Every parameterization injects the same five values.
   */
  public static <T extends Tip, VT extends BaseBetslipContract.View<T>> MembersInjector<BaseBetslipPresenter<T, VT>> create(
      Provider<BetslipModel> betslipModelProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GCPModel> gcpModelProvider) {
    return new BaseBetslipPresenter_MembersInjector<T, VT>(
        betslipModelProvider,
        gameDataProvider,
        resourceModelProvider,
        userModelProvider,
        gcpModelProvider);
  }

  @Override
  public void injectMembers(BaseBetslipPresenter<T, VT> instance) {
    // The fields are set in this order: betslip model, games data, resources, user, GCP. Each
    // provider's get() runs just before its field is assigned. If one of them throws, the earlier
    // fields stay set and the later ones are left untouched.
    injectBetslipModel(instance, betslipModelProvider.get());
    injectGameDataProvider(instance, gameDataProvider.get());
    injectResourceModel(instance, resourceModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectGcpModel(instance, gcpModelProvider.get());
  }

  /**
   * No null check: the value, even null, is stored as given. The fields are lateinit, so they
   * must not be private in BaseBetslipPresenter.
   */
  public static <T extends Tip, VT extends BaseBetslipContract.View<T>> void injectBetslipModel(
      BaseBetslipPresenter<T, VT> instance, BetslipModel betslipModel) {
    instance.betslipModel = betslipModel;
  }

  /**
   * Like the other setters, this one assigns a field declared in BaseBetslipPresenter. Every
   * subclass inherits that field, so the single generic setter serves any betslip presenter type,
   * whatever T and VT are.
   */
  public static <T extends Tip, VT extends BaseBetslipContract.View<T>> void injectGameDataProvider(
      BaseBetslipPresenter<T, VT> instance, GamesDataProvider gameDataProvider) {
    instance.gameDataProvider = gameDataProvider;
  }

  public static <T extends Tip, VT extends BaseBetslipContract.View<T>> void injectResourceModel(
      BaseBetslipPresenter<T, VT> instance, ResourceModel resourceModel) {
    instance.resourceModel = resourceModel;
  }

  public static <T extends Tip, VT extends BaseBetslipContract.View<T>> void injectUserModel(
      BaseBetslipPresenter<T, VT> instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static <T extends Tip, VT extends BaseBetslipContract.View<T>> void injectGcpModel(
      BaseBetslipPresenter<T, VT> instance, GCPModel gcpModel) {
    instance.gcpModel = gcpModel;
  }
}
