/*
 * Fills the four shared dependencies of a generic betslip activity: a main scheduler, an io
 * scheduler, an analytics model and a user model. The constructor only stores the providers, and
 * nothing is fetched until injectMembers runs. Each value is then passed to the matching static
 * method on ShakerActivity_MembersInjector.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.contract.BaseBetslipContract;
import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;

import com.peldelio.lotterysupportlibrary.common.Tip;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BaseBetslipActivity_MembersInjector<T extends Tip, VT extends BaseBetslipContract.View<T>> implements MembersInjector<BaseBetslipActivity<T, VT>> {
  /**
   * Both scheduler providers yield a Scheduler, so the two are told apart only by their position
   * in the constructor and create arguments; swapping them there would swap main and io work.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  public BaseBetslipActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
  }

  /**
   * Generic factory, so the caller's T and VT are inferred; with type erasure the same injector
   * code serves every Tip and view type.
   */
  public static <T extends Tip, VT extends BaseBetslipContract.View<T>> MembersInjector<BaseBetslipActivity<T, VT>> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider) {
    return new BaseBetslipActivity_MembersInjector<T, VT>(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider);
  }

  @Override
  public void injectMembers(BaseBetslipActivity<T, VT> instance) {
    // get() is called anew on every injection, so whether activities share one scheduler or model
    // depends on how each provider is scoped, not on this class.
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
  }
}
