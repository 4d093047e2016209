/*
 * Injects a NormalBetslipActivity of any tip type T that extends NormalTip. The injector holds
 * four providers and, on each injectMembers call, takes one value from each and writes it into the
 * activity. All four fields belong to ShakerActivity, so every write goes through
 * ShakerActivity_MembersInjector's static setters and this class adds no setters of its own.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;

import com.peldelio.lotterysupportlibrary.common.NormalTip;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * T only constrains the activity type at compile time; after erasure, injectors for different tip
 * types behave identically.
 */
public final class NormalBetslipActivity_MembersInjector<T extends NormalTip> implements MembersInjector<NormalBetslipActivity<T>> {

    private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;
    private final Provider<io.reactivex.Scheduler> ioSchedulerProvider;
    private final Provider<AnalyticsModel> analyticsModelProvider;
    private final Provider<UserModel> userModelProvider;

    public NormalBetslipActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
                                                  Provider<Scheduler> ioSchedulerProvider,
                                                  Provider<AnalyticsModel> analyticsModelProvider,
                                                  Provider<UserModel> userModelProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.analyticsModelProvider = analyticsModelProvider;
        this.userModelProvider = userModelProvider;
    }

    /**
     * Generic static factory: the caller's target type fixes T, and the four providers are passed
     * through unchanged and in the same order.
     */
    public static <T extends NormalTip> MembersInjector<NormalBetslipActivity<T>> create(
            Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AnalyticsModel> analyticsModelProvider,
            Provider<UserModel> userModelProvider) {
        return new NormalBetslipActivity_MembersInjector<>(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider);
    }

    @Override
    public void injectMembers(NormalBetslipActivity<T> instance) {
        // Main scheduler first, then io, analytics and user; the main and io values land in
        // different fields only because of which provider was passed in which position.
        ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
        // Only these four fields are set; any other state in the activity is left as it is.
        ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    }

}
