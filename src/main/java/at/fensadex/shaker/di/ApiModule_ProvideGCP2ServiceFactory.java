/*
 * Supplies the GCP2Service from the module. The factory holds only the module and calls
 * provideGCP2Service on every get(), keeping no instance of its own.
 */
package at.fensadex.shaker.di;

import com.peldelio.lotterysupportlibrary.gcpv2service.GCP2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGCP2ServiceFactory implements Factory<GCP2Service> {
  private final ApiModule module;

  public ApiModule_ProvideGCP2ServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GCP2Service get() {
    return provideInstance(module);
  }

  public static GCP2Service provideInstance(ApiModule module) {
    return proxyProvideGCP2Service(module);
  }

  public static ApiModule_ProvideGCP2ServiceFactory create(ApiModule module) {
    return new ApiModule_ProvideGCP2ServiceFactory(module);
  }

  /**
   * A null service from the module is stopped by a NullPointerException with the message below.
   */
  public static GCP2Service proxyProvideGCP2Service(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideGCP2Service(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
