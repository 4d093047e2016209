/*
 * Wires a DownloadApkActivity. It passes the main and io schedulers, the analytics model and the
 * user model to ShakerActivity_MembersInjector, and sets a DownloadApkPresenter itself.
 * Construction only keeps the five providers, and each injectMembers call asks every provider for
 * a value with get().
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.DownloadApkPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DownloadApkActivity_MembersInjector implements MembersInjector<DownloadApkActivity> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Typed to DownloadApkPresenter, so only that class or a subtype can reach the activity's
   * presenter field through this injector.
   */
  private final Provider<DownloadApkPresenter> presenterProvider;

  public DownloadApkActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider, Provider<DownloadApkPresenter> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to calling the constructor with the same five arguments in the same order; the
   * result is typed as the MembersInjector interface.
   */
  public static MembersInjector<DownloadApkActivity> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider,
      Provider<DownloadApkPresenter> presenterProvider) {
    return new DownloadApkActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DownloadApkActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // Five get() calls per injection, one per provider; injecting the same activity twice fetches
    // and assigns all five again.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment with no checks; calling it again replaces any presenter set earlier.
   */
  public static void injectPresenter(DownloadApkActivity instance, DownloadApkPresenter presenter) {
    instance.presenter = presenter;
  }
}
