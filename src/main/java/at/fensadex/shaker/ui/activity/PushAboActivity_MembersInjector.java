/*
 * Fills the dependency fields of a PushAboActivity from six providers held in final fields. After
 * building the injector through create or the constructor, a caller passes an activity to
 * injectMembers. That call asks each provider once and writes the results in a fixed order: the
 * four ShakerActivity fields through ShakerActivity_MembersInjector's static setters, then the
 * shared preferences and the presenter through this class's own setters. Nothing is validated or
 * read back.
 */
package at.fensadex.shaker.ui.activity;

import android.content.SharedPreferences;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.PushPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PushAboActivity_MembersInjector implements MembersInjector<PushAboActivity> {

    /**
     * The two scheduler providers are distinguished only by their position, because they have
     * identical types.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<AnalyticsModel> analyticsModelProvider;
    private final Provider<UserModel> userModelProvider;
    /**
     * The SharedPreferences provider sits between the user model and the presenter provider in
     * both the constructor and create; a positional caller must match that order.
     */
    private final Provider<SharedPreferences> sharedPrefsProvider;
    private final Provider<PushPresenter> presenterProvider;


    public PushAboActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
                                           Provider<Scheduler> ioSchedulerProvider,
                                           Provider<AnalyticsModel> analyticsModelProvider,
                                           Provider<UserModel> userModelProvider,
                                           Provider<SharedPreferences> sharedPrefsProvider,
                                           Provider<PushPresenter> presenterProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.analyticsModelProvider = analyticsModelProvider;
        this.userModelProvider = userModelProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Forwards all six providers unchanged to the constructor and returns a new injector each
     * time.
     */
    public static MembersInjector<PushAboActivity> create(Provider<Scheduler> mainSchedulerProvider,
                                                          Provider<Scheduler> ioSchedulerProvider,
                                                          Provider<AnalyticsModel> analyticsModelProvider,
                                                          Provider<UserModel> userModelProvider,
                                                          Provider<SharedPreferences> sharedPrefsProvider,
                                                          Provider<PushPresenter> presenterProvider) {
        return new PushAboActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider,
                sharedPrefsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PushAboActivity instance) {
        // The setters called here are typed to ShakerActivity, which works only because
        // PushAboActivity extends it.
        ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
        ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
        // Shared preferences are written before the presenter; no step here reads either field, so
        // the order affects only when each provider runs.
        injectSharedPrefs(instance, sharedPrefsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static setter with a plain field write; sharedPrefs must be non-private and visible from
     * this package.
     */
    public static void injectSharedPrefs(PushAboActivity instance, SharedPreferences sharedPrefs) {
        instance.sharedPrefs = sharedPrefs;
    }

    /**
     * Static setter mirroring injectSharedPrefs; a null presenter is stored without complaint.
     */
    public static void injectPresenter(PushAboActivity instance, PushPresenter presenter) {
        instance.presenter = presenter;
    }

}
