/*
 * Creates UserModelImpl for the dependency graph: create stores six providers, and get() hands
 * them to provideInstance, which resolves them in declaration order and passes the values to the
 * UserModelImpl constructor in that same order. newUserModelImpl takes ready values instead of
 * providers. The factory keeps no state beside the providers, so each instance it returns is built
 * only from what they give at that call.
 */
package at.fensadex.shaker.model;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.peldelio.lotterysupportlibrary.platformservice.PlatformService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a UserModelImpl from six providers. Each get() asks every provider again; the component
 * wraps this factory in DoubleCheck, so only one UserModelImpl is ever built there.
 */
public final class UserModelImpl_Factory implements Factory<UserModelImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PlatformService> platformServiceProvider;

  /**
   * Any Provider<String> fits here. Only its position in the constructor marks it as the
   * installation id.
   */
  private final Provider<String> installationIdProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<PackageInfo> packageInfoProvider;

  private final Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved here; a provider that fails
   * does so only on a later get().
   */
  public UserModelImpl_Factory(
      Provider<Context> contextProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<String> installationIdProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<PackageInfo> packageInfoProvider,
      Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.platformServiceProvider = platformServiceProvider;
    this.installationIdProvider = installationIdProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.packageInfoProvider = packageInfoProvider;
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
  }

  @Override
  public UserModelImpl get() {
    return provideInstance(
        contextProvider,
        platformServiceProvider,
        installationIdProvider,
        ioSchedulerProvider,
        packageInfoProvider,
        encryptedSharedPreferencesProvider);
  }

  /**
   * Static so the model can be built from providers without a factory instance; Java evaluates the
   * arguments left to right, so the context is resolved first and the encrypted preferences last.
   */
  public static UserModelImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<String> installationIdProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<PackageInfo> packageInfoProvider,
      Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    return new UserModelImpl(
        contextProvider.get(),
        platformServiceProvider.get(),
        installationIdProvider.get(),
        ioSchedulerProvider.get(),
        packageInfoProvider.get(),
        encryptedSharedPreferencesProvider.get());
  }

  /**
   * Only wraps the providers; each call gives a new factory, though several factories may share
   * the same providers.
   */
  public static UserModelImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<String> installationIdProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<PackageInfo> packageInfoProvider,
      Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    return new UserModelImpl_Factory(
        contextProvider,
        platformServiceProvider,
        installationIdProvider,
        ioSchedulerProvider,
        packageInfoProvider,
        encryptedSharedPreferencesProvider);
  }

  /**
   * Bypasses the providers: every argument goes straight to the constructor, so the caller must
   * supply the installation id string in the third position.
   */
  public static UserModelImpl newUserModelImpl(
      Context context,
      PlatformService platformService,
      String installationId,
      Scheduler ioScheduler,
      PackageInfo packageInfo,
      EncryptedSharedPreferences encryptedSharedPreferences) {
    return new UserModelImpl(
        context, platformService, installationId, ioScheduler, packageInfo, encryptedSharedPreferences);
  }
}
