/*
 * Fills the fields of a LottoSystemTipOverviewActivity from five providers kept since
 * construction. injectMembers requests one object from each provider per call and gives the main
 * and I/O schedulers, analytics model and user model to ShakerActivity_MembersInjector's static
 * setters. It then assigns the LottoSystemTipOverviewPresenter through injectPresenter.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.LottoSystemTipOverviewPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LottoSystemTipOverviewActivity_MembersInjector implements MembersInjector<LottoSystemTipOverviewActivity> {
  /**
   * The main and I/O scheduler providers share one type, so passing them swapped compiles and
   * silently exchanges their roles.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LottoSystemTipOverviewPresenter> presenterProvider;

  public LottoSystemTipOverviewActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider, Provider<LottoSystemTipOverviewPresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Forwards to the constructor in the same argument order and returns the injector as a
   * MembersInjector.
   */
  public static MembersInjector<LottoSystemTipOverviewActivity> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<LottoSystemTipOverviewPresenter> presenterProvider) {
    return new LottoSystemTipOverviewActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LottoSystemTipOverviewActivity instance) {
    // Shared members come first and the presenter last. Calling injectMembers again replaces every
    // field with the results of new get() calls.
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the presenter field directly, which requires it to be visible in this package; a null
   * instance throws NullPointerException.
   */
  public static void injectPresenter(LottoSystemTipOverviewActivity instance,
      LottoSystemTipOverviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
