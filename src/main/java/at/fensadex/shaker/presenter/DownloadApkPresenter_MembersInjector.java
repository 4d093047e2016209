/*
 * Fills the install model, the app config and the download progress interceptor of a
 * DownloadApkPresenter. As a MembersInjector, injectMembers reads one value from each stored
 * provider and passes it to a static setter. DownloadApkPresenter_Factory.provideInstance calls
 * these same static setters right after construction, so both paths assign the fields the same
 * way.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.api.utils.DownloadProgressInterceptor;
import at.fensadex.shaker.model.AppConfig;
import at.fensadex.shaker.model.InstallModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three members of a DownloadApkPresenter that was constructed with only its schedulers,
 * for example by newDownloadApkPresenter.
 */
public final class DownloadApkPresenter_MembersInjector implements MembersInjector<DownloadApkPresenter> {
  private final Provider<InstallModel> installModelProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider;

  public DownloadApkPresenter_MembersInjector(
      Provider<InstallModel> installModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider) {
    this.installModelProvider = installModelProvider;
    this.appConfigProvider = appConfigProvider;
    this.downloadProgressInterceptorProvider = downloadProgressInterceptorProvider;
  }

  public static MembersInjector<DownloadApkPresenter> create(
      Provider<InstallModel> installModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider) {
    return new DownloadApkPresenter_MembersInjector(installModelProvider, appConfigProvider, downloadProgressInterceptorProvider);
  }

  @Override
  public void injectMembers(DownloadApkPresenter instance) {
    // Each provider's get() runs on every call, so injecting the same presenter twice may replace
    // its fields with new objects, depending on scope.
    injectInstallModel(instance, installModelProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectDownloadProgressInterceptor(instance, downloadProgressInterceptorProvider.get());
  }

  /**
   * Each setter writes the lateinit field directly, so none of the three may be private.
   */
  public static void injectInstallModel(DownloadApkPresenter instance, InstallModel installModel) {
    // Stores the value as given, with no null check. Any problem shows up only when the presenter
    // reads the field.
    instance.installModel = installModel;
  }

  public static void injectAppConfig(DownloadApkPresenter instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectDownloadProgressInterceptor(DownloadApkPresenter instance,
      DownloadProgressInterceptor downloadProgressInterceptor) {
    instance.downloadProgressInterceptor = downloadProgressInterceptor;
  }
}
