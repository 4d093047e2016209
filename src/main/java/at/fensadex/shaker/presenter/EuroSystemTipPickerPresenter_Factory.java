/*
 * Builds EuroSystemTipPickerPresenter objects for Dagger from four stored Providers. get()
 * delegates to provideInstance, which resolves the I/O and main schedulers for the constructor,
 * then passes the new object to BaseTipPickerPresenter_MembersInjector to set the game data
 * provider and resource model, giving a new presenter on each call. create wraps the providers,
 * and newEuroSystemTipPickerPresenter only calls the constructor.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EuroSystemTipPickerPresenter_Factory implements Factory<EuroSystemTipPickerPresenter> {
  /**
   * Both scheduler providers have the same type, so a swap of the I/O and main arguments in any
   * call below would compile without complaint.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  public EuroSystemTipPickerPresenter_Factory(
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
  public EuroSystemTipPickerPresenter get() {
    return provideInstance(ioSchedulerProvider, mainSchedulerProvider, gameDataProvider, resourceModelProvider);
  }

  public static EuroSystemTipPickerPresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    // The presenter exists before its game data provider and resource model are set, so its
    // constructor must not depend on either of them.
    EuroSystemTipPickerPresenter instance = new EuroSystemTipPickerPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    return instance;
  }

  public static EuroSystemTipPickerPresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    return new EuroSystemTipPickerPresenter_Factory(ioSchedulerProvider, mainSchedulerProvider, gameDataProvider, resourceModelProvider);
  }

  /**
   * No injection is performed here; the caller has to run
   * EuroSystemTipPickerPresenter_MembersInjector afterwards to supply the game data provider and
   * resource model.
   */
  public static EuroSystemTipPickerPresenter newEuroSystemTipPickerPresenter(Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new EuroSystemTipPickerPresenter(ioScheduler, mainScheduler);
  }
}
