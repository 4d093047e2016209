/*
 * Injects a SystemTipOverviewActivity from four providers held in final fields. injectMembers
 * reads one value from each provider and writes it through ShakerActivity_MembersInjector's static
 * setters, so only the four fields declared on ShakerActivity are set. The class has no setters of
 * its own and reads nothing back.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SystemTipOverviewActivity_MembersInjector implements MembersInjector<SystemTipOverviewActivity> {

    /**
     * Position is the only thing that separates the main scheduler provider from the io one, since
     * both have the same type.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<AnalyticsModel> analyticsModelProvider;
    private final Provider<UserModel> userModelProvider;

    public SystemTipOverviewActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
                                                      Provider<Scheduler> ioSchedulerProvider,
                                                      Provider<AnalyticsModel> analyticsModelProvider,
                                                      Provider<UserModel> userModelProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.analyticsModelProvider = analyticsModelProvider;
        this.userModelProvider = userModelProvider;
    }

    /**
     * Static factory that hands the four providers to the constructor unchanged and returns a new
     * injector.
     */
    public static MembersInjector<SystemTipOverviewActivity> create(Provider<Scheduler> mainSchedulerProvider,
                                                                Provider<Scheduler> ioSchedulerProvider,
                                                                Provider<AnalyticsModel> analyticsModelProvider,
                                                                Provider<UserModel> userModelProvider) {
        return new SystemTipOverviewActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider);
    }

    @Override
    public void injectMembers(SystemTipOverviewActivity instance) {
        // The argument is evaluated before the setter, so with a null instance the main scheduler
        // provider still runs once before the NullPointerException.
        ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
        // The user model is written last; nothing else in the activity is changed by this method.
        ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    }

}
