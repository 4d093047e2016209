/*
 * Sets a LottoSystemBetslipActivity's dependencies from five providers. injectMembers gets one
 * object from each provider and routes the two schedulers, the analytics model and the user model
 * through ShakerActivity_MembersInjector. It assigns the LottoSystemBetslipPresenter last, so the
 * activity's shared fields are set before its presenter.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.LottoSystemBetslipPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LottoSystemBetslipActivity_MembersInjector implements MembersInjector<LottoSystemBetslipActivity> {
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Has the same type as mainSchedulerProvider, so only constructor argument order decides which
   * scheduler becomes the I/O one.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LottoSystemBetslipPresenter> presenterProvider;

  /**
   * Only stores references; a null provider is kept here and fails later at its get() call in
   * injectMembers.
   */
  public LottoSystemBetslipActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider, Provider<LottoSystemBetslipPresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LottoSystemBetslipActivity> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<LottoSystemBetslipPresenter> presenterProvider) {
    return new LottoSystemBetslipActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LottoSystemBetslipActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // Runs after the shared setters, so the presenter is the last field to change.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A static setter usable on its own; a null instance throws NullPointerException at the
   * assignment.
   */
  public static void injectPresenter(LottoSystemBetslipActivity instance,
      LottoSystemBetslipPresenter presenter) {
    instance.presenter = presenter;
  }
}
