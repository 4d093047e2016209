/*
 * Sets the games-data and resource-model dependencies on an existing NormalTipPickerPresenter
 * through the static helpers of BaseTipPickerPresenter_MembersInjector, resolving both providers
 * on each injectMembers call.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;

import com.peldelio.lotterysupportlibrary.common.NormalTip;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameter only matches the presenter's generic signature; no injection step depends on
 * it.
 */
public final class NormalTipPickerPresenter_MembersInjector<T extends NormalTip>
    implements MembersInjector<NormalTipPickerPresenter<T>> {
  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  public NormalTipPickerPresenter_MembersInjector(
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    this.gameDataProvider = gameDataProvider;
    this.resourceModelProvider = resourceModelProvider;
  }

  public static <T extends NormalTip> MembersInjector<NormalTipPickerPresenter<T>> create(
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    return new NormalTipPickerPresenter_MembersInjector<T>(
        gameDataProvider, resourceModelProvider);
  }

  /**
   * Games data is injected before the resource model, so a failing resource provider leaves games
   * data already set.
   */
  @Override
  public void injectMembers(NormalTipPickerPresenter<T> instance) {
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(
        instance, gameDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(
        instance, resourceModelProvider.get());
  }
}
