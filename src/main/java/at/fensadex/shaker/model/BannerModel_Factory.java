/*
 * Builds BannerModel objects for Dagger by resolving an AppService from the stored provider on
 * every get call and passing it to a new model.
 */
package at.fensadex.shaker.model;

import com.peldelio.lotterysupportlibrary.shakerappservice.AppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerModel_Factory implements Factory<BannerModel> {
  private final Provider<AppService> serviceProvider;

  public BannerModel_Factory(Provider<AppService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BannerModel get() {
    return provideInstance(serviceProvider);
  }

  public static BannerModel provideInstance(Provider<AppService> serviceProvider) {
    return new BannerModel(serviceProvider.get());
  }

  public static BannerModel_Factory create(Provider<AppService> serviceProvider) {
    return new BannerModel_Factory(serviceProvider);
  }

  /**
   * Direct construction with a service already in hand, without any provider.
   */
  public static BannerModel newBannerModel(AppService service) {
    return new BannerModel(service);
  }
}
