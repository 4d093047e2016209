/*
 * Stand-in for libGDX's Android backend class com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
 * (gdx-backend-android), which is not served here. ShakingActivity creates one and sets none of its fields, so
 * the stand-in has none: the AndroidApplication stand-in always gives the game its accelerometer, touch, keys,
 * files and a silent audio.
 */
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
