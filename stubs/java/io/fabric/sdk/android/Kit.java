/*
 * Stand-in for io.fabric.sdk.android.Kit (Fabric, not served here): what Fabric.with takes.
 */
package io.fabric.sdk.android;

public abstract class Kit {

    public abstract String getIdentifier();

    public abstract String getVersion();
}
