/*
 * Injects a EuroSystemTipOverviewActivity with a main scheduler, an io scheduler, an analytics
 * model, a user model and a EuroSystemTipOverviewPresenter. Nothing is fetched at construction.
 * Each injectMembers call makes five get() calls: four values go to
 * ShakerActivity_MembersInjector, then the presenter is written by injectPresenter. Injecting
 * three activities therefore calls each provider three times.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.EuroSystemTipOverviewPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EuroSystemTipOverviewActivity_MembersInjector implements MembersInjector<EuroSystemTipOverviewActivity> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * The one provider specific to this activity; its result ends up in the activity's presenter
   * field and nowhere else in this class.
   */
  private final Provider<EuroSystemTipOverviewPresenter> presenterProvider;

  /**
   * Keeps the providers as given, with no null check; a null one fails only when injectMembers
   * calls get() on it.
   */
  public EuroSystemTipOverviewActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<EuroSystemTipOverviewPresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same five arguments, in the same order as the constructor.
   */
  public static MembersInjector<EuroSystemTipOverviewActivity> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider,
      Provider<EuroSystemTipOverviewPresenter> presenterProvider) {
    return new EuroSystemTipOverviewActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EuroSystemTipOverviewActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // Comes after the four shared values; an exception from this get() leaves those set and the
    // presenter unset.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be set without any provider. The assignment needs the field to be
   * visible from this package, and calling it twice keeps only the second presenter.
   */
  public static void injectPresenter(EuroSystemTipOverviewActivity instance,
      EuroSystemTipOverviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
