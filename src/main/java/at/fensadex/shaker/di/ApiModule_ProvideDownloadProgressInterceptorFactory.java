/*
 * Supplies the DownloadProgressInterceptor from the module. Each get() calls
 * provideDownloadProgressInterceptor afresh, so this factory does not decide whether consumers
 * share one interceptor; only the module method's return value does.
 */
package at.fensadex.shaker.di;

import at.fensadex.shaker.api.utils.DownloadProgressInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideDownloadProgressInterceptorFactory implements Factory<DownloadProgressInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideDownloadProgressInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public DownloadProgressInterceptor get() {
    return provideInstance(module);
  }

  public static DownloadProgressInterceptor provideInstance(ApiModule module) {
    return proxyProvideDownloadProgressInterceptor(module);
  }

  public static ApiModule_ProvideDownloadProgressInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideDownloadProgressInterceptorFactory(module);
  }

  /**
   * checkNotNull turns a null interceptor from the module into a NullPointerException with the
   * message below.
   */
  public static DownloadProgressInterceptor proxyProvideDownloadProgressInterceptor(
      ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideDownloadProgressInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
