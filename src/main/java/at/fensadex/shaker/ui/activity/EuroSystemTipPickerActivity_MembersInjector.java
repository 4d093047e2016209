/*
 * Fills the dependency fields of a EuroSystemTipPickerActivity from five providers stored at
 * construction. injectMembers first passes the two schedulers, the analytics model and the user
 * model to ShakerActivity_MembersInjector's static setters. It then sets the activity's own
 * presenter, so the shared members are set before the screen-specific one.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.EuroSystemTipPickerPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EuroSystemTipPickerActivity_MembersInjector implements MembersInjector<EuroSystemTipPickerActivity> {
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Shares its type with mainSchedulerProvider, so only argument position separates the two.
   * Swapping the first two constructor arguments still compiles and gives the activity the I/O
   * scheduler as its main one.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<EuroSystemTipPickerPresenter> presenterProvider;

  public EuroSystemTipPickerActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider, Provider<EuroSystemTipPickerPresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EuroSystemTipPickerActivity> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<EuroSystemTipPickerPresenter> presenterProvider) {
    return new EuroSystemTipPickerActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EuroSystemTipPickerActivity instance) {
    // Providers are only queried here, with one get() each per call, and never in the constructor.
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that other code can set just the presenter. The assignment needs the field to be
   * visible in this package, and a null instance throws NullPointerException.
   */
  public static void injectPresenter(EuroSystemTipPickerActivity instance,
      EuroSystemTipPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
