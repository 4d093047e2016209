/*
 * Builds ProductCategorieModel objects for Dagger: each get call resolves an AppService from the
 * stored provider and hands it to a new model.
 */
package at.fensadex.shaker.model;

import com.peldelio.lotterysupportlibrary.shakerappservice.AppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCategorieModel_Factory implements Factory<ProductCategorieModel> {
  private final Provider<AppService> serviceProvider;

  public ProductCategorieModel_Factory(Provider<AppService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProductCategorieModel get() {
    return provideInstance(serviceProvider);
  }

  public static ProductCategorieModel provideInstance(Provider<AppService> serviceProvider) {
    return new ProductCategorieModel(serviceProvider.get());
  }

  /**
   * Only wraps the provider; no AppService is resolved until get is called.
   */
  public static ProductCategorieModel_Factory create(Provider<AppService> serviceProvider) {
    return new ProductCategorieModel_Factory(serviceProvider);
  }

  /**
   * Builds directly from an AppService already resolved.
   */
  public static ProductCategorieModel newProductCategorieModel(AppService service) {
    return new ProductCategorieModel(service);
  }
}
