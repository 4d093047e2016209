/*
 * Builds EuroNormalTipPickerPresenter objects for Dagger from four javax.inject Providers kept in
 * final fields. Each get() goes through provideInstance, which resolves both schedulers into the
 * constructor and then hands the new object to BaseTipPickerPresenter_MembersInjector for the game
 * data provider and resource model, so every call yields a fresh presenter. create wraps the
 * providers in a factory, while newEuroNormalTipPickerPresenter runs only the constructor.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EuroNormalTipPickerPresenter_Factory implements Factory<EuroNormalTipPickerPresenter> {
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only parameter position tells
   * the I/O one from the main one; swapping them in a call would still compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  public EuroNormalTipPickerPresenter_Factory(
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
  public EuroNormalTipPickerPresenter get() {
    return provideInstance(ioSchedulerProvider, mainSchedulerProvider, gameDataProvider, resourceModelProvider);
  }

  public static EuroNormalTipPickerPresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    // Injection happens after the constructor returns, so anything the two injector calls below
    // set is not yet available to code inside the presenter's constructor.
    EuroNormalTipPickerPresenter instance = new EuroNormalTipPickerPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    return instance;
  }

  public static EuroNormalTipPickerPresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    return new EuroNormalTipPickerPresenter_Factory(ioSchedulerProvider, mainSchedulerProvider, gameDataProvider, resourceModelProvider);
  }

  /**
   * The two injector calls are skipped here, so a caller must apply
   * EuroNormalTipPickerPresenter_MembersInjector to supply the game data provider and resource
   * model.
   */
  public static EuroNormalTipPickerPresenter newEuroNormalTipPickerPresenter(
      Scheduler ioScheduler, Scheduler mainScheduler) {
    return new EuroNormalTipPickerPresenter(ioScheduler, mainScheduler);
  }
}
