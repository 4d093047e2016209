/*
 * Fills a LoginActivity's fields from six providers, one more than the other injectors here.
 * Besides the two schedulers, analytics model, user model and an AuthPresenter, it also sets an
 * AppConfig. injectMembers delegates the four shared members to ShakerActivity_MembersInjector,
 * then assigns presenter and appConfig in that order, asking each provider once per call.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.AppConfig;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.AuthPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<AuthPresenter> presenterProvider;

  /**
   * This is the last constructor and create argument; the other five keep the order used by the
   * five-provider injectors.
   */
  private final Provider<AppConfig> appConfigProvider;

  /**
   * Only stores the providers, so nothing is requested from them when the injector is built.
   */
  public LoginActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider, Provider<AuthPresenter> presenterProvider, Provider<AppConfig> appConfigProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<AuthPresenter> presenterProvider,
      Provider<AppConfig> appConfigProvider) {
    return new LoginActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Runs after the presenter, so appConfig is still unset while the presenter is being assigned.
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static and direct like injectPresenter. It needs appConfig to be visible in this package and
   * stores a null value as given.
   */
  public static void injectAppConfig(LoginActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
