/*
 * Sets the dependencies of a LottoNormalBetslipActivity from five providers received in its
 * constructor. Each injectMembers call fetches one value per provider and passes the schedulers,
 * analytics model and user model to ShakerActivity_MembersInjector's shared setters. It finally
 * assigns the LottoNormalBetslipPresenter.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.LottoNormalBetslipPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LottoNormalBetslipActivity_MembersInjector implements MembersInjector<LottoNormalBetslipActivity> {
  /**
   * Has the same type as the next field, so a swap of the first two arguments would go unnoticed
   * by the compiler and hand the activity the wrong scheduler for each role.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LottoNormalBetslipPresenter> presenterProvider;

  /**
   * Holds the providers without calling get(), so construction is just five assignments.
   */
  public LottoNormalBetslipActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider, Provider<LottoNormalBetslipPresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Forwards unchanged to the constructor and exposes the result only as the interface.
   */
  public static MembersInjector<LottoNormalBetslipActivity> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<LottoNormalBetslipPresenter> presenterProvider) {
    return new LottoNormalBetslipActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LottoNormalBetslipActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // The presenter comes last, after all four shared fields are set.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A null instance throws NullPointerException; any earlier presenter value is overwritten.
   */
  public static void injectPresenter(LottoNormalBetslipActivity instance,
      LottoNormalBetslipPresenter presenter) {
    instance.presenter = presenter;
  }
}
