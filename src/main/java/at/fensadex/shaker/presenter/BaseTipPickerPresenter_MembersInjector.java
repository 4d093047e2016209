/*
 * Injects the games data provider and the resource model into a BaseTipPickerPresenter.
 * injectMembers asks each of its two providers for a value and passes it to the matching static
 * setter, which assigns the presenter's field directly. Code that already holds the values can
 * call the setters without an instance.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.contract.BaseTipPickerContract;
import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;

import com.peldelio.lotterysupportlibrary.common.Tip;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the static setters for the two fields that BaseTipPickerPresenter declares. The tip picker
 * injectors and factories call these setters directly.
 */
public final class BaseTipPickerPresenter_MembersInjector<T extends Tip, V extends BaseTipPickerContract.View>
    implements MembersInjector<BaseTipPickerPresenter<T, V>> {
  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  public BaseTipPickerPresenter_MembersInjector(
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    this.gameDataProvider = gameDataProvider;
    this.resourceModelProvider = resourceModelProvider;
  }

  public static <T extends Tip, V extends BaseTipPickerContract.View> MembersInjector<BaseTipPickerPresenter<T, V>> create(
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    return new BaseTipPickerPresenter_MembersInjector<T, V>(gameDataProvider, resourceModelProvider);
  }

  @Override
  public void injectMembers(BaseTipPickerPresenter<T, V> instance) {
    // Games data is set before resources. Each provider is asked again on every call, so provider
    // scoping decides whether presenters share these values.
    injectGameDataProvider(instance, gameDataProvider.get());
    injectResourceModel(instance, resourceModelProvider.get());
  }

  public static <T extends Tip, V extends BaseTipPickerContract.View> void injectGameDataProvider(
      BaseTipPickerPresenter<T, V> instance, GamesDataProvider gameDataProvider) {
    // Stores the value as given, with no null check. The same applies to the resource model setter
    // below.
    instance.gameDataProvider = gameDataProvider;
  }

  public static <T extends Tip, V extends BaseTipPickerContract.View> void injectResourceModel(
      BaseTipPickerPresenter<T, V> instance, ResourceModel resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
