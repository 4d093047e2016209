/*
 * Supplies the gluecksboteappservice AppService, a different type from the shakerappservice
 * AppService despite the same simple name. Each get() calls providesGluecksboteAppService again.
 */
package at.fensadex.shaker.di;

import com.peldelio.lotterysupportlibrary.gluecksboteappservice.AppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesGluecksboteAppServiceFactory implements Factory<AppService> {
  private final ApiModule module;

  public ApiModule_ProvidesGluecksboteAppServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AppService get() {
    return provideInstance(module);
  }

  public static AppService provideInstance(ApiModule module) {
    return proxyProvidesGluecksboteAppService(module);
  }

  public static ApiModule_ProvidesGluecksboteAppServiceFactory create(ApiModule module) {
    return new ApiModule_ProvidesGluecksboteAppServiceFactory(module);
  }

  /**
   * A null service from the module is rejected here with a NullPointerException carrying the
   * message below.
   */
  public static AppService proxyProvidesGluecksboteAppService(ApiModule instance) {
    return Preconditions.checkNotNull(instance.providesGluecksboteAppService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
