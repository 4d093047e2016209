/*
 * Sets games data and the resource model on an existing SystemTipPickerPresenter through the
 * BaseTipPickerPresenter_MembersInjector helpers, the same path that the normal tip picker
 * injector uses.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Not generic, unlike the normal tip picker injector, but it performs the same injection steps.
 */
public final class SystemTipPickerPresenter_MembersInjector
    implements MembersInjector<SystemTipPickerPresenter> {
  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  public SystemTipPickerPresenter_MembersInjector(
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    this.gameDataProvider = gameDataProvider;
    this.resourceModelProvider = resourceModelProvider;
  }

  public static MembersInjector<SystemTipPickerPresenter> create(
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    return new SystemTipPickerPresenter_MembersInjector(
        gameDataProvider, resourceModelProvider);
  }

  /**
   * Both providers are resolved on every call; games data goes first, so a failing resource
   * provider still leaves games data set.
   */
  @Override
  public void injectMembers(SystemTipPickerPresenter instance) {
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(
        instance, gameDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(
        instance, resourceModelProvider.get());
  }
}
