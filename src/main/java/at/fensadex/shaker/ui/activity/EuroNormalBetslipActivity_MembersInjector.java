/*
 * Supplies a EuroNormalBetslipActivity with a main scheduler, an io scheduler, an analytics model,
 * a user model and a EuroNormalBetslipPresenter. The four shared values are handed to
 * ShakerActivity_MembersInjector. The presenter is written straight into the activity's presenter
 * field. The constructor stores providers, not values, so every injectMembers call fetches fresh
 * results from get().
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.EuroNormalBetslipPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EuroNormalBetslipActivity_MembersInjector implements MembersInjector<EuroNormalBetslipActivity> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * The only provider specific to this injector; the other four match those used by the other
   * activity injectors.
   */
  private final Provider<EuroNormalBetslipPresenter> presenterProvider;

  /**
   * Arguments are kept as given, with no null check; a null provider fails only at injection time,
   * when get() is called on it.
   */
  public EuroNormalBetslipActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<EuroNormalBetslipPresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same five arguments, same order as the constructor.
   */
  public static MembersInjector<EuroNormalBetslipActivity> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider,
      Provider<EuroNormalBetslipPresenter> presenterProvider) {
    return new EuroNormalBetslipActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EuroNormalBetslipActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // Injected last; any exception from presenterProvider.get() leaves the four earlier values
    // already set on the instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites presenter unconditionally, so a null argument clears it.
   */
  public static void injectPresenter(EuroNormalBetslipActivity instance,
      EuroNormalBetslipPresenter presenter) {
    instance.presenter = presenter;
  }
}
