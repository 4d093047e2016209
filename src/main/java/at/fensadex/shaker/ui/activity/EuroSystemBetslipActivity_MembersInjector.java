/*
 * Supplies a EuroSystemBetslipActivity with two schedulers, an analytics model, a user model and a
 * EuroSystemBetslipPresenter. The constructor only stores the providers. injectMembers fetches one
 * value from each with get(): the first four go through ShakerActivity_MembersInjector, and the
 * presenter is assigned last through injectPresenter.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.EuroSystemBetslipPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EuroSystemBetslipActivity_MembersInjector implements MembersInjector<EuroSystemBetslipActivity> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Typed to EuroSystemBetslipPresenter; the injector can only place that class or a subtype into
   * the activity's presenter field.
   */
  private final Provider<EuroSystemBetslipPresenter> presenterProvider;

  /**
   * No validation of the providers; a null one shows up as a NullPointerException the first time
   * injectMembers uses it.
   */
  public EuroSystemBetslipActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<EuroSystemBetslipPresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector per call, equivalent to the constructor with the same five arguments in
   * order.
   */
  public static MembersInjector<EuroSystemBetslipActivity> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider,
      Provider<EuroSystemBetslipPresenter> presenterProvider) {
    return new EuroSystemBetslipActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EuroSystemBetslipActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // Injected after the shared values, and again on every injectMembers call, replacing any
    // presenter already set.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static field write with no null check; a null presenter is stored as is.
   */
  public static void injectPresenter(EuroSystemBetslipActivity instance,
      EuroSystemBetslipPresenter presenter) {
    instance.presenter = presenter;
  }
}
