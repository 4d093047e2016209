/*
 * Fills a LottoNormalTipPickerActivity's fields from five stored providers. The main and I/O
 * schedulers, analytics model and user model are set through ShakerActivity_MembersInjector's
 * static setters, and the LottoNormalTipPickerPresenter is assigned last. The providers are read
 * only inside injectMembers, once each per call.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.LottoNormalTipPickerPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LottoNormalTipPickerActivity_MembersInjector implements MembersInjector<LottoNormalTipPickerActivity> {
  /**
   * Distinguished from ioSchedulerProvider by position only, since both are Provider<Scheduler>.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LottoNormalTipPickerPresenter> presenterProvider;

  public LottoNormalTipPickerActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider, Provider<LottoNormalTipPickerPresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Takes the providers in the constructor's order and returns the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<LottoNormalTipPickerActivity> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<LottoNormalTipPickerPresenter> presenterProvider) {
    return new LottoNormalTipPickerActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LottoNormalTipPickerActivity instance) {
    // Each get() result is handed straight to a setter, so this class keeps no reference to the
    // objects it injects.
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be reachable from this package; a null
   * presenter is accepted as is.
   */
  public static void injectPresenter(LottoNormalTipPickerActivity instance,
      LottoNormalTipPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
