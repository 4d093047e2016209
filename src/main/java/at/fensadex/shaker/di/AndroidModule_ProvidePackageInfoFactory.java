/*
 * Supplies the app's PackageInfo to injection. On every get() it pulls a Context from
 * appContextProvider and hands it, with the module, to providePackageInfo, without caching the
 * result. The static create and proxy methods let other code build the factory or call the module
 * method directly.
 */
package at.fensadex.shaker.di;

import android.content.Context;
import android.content.pm.PackageInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePackageInfoFactory implements Factory<PackageInfo> {
  private final AndroidModule module;

  private final Provider<Context> appContextProvider;

  public AndroidModule_ProvidePackageInfoFactory(AndroidModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PackageInfo get() {
    return provideInstance(module, appContextProvider);
  }

  public static PackageInfo provideInstance(AndroidModule module,
      Provider<Context> appContextProvider) {
    return proxyProvidePackageInfo(module, appContextProvider.get());
  }

  public static AndroidModule_ProvidePackageInfoFactory create(AndroidModule module,
      Provider<Context> appContextProvider) {
    return new AndroidModule_ProvidePackageInfoFactory(module, appContextProvider);
  }

  /**
   * If providePackageInfo returns null, checkNotNull throws a NullPointerException carrying the
   * message below, instead of passing null on to the consumer.
   */
  public static PackageInfo proxyProvidePackageInfo(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePackageInfo(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
