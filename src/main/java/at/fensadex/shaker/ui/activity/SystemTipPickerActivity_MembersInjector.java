/*
 * Injects a SystemTipPickerActivity from four providers kept in final fields. Each injectMembers
 * call asks every provider once and passes the result to ShakerActivity_MembersInjector's static
 * setters, so the only state written is the four inherited ShakerActivity fields. No setters or
 * extra fields are added here.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SystemTipPickerActivity_MembersInjector implements MembersInjector<SystemTipPickerActivity> {

    /**
     * Main and io are told apart only by their position in the constructor, because the compiler
     * sees two identical types.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<AnalyticsModel> analyticsModelProvider;
    private final Provider<UserModel> userModelProvider;

    public SystemTipPickerActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
                                                      Provider<Scheduler> ioSchedulerProvider,
                                                      Provider<AnalyticsModel> analyticsModelProvider,
                                                      Provider<UserModel> userModelProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.analyticsModelProvider = analyticsModelProvider;
        this.userModelProvider = userModelProvider;
    }

    /**
     * Each call creates a new injector; callers that reuse one must hold on to the returned
     * instance.
     */
    public static MembersInjector<SystemTipPickerActivity> create(Provider<Scheduler> mainSchedulerProvider,
                                                                Provider<Scheduler> ioSchedulerProvider,
                                                                Provider<AnalyticsModel> analyticsModelProvider,
                                                                Provider<UserModel> userModelProvider) {
        return new SystemTipPickerActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider);
    }

    @Override
    public void injectMembers(SystemTipPickerActivity instance) {
        // The base-class setters accept this activity because SystemTipPickerActivity is a
        // ShakerActivity subtype.
        ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
        // Values are stored exactly as returned, null included; no check is made on any of the
        // four.
        ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    }

}
