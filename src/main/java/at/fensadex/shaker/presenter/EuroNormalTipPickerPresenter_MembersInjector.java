/*
 * Supplies the game data provider and resource model to an EuroNormalTipPickerPresenter that
 * already exists. Each injectMembers call resolves both Providers and passes the results to
 * BaseTipPickerPresenter_MembersInjector, the same two steps the factory runs after construction.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EuroNormalTipPickerPresenter_MembersInjector implements MembersInjector<EuroNormalTipPickerPresenter> {
  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  public EuroNormalTipPickerPresenter_MembersInjector(
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    this.gameDataProvider = gameDataProvider;
    this.resourceModelProvider = resourceModelProvider;
  }

  public static MembersInjector<EuroNormalTipPickerPresenter> create(
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    return new EuroNormalTipPickerPresenter_MembersInjector(gameDataProvider, resourceModelProvider);
  }

  @Override
  public void injectMembers(EuroNormalTipPickerPresenter instance) {
    // Delegating to the base-class injector keeps storage details out of this class; a new base
    // dependency needs a matching call here and in the factory.
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
  }
}
