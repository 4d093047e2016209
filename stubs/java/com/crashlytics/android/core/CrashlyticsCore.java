/*
 * Stand-in for com.crashlytics.android.core.CrashlyticsCore (Crashlytics, not served here):
 * the crash-reporting core kit, built with Builder().disabled(...).build(). Nothing is sent
 * anywhere; it only says whether reporting is on.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {

    private final boolean disabled;

    public CrashlyticsCore() {
        this(false);
    }

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android.crashlytics-core";
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    public static class Builder {

        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
