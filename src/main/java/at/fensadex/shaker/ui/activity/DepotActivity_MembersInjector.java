/*
 * Supplies a depot activity with its four shared dependencies and a DepotPresenter. The
 * constructor only stores the providers. injectMembers pulls one value from each with get(): the
 * two schedulers, analytics and user model go through ShakerActivity_MembersInjector, then the
 * presenter goes through injectPresenter.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.DepotPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DepotActivity_MembersInjector implements MembersInjector<DepotActivity> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<DepotPresenter> presenterProvider;

  /**
   * No argument is checked for null here; a null provider surfaces as a NullPointerException only
   * when injectMembers calls get() on it.
   */
  public DepotActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider, Provider<DepotPresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DepotActivity> create(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider, Provider<DepotPresenter> presenterProvider) {
    return new DepotActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DepotActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // The presenter is set last, after the four values handed to ShakerActivity_MembersInjector
    // are already on the same instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be set without building an injector. It writes the field
   * directly, so presenter must not be private, and a null presenter is stored as is.
   */
  public static void injectPresenter(DepotActivity instance, DepotPresenter presenter) {
    instance.presenter = presenter;
  }
}
