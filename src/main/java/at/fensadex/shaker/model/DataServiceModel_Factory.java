/*
 * Builds DataServiceModel objects for Dagger: each get call resolves a LotteryDataService from the
 * stored provider and hands it to a new model.
 */
package at.fensadex.shaker.model;

import com.peldelio.lotterysupportlibrary.lotterydataservice.LotteryDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataServiceModel_Factory implements Factory<DataServiceModel> {
  private final Provider<LotteryDataService> serviceProvider;

  public DataServiceModel_Factory(Provider<LotteryDataService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DataServiceModel get() {
    return provideInstance(serviceProvider);
  }

  public static DataServiceModel provideInstance(Provider<LotteryDataService> serviceProvider) {
    return new DataServiceModel(serviceProvider.get());
  }

  public static DataServiceModel_Factory create(Provider<LotteryDataService> serviceProvider) {
    return new DataServiceModel_Factory(serviceProvider);
  }

  /**
   * Direct construction path for callers that already hold a LotteryDataService.
   */
  public static DataServiceModel newDataServiceModel(LotteryDataService service) {
    return new DataServiceModel(service);
  }
}
