/*
 * Injects a DynamicJSONPageActivity with the two schedulers, the analytics and user models, and a
 * JSONPagePresenter. Only the presenter is assigned here, through injectPresenter. The other four
 * values are routed to ShakerActivity_MembersInjector. Nothing is fetched until injectMembers
 * runs, and each run calls every provider's get() once.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.JSONPagePresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DynamicJSONPageActivity_MembersInjector implements MembersInjector<DynamicJSONPageActivity> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * The presenter type does not follow the activity name: this injector asks for a
   * JSONPagePresenter, so that is the binding a caller must provide.
   */
  private final Provider<JSONPagePresenter> presenterProvider;

  public DynamicJSONPageActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider, Provider<JSONPagePresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector on every call; two calls with the same providers give two separate
   * injectors that behave the same.
   */
  public static MembersInjector<DynamicJSONPageActivity> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider,
      Provider<JSONPagePresenter> presenterProvider) {
    return new DynamicJSONPageActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DynamicJSONPageActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // Runs only after the four shared values are set, so by the time presenter is assigned the
    // activity already holds its schedulers and models.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and independent of the providers, so a presenter can be set directly; the field must be
   * visible from this package for the assignment to compile.
   */
  public static void injectPresenter(DynamicJSONPageActivity instance, JSONPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
