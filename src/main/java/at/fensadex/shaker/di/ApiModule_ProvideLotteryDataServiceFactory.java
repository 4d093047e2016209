/*
 * Supplies the LotteryDataService from the module. Because the factory keeps only the module,
 * every get() calls provideLotteryDataService anew and returns whatever that method gives.
 */
package at.fensadex.shaker.di;

import com.peldelio.lotterysupportlibrary.lotterydataservice.LotteryDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideLotteryDataServiceFactory implements Factory<LotteryDataService> {
  private final ApiModule module;

  public ApiModule_ProvideLotteryDataServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LotteryDataService get() {
    return provideInstance(module);
  }

  public static LotteryDataService provideInstance(ApiModule module) {
    return proxyProvideLotteryDataService(module);
  }

  public static ApiModule_ProvideLotteryDataServiceFactory create(ApiModule module) {
    return new ApiModule_ProvideLotteryDataServiceFactory(module);
  }

  /**
   * checkNotNull raises a NullPointerException with the message below when the module yields null,
   * so no null service is handed out.
   */
  public static LotteryDataService proxyProvideLotteryDataService(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideLotteryDataService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
