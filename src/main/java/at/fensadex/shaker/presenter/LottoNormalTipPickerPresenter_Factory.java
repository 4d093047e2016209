/*
 * Builds LottoNormalTipPickerPresenter objects. get() passes the four stored providers to
 * provideInstance, which constructs the presenter from the io and main schedulers and then sets
 * the games data provider and the resource model through BaseTipPickerPresenter_MembersInjector.
 * Unlike the betslip factories, this factory supplies no betslip, user or GCP model.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LottoNormalTipPickerPresenter_Factory implements Factory<LottoNormalTipPickerPresenter> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  public LottoNormalTipPickerPresenter_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.gameDataProvider = gameDataProvider;
    this.resourceModelProvider = resourceModelProvider;
  }

  @Override
  public LottoNormalTipPickerPresenter get() {
    // Each call asks all four providers again, so every presenter gets whatever those bindings
    // return at that moment.
    return provideInstance(ioSchedulerProvider, mainSchedulerProvider, gameDataProvider, resourceModelProvider);
  }

  public static LottoNormalTipPickerPresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    // Both parameters are Scheduler, so passing main before io would compile and silently swap
    // them; the two models are set only after the constructor returns.
    LottoNormalTipPickerPresenter instance = new LottoNormalTipPickerPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    return instance;
  }

  public static LottoNormalTipPickerPresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    return new LottoNormalTipPickerPresenter_Factory(
        ioSchedulerProvider,
        mainSchedulerProvider,
        gameDataProvider,
        resourceModelProvider);
  }

  /**
   * Runs the constructor alone; the games data provider and resource model stay unset until
   * LottoNormalTipPickerPresenter_MembersInjector.injectMembers or the base setters run.
   */
  public static LottoNormalTipPickerPresenter newLottoNormalTipPickerPresenter(Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new LottoNormalTipPickerPresenter(ioScheduler, mainScheduler);
  }
}
