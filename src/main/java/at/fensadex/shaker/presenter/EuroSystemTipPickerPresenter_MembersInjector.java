/*
 * Supplies the game data provider and resource model to an existing EuroSystemTipPickerPresenter.
 * Each injectMembers call resolves both Providers and forwards the values to
 * BaseTipPickerPresenter_MembersInjector, repeating what the factory does after construction.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EuroSystemTipPickerPresenter_MembersInjector implements MembersInjector<EuroSystemTipPickerPresenter> {
  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  public EuroSystemTipPickerPresenter_MembersInjector(
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    this.gameDataProvider = gameDataProvider;
    this.resourceModelProvider = resourceModelProvider;
  }

  public static MembersInjector<EuroSystemTipPickerPresenter> create(
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    return new EuroSystemTipPickerPresenter_MembersInjector(gameDataProvider, resourceModelProvider);
  }

  @Override
  public void injectMembers(EuroSystemTipPickerPresenter instance) {
    // These two calls must stay in line with the factory's provideInstance; a dependency added to
    // the base presenter needs a call in both classes.
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
  }
}
