/*
 * Supplies a generic tip picker activity with its main and io schedulers, an analytics model and a
 * user model. Construction only keeps the four providers. Each injectMembers call pulls one value
 * from each provider in a fixed order and hands it to ShakerActivity_MembersInjector.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.contract.BaseTipPickerContract;
import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;

import com.peldelio.lotterysupportlibrary.common.Tip;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BaseTipPickerActivity_MembersInjector<T extends Tip, V extends BaseTipPickerContract.View> implements MembersInjector<BaseTipPickerActivity<T, V>> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Providers are stored without a null check, so a null argument only fails, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public BaseTipPickerActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
      Provider<UserModel> userModelProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.userModelProvider = userModelProvider;
  }

  /**
   * Equivalent to the constructor with the same four arguments in the same order. T and V are
   * inferred from the call site and have no effect on what is injected.
   */
  public static <T extends Tip, V extends BaseTipPickerContract.View> MembersInjector<BaseTipPickerActivity<T, V>> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsModel> analyticsModelProvider, Provider<UserModel> userModelProvider) {
    return new BaseTipPickerActivity_MembersInjector<T, V>(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider);
  }

  @Override
  public void injectMembers(BaseTipPickerActivity<T, V> instance) {
    // The order is main scheduler, io scheduler, analytics, then user model; injecting two
    // activities makes eight get() calls in all.
    ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
  }
}
