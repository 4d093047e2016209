/*
 * Fills the dependency fields of a LottoSystemTipPickerActitvity from five javax.inject providers.
 * The providers are passed in once, through create or the constructor, and kept in final fields.
 * Each injectMembers call then asks every provider for one value and writes it into the activity.
 * The four fields inherited from ShakerActivity are set through the static setters of
 * ShakerActivity_MembersInjector, which accept this activity because it is a ShakerActivity
 * subtype; the presenter is set through this class's own setter.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.LottoSystemTipPickerPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LottoSystemTipPickerActitvity_MembersInjector implements MembersInjector<LottoSystemTipPickerActitvity> {

    /**
     * Both scheduler providers have the type Provider<Scheduler>, so only their position tells
     * main from io; passing them in swapped order still compiles.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<AnalyticsModel> analyticsModelProvider;
    private final Provider<UserModel> userModelProvider;
    private final Provider<LottoSystemTipPickerPresenter> presenterProvider;

    public LottoSystemTipPickerActitvity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
                                                         Provider<Scheduler> ioSchedulerProvider,
                                                         Provider<AnalyticsModel> analyticsModelProvider,
                                                         Provider<UserModel> userModelProvider,
                                                         Provider<LottoSystemTipPickerPresenter> presenterProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.analyticsModelProvider = analyticsModelProvider;
        this.userModelProvider = userModelProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory returning the injector as the MembersInjector interface; it only forwards its
     * arguments to the constructor in the same order.
     */
    public static MembersInjector<LottoSystemTipPickerActitvity> create(Provider<Scheduler> mainSchedulerProvider,
                                                                Provider<Scheduler> ioSchedulerProvider,
                                                                Provider<AnalyticsModel> analyticsModelProvider,
                                                                Provider<UserModel> userModelProvider,
                                                                Provider<LottoSystemTipPickerPresenter> presenterProvider) {
        return new LottoSystemTipPickerActitvity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
    }

    @Override
    public void injectMembers(LottoSystemTipPickerActitvity instance) {
        // Each provider's get is called once per injection, and its argument is evaluated before
        // the setter runs, so with a null instance the main scheduler provider is still consulted
        // before the NullPointerException.
        ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
        ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
        // The presenter is written last, after all base-class fields; values are stored exactly as
        // the providers return them, null included.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Being static, it can set the presenter on an activity without an injector instance; the
     * direct field write needs presenter to be non-private and visible from this package.
     */
    public static void injectPresenter(LottoSystemTipPickerActitvity instance, LottoSystemTipPickerPresenter presenter) {
        instance.presenter = presenter;
    }
}
