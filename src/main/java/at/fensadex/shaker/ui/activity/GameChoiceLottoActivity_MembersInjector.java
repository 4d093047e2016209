/*
 * Sets the dependencies of a GameChoiceLottoActivity. It uses the same GameChoicePresenter type as
 * the euro game-choice screen, but through its own injector and provider. injectMembers asks each
 * of its five providers once per call, hands the schedulers, analytics model and user model to
 * ShakerActivity_MembersInjector, and then assigns the presenter.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.GameChoicePresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GameChoiceLottoActivity_MembersInjector implements MembersInjector<GameChoiceLottoActivity> {
  /**
   * The main and I/O schedulers are both Provider<Scheduler>, so the constructor's argument order
   * is the only thing binding each to its role.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<GameChoicePresenter> presenterProvider;

  public GameChoiceLottoActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider, Provider<GameChoicePresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameChoiceLottoActivity> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<GameChoicePresenter> presenterProvider) {
    // Returns the new injector typed as MembersInjector, so callers see only the interface.
    return new GameChoiceLottoActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GameChoiceLottoActivity instance) {
    // The shared members are injected first, before the presenter below.
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A null instance throws NullPointerException at the assignment; a null presenter is stored
   * without a check.
   */
  public static void injectPresenter(GameChoiceLottoActivity instance,
      GameChoicePresenter presenter) {
    instance.presenter = presenter;
  }
}
