/*
 * Supplies the GCP3Service from the module. It stores only the module reference and calls
 * provideGCP3Service each time get() runs, with no caching here.
 */
package at.fensadex.shaker.di;

import com.peldelio.lotterysupportlibrary.gcpv3service.GCP3Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGCP3ServiceFactory implements Factory<GCP3Service> {
  private final ApiModule module;

  public ApiModule_ProvideGCP3ServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GCP3Service get() {
    return provideInstance(module);
  }

  public static GCP3Service provideInstance(ApiModule module) {
    return proxyProvideGCP3Service(module);
  }

  public static ApiModule_ProvideGCP3ServiceFactory create(ApiModule module) {
    return new ApiModule_ProvideGCP3ServiceFactory(module);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the message below.
   */
  public static GCP3Service proxyProvideGCP3Service(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideGCP3Service(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
