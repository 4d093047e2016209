/*
 * Creates DownloadApkPresenter instances for Dagger. get() forwards the five stored providers to
 * provideInstance. provideInstance constructs the presenter from the io and main schedulers, then
 * passes the remaining three values to the static setters of DownloadApkPresenter_MembersInjector.
 * Each get() builds a new presenter and asks every provider again, so any sharing of models comes
 * from provider scoping, not from this class.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.api.utils.DownloadProgressInterceptor;
import at.fensadex.shaker.model.AppConfig;
import at.fensadex.shaker.model.InstallModel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a DownloadApkPresenter. The schedulers go into the constructor; the install model, the
 * app config and the download progress interceptor are set afterwards as members.
 */
public final class DownloadApkPresenter_Factory implements Factory<DownloadApkPresenter> {
  /**
   * The two scheduler providers have the same type. Only their position tells them apart: io comes
   * first, main second.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<InstallModel> installModelProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider;

  public DownloadApkPresenter_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<InstallModel> installModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.installModelProvider = installModelProvider;
    this.appConfigProvider = appConfigProvider;
    this.downloadProgressInterceptorProvider = downloadProgressInterceptorProvider;
  }

  @Override
  public DownloadApkPresenter get() {
    // The arguments must follow provideInstance's parameter order exactly. The two
    // Provider<Scheduler> arguments would still compile if swapped, but the presenter would then
    // schedule on the wrong threads.
    return provideInstance(ioSchedulerProvider, mainSchedulerProvider, installModelProvider, appConfigProvider, downloadProgressInterceptorProvider);
  }

  public static DownloadApkPresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<InstallModel> installModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider) {
    // The three members are still unset while the constructor runs.
    DownloadApkPresenter instance = new DownloadApkPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get());
    // The fields are set in this order: install model, app config, interceptor. If a provider
    // throws, the partly filled presenter is discarded and never returned.
    DownloadApkPresenter_MembersInjector.injectInstallModel(instance, installModelProvider.get());
    DownloadApkPresenter_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    DownloadApkPresenter_MembersInjector.injectDownloadProgressInterceptor(instance, downloadProgressInterceptorProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers. No provider is queried until get() is called.
   */
  public static DownloadApkPresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<InstallModel> installModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider) {
    return new DownloadApkPresenter_Factory(ioSchedulerProvider, mainSchedulerProvider, installModelProvider, appConfigProvider, downloadProgressInterceptorProvider);
  }

  /**
   * Sets none of the three members. Pair it with DownloadApkPresenter_MembersInjector to fill them.
   */
  public static DownloadApkPresenter newDownloadApkPresenter(Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new DownloadApkPresenter(ioScheduler, mainScheduler);
  }
}
