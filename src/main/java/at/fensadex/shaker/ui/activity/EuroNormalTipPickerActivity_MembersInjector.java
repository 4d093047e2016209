/*
 * Injects a EuroNormalTipPickerActivity with the main and io schedulers, the analytics model and
 * the user model. It also sets a EuroNormalTipPickerPresenter. The shared four go through
 * ShakerActivity_MembersInjector and the presenter through injectPresenter, always in that order.
 * Construction keeps the five providers unchanged, and each injection makes five get() calls.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.EuroNormalTipPickerPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EuroNormalTipPickerActivity_MembersInjector implements MembersInjector<EuroNormalTipPickerActivity> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Supplies the presenter type specific to this activity; no other provider in this injector
   * feeds the presenter field.
   */
  private final Provider<EuroNormalTipPickerPresenter> presenterProvider;

  public EuroNormalTipPickerActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<EuroNormalTipPickerPresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor with the same five arguments in the same order; the result is
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<EuroNormalTipPickerActivity> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider,
      Provider<EuroNormalTipPickerPresenter> presenterProvider) {
    return new EuroNormalTipPickerActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EuroNormalTipPickerActivity instance) {
    // A fresh get() on each call, so if the scheduler binding is unscoped, two injections may
    // receive two different Scheduler objects.
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // Set after the shared fields, so an exception from this get() leaves the activity with its
    // schedulers and models but without a presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write with no checks; the static form lets the presenter be set without any
   * provider.
   */
  public static void injectPresenter(EuroNormalTipPickerActivity instance,
      EuroNormalTipPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
