/*
 * Fills a JsonPageActivity's fields from five providers kept since construction. Four shared
 * members (the main and I/O schedulers, the analytics model and the user model) go through
 * ShakerActivity_MembersInjector's static setters. The JSONPagePresenter is set last through
 * injectPresenter. Because get() runs on every injectMembers call, injecting a recreated activity
 * asks the providers again.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.JSONPagePresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class JsonPageActivity_MembersInjector implements MembersInjector<JsonPageActivity> {
  /**
   * Paired with ioSchedulerProvider, which has the identical type; only position in the
   * constructor keeps them apart.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<JSONPagePresenter> presenterProvider;

  public JsonPageActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider, Provider<JSONPagePresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Takes the same parameter order as the constructor, to which it simply forwards.
   */
  public static MembersInjector<JsonPageActivity> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<JSONPagePresenter> presenterProvider) {
    return new JsonPageActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(JsonPageActivity instance) {
    // Calling these setters here, rather than repeating the assignments, keeps the assignments for
    // the shared fields in one place.
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a single field can be set without the other four; the field must be visible in this
   * package.
   */
  public static void injectPresenter(JsonPageActivity instance, JSONPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
