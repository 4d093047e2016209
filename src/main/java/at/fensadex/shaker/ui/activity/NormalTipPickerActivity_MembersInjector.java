/*
 * Injects a NormalTipPickerActivity for a tip type T bounded by NormalTip. Four providers are kept
 * in final fields; injectMembers takes one value from each and hands it to
 * ShakerActivity_MembersInjector's static setters, so the only state filled in is the four
 * inherited ShakerActivity fields. This class defines no setters and no fields of the activity
 * itself.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;

import com.peldelio.lotterysupportlibrary.common.NormalTip;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * The type parameter exists for type checking only; the runtime behaviour is the same whatever tip
 * type is chosen.
 */
public final class NormalTipPickerActivity_MembersInjector<T extends NormalTip> implements MembersInjector<NormalTipPickerActivity<T>> {

    private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;
    private final Provider<io.reactivex.Scheduler> ioSchedulerProvider;
    private final Provider<AnalyticsModel> analyticsModelProvider;
    private final Provider<UserModel> userModelProvider;

    public NormalTipPickerActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
                                                   Provider<Scheduler> ioSchedulerProvider,
                                                   Provider<AnalyticsModel> analyticsModelProvider,
                                                   Provider<UserModel> userModelProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.analyticsModelProvider = analyticsModelProvider;
        this.userModelProvider = userModelProvider;
    }

    /**
     * T is inferred from where the result is used, so one factory serves every tip type without
     * casts.
     */
    public static <T extends NormalTip> MembersInjector<NormalTipPickerActivity<T>> create(
            Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
            Provider<UserModel> userModelProvider) {
        return new NormalTipPickerActivity_MembersInjector<>(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider);
    }

    @Override
    public void injectMembers(NormalTipPickerActivity<T> instance) {
        // The setters take ShakerActivity, so this call compiles only because
        // NormalTipPickerActivity<T> is a ShakerActivity subtype.
        ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
        // Each provider is asked once per injectMembers call; a null result is stored without any
        // check.
        ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    }

}
