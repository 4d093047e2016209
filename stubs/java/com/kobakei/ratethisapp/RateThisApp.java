/*
 * Stand-in for com.kobakei.ratethisapp.RateThisApp (not served here): a small working
 * replacement of the "rate this app" counter, written from the app's calls.
 *
 * init(Config) sets the thresholds. onCreate(context) is called on each launch of the home
 * screen: it stores the install date on the first call and counts the launch, in the
 * SharedPreferences PREFS_NAME (keys KEY_INSTALL_DATE, KEY_LAUNCH_TIMES, KEY_OPT_OUT; a test may
 * write them before the launch to stand for an older install). shouldShowRateDialog() is true
 * once both the days since install and the launch count have reached the Config's numbers,
 * unless stopRateDialog(context) was called, which stops it for good.
 */
package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class RateThisApp {

    public static final String PREFS_NAME = "RateThisApp";
    public static final String KEY_INSTALL_DATE = "rta_install_date";
    public static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    public static final String KEY_OPT_OUT = "rta_opt_out";

    /** Until init: due after 7 days and 10 launches. */
    private static Config config = new Config(7, 10);

    private static long installDate = -1;
    private static int launchTimes;
    private static boolean optOut;

    private RateThisApp() {
    }

    public static void init(Config newConfig) {
        if (newConfig != null) {
            config = newConfig;
        }
    }

    /** Counts a launch; the first call ever also stores the install date. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        long date = prefs.getLong(KEY_INSTALL_DATE, -1);
        if (date < 0) {
            date = System.currentTimeMillis();
            editor.putLong(KEY_INSTALL_DATE, date);
        }
        int times = prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1;
        editor.putInt(KEY_LAUNCH_TIMES, times);
        editor.apply();

        installDate = date;
        launchTimes = times;
        optOut = prefs.getBoolean(KEY_OPT_OUT, false);
    }

    /** Whether the rating prompt is due (as of the last onCreate). */
    public static boolean shouldShowRateDialog() {
        if (optOut || installDate < 0) {
            return false;
        }
        long dueAt = installDate + TimeUnit.DAYS.toMillis(config.criteriaInstallDays);
        return launchTimes >= config.criteriaLaunchTimes && System.currentTimeMillis() >= dueAt;
    }

    /** Never shows the prompt again. */
    public static void stopRateDialog(Context context) {
        prefs(context).edit().putBoolean(KEY_OPT_OUT, true).apply();
        optOut = true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** When the prompt is due: days since install and number of launches, and its message. */
    public static class Config {

        private final int criteriaInstallDays;
        private final int criteriaLaunchTimes;
        private int messageId;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }

        /** The string resource of the prompt's message. */
        public void setMessage(int stringId) {
            this.messageId = stringId;
        }

        public int getMessage() {
            return messageId;
        }

        public int getCriteriaInstallDays() {
            return criteriaInstallDays;
        }

        public int getCriteriaLaunchTimes() {
            return criteriaLaunchTimes;
        }
    }
}
