/*
 * Sets the dependencies of a GameChoiceEuroActivity from five stored providers. The two
 * schedulers, the analytics model and the user model go through ShakerActivity_MembersInjector's
 * static setters, and the GameChoicePresenter is assigned last by injectPresenter. The constructor
 * only keeps the providers; nothing is obtained from them until injectMembers runs.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.GameChoicePresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GameChoiceEuroActivity_MembersInjector implements MembersInjector<GameChoiceEuroActivity> {
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Has the same type as mainSchedulerProvider, so the compiler cannot catch the two being passed
   * in swapped order.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<GameChoicePresenter> presenterProvider;

  public GameChoiceEuroActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider, Provider<GameChoicePresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameChoiceEuroActivity> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GameChoicePresenter> presenterProvider) {
    // create adds nothing beyond the constructor, and both need the providers in the same order.
    return new GameChoiceEuroActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GameChoiceEuroActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // The presenter is set after the shared members, and each call of injectMembers asks every
    // provider again.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly; a null presenter is stored as null.
   */
  public static void injectPresenter(GameChoiceEuroActivity instance,
      GameChoicePresenter presenter) {
    instance.presenter = presenter;
  }
}
