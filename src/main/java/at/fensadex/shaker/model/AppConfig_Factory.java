/*
 * Builds AppConfig objects for Dagger from three providers: one for SharedPreferences, one for the
 * platform service and one for the package info. get resolves all three on every call and creates
 * a new AppConfig. The factory itself keeps no instance between calls.
 */
package at.fensadex.shaker.model;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.peldelio.lotterysupportlibrary.platformservice.PlatformService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfig_Factory implements Factory<AppConfig> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<PackageInfo> packageInfoProvider;

  public AppConfig_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlatformService> platformServiceProvider, Provider<PackageInfo> packageInfoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.platformServiceProvider = platformServiceProvider;
    this.packageInfoProvider = packageInfoProvider;
  }

  @Override
  public AppConfig get() {
    return provideInstance(
        sharedPreferencesProvider, platformServiceProvider, packageInfoProvider);
  }

  /**
   * Resolves the providers in constructor order: preferences, platform service, then package info.
   */
  public static AppConfig provideInstance(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlatformService> platformServiceProvider, Provider<PackageInfo> packageInfoProvider) {
    return new AppConfig(
        sharedPreferencesProvider.get(), platformServiceProvider.get(), packageInfoProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static AppConfig_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlatformService> platformServiceProvider, Provider<PackageInfo> packageInfoProvider) {
    return new AppConfig_Factory(
        sharedPreferencesProvider, platformServiceProvider, packageInfoProvider);
  }

  /**
   * Builds with values already resolved and bypasses the providers.
   */
  public static AppConfig newAppConfig(
      SharedPreferences sharedPreferences,
      PlatformService platformService,
      PackageInfo packageInfo) {
    return new AppConfig(sharedPreferences, platformService, packageInfo);
  }
}
