/*
 * Fills in the games data provider and resource model of an existing
 * LottoSystemTipPickerPresenter. The constructor or create() stores both providers, and
 * injectMembers() reads each one and passes it to BaseTipPickerPresenter_MembersInjector, in the
 * same order as LottoSystemTipPickerPresenter_Factory.provideInstance.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.ResourceModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LottoSystemTipPickerPresenter_MembersInjector implements MembersInjector<LottoSystemTipPickerPresenter> {
  private final Provider<GamesDataProvider> gameDataProvider;

  private final Provider<ResourceModel> resourceModelProvider;

  public LottoSystemTipPickerPresenter_MembersInjector(Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    this.gameDataProvider = gameDataProvider;
    this.resourceModelProvider = resourceModelProvider;
  }

  public static MembersInjector<LottoSystemTipPickerPresenter> create(
      Provider<GamesDataProvider> gameDataProvider,
      Provider<ResourceModel> resourceModelProvider) {
    return new LottoSystemTipPickerPresenter_MembersInjector(gameDataProvider, resourceModelProvider);
  }

  /**
   * Schedulers are not set here because they belong to the constructor; each call reads both
   * providers again.
   */
  @Override
  public void injectMembers(LottoSystemTipPickerPresenter instance) {
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(instance, gameDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
  }
}
