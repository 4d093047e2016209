/*
 * Builds MainPresenter instances for the injection framework, keeping one Provider per constructor
 * argument and resolving none of them until an instance is requested. get() forwards the stored
 * providers to provideInstance, which calls each provider's get() and passes the results by
 * position to the MainPresenter constructor. create wraps a set of providers in a new factory.
 * newMainPresenter takes values that are already resolved and bypasses the providers entirely.
 */
package at.fensadex.shaker.presenter;

import android.content.pm.PackageInfo;

import at.fensadex.shaker.model.AppConfig;
import at.fensadex.shaker.model.BannerModel;
import at.fensadex.shaker.model.EncryptedSharedPreferences;
import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.PushModel;
import at.fensadex.shaker.model.UserModel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Shares the type Provider<Scheduler> with mainSchedulerProvider, so only argument position
   * tells the IO scheduler from the main one; swapping the two compiles but gives the presenter
   * the wrong schedulers.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<String> installationIdProvider;

  private final Provider<BannerModel> bannerModelProvider;

  private final Provider<GamesDataProvider> gamesDataProvider;

  private final Provider<EncryptedSharedPreferences> sharedPreferencesProvider;

  private final Provider<PushModel> pushModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<PackageInfo> packageInfoProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() or provideInstance runs.
   */
  public MainPresenter_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<String> installationIdProvider,
      Provider<BannerModel> bannerModelProvider,
      Provider<GamesDataProvider> gamesDataProvider,
      Provider<EncryptedSharedPreferences> sharedPreferencesProvider,
      Provider<PushModel> pushModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PackageInfo> packageInfoProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.installationIdProvider = installationIdProvider;
    this.bannerModelProvider = bannerModelProvider;
    this.gamesDataProvider = gamesDataProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.pushModelProvider = pushModelProvider;
    this.userModelProvider = userModelProvider;
    this.appConfigProvider = appConfigProvider;
    this.packageInfoProvider = packageInfoProvider;
  }

  /**
   * Every call resolves every provider again, so whether two presenters share a BannerModel or
   * UserModel depends only on what those providers return, not on this factory.
   */
  @Override
  public MainPresenter get() {
    return provideInstance(
        ioSchedulerProvider,
        mainSchedulerProvider,
        installationIdProvider,
        bannerModelProvider,
        gamesDataProvider,
        sharedPreferencesProvider,
        pushModelProvider,
        userModelProvider,
        appConfigProvider,
        packageInfoProvider);
  }

  /**
   * Static, so code holding the providers can build a presenter without a factory instance; Java
   * evaluates the arguments left to right, so a provider that throws stops construction before the
   * constructor runs.
   */
  public static MainPresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<String> installationIdProvider,
      Provider<BannerModel> bannerModelProvider,
      Provider<GamesDataProvider> gamesDataProvider,
      Provider<EncryptedSharedPreferences> sharedPreferencesProvider,
      Provider<PushModel> pushModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PackageInfo> packageInfoProvider) {
    // Argument order must match the MainPresenter constructor exactly; no null check is made here,
    // so whatever a provider returns is passed through.
    return new MainPresenter(
        ioSchedulerProvider.get(),
        mainSchedulerProvider.get(),
        installationIdProvider.get(),
        bannerModelProvider.get(),
        gamesDataProvider.get(),
        sharedPreferencesProvider.get(),
        pushModelProvider.get(),
        userModelProvider.get(),
        appConfigProvider.get(),
        packageInfoProvider.get());
  }

  /**
   * Builds a new factory on every call, with no caching, so two calls with the same providers give
   * two independent factories.
   */
  public static MainPresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<String> installationIdProvider,
      Provider<BannerModel> bannerModelProvider,
      Provider<GamesDataProvider> gamesDataProvider,
      Provider<EncryptedSharedPreferences> sharedPreferencesProvider,
      Provider<PushModel> pushModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PackageInfo> packageInfoProvider) {
    return new MainPresenter_Factory(
        ioSchedulerProvider,
        mainSchedulerProvider,
        installationIdProvider,
        bannerModelProvider,
        gamesDataProvider,
        sharedPreferencesProvider,
        pushModelProvider,
        userModelProvider,
        appConfigProvider,
        packageInfoProvider);
  }

  /**
   * For callers that already hold the ten dependencies; the positional order is the same as in
   * provideInstance.
   */
  public static MainPresenter newMainPresenter(
      Scheduler ioScheduler,
      Scheduler mainScheduler,
      String installationId,
      BannerModel bannerModel,
      GamesDataProvider gamesDataProvider,
      EncryptedSharedPreferences sharedPreferences,
      PushModel pushModel,
      UserModel userModel,
      AppConfig appConfig,
      PackageInfo packageInfo) {
    return new MainPresenter(
        ioScheduler,
        mainScheduler,
        installationId,
        bannerModel,
        gamesDataProvider,
        sharedPreferences,
        pushModel,
        userModel,
        appConfig,
        packageInfo);
  }
}
