/*
 * Stand-in for libGDX's Android backend class com.badlogic.gdx.backends.android.AndroidApplication
 * (gdx-backend-android), which is not served here and needs a GL surface, sensors and an audio device that
 * Robolectric does not have. It is an Activity that, on initialize(listener, config), sets up for the
 * listener:
 * - Gdx.app: this Activity (log through android.util.Log, postRunnable, exit);
 * - Gdx.graphics and Gdx.gl / Gdx.gl20: the display's size in pixels (turned to landscape or portrait when
 *   the activity is fixed to that orientation, as a device turns it), frame times, and a GL20 that draws
 *   nothing (it hands out object ids and reports shaders as compiled and programs as linked, so that
 *   libGDX core's textures, meshes, shaders and batches run on it); no GL30;
 * - Gdx.input: the accelerometer as a device stand-in whose readings a test feeds through
 *   setAccelerometer(x, y, z) (or the system property gdx.accelerometer="x,y,z" gives the reading at
 *   rest), and the touches and keys dispatched to this Activity, handed to the input processor at the
 *   start of each frame; Back is kept from the Activity while the game catches it;
 * - Gdx.files: AndroidFiles (internal files from the app's assets);
 * - Gdx.audio: music and sounds that keep their settings and play nothing.
 * It drives the listener on the main looper: create and resize on the first frame after onResume, then
 * render every FRAME_MILLIS (Gdx.graphics.getDeltaTime() from SystemClock), pause and resume with the
 * Activity, no frames once it is finishing, dispose in onDestroy. libGDX core and its natives (loaded by
 * GdxNativesLoader from the desktop natives jar) are the real ones.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.GLVersion;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidApplication extends Activity implements Application {

    /** Time between two frames, in milliseconds of the main looper's clock. */
    public static final long FRAME_MILLIS = 16;

    /** The accelerometer stand-in: m/s^2 along the device's x, y and z axes. */
    private static final float[] accelerometer = restingReading();

    /** Feeds the accelerometer stand-in; the game reads the values from the next frame on. */
    public static void setAccelerometer(float x, float y, float z) {
        accelerometer[0] = x;
        accelerometer[1] = y;
        accelerometer[2] = z;
    }

    private static float[] restingReading() {
        String setting = System.getProperty("gdx.accelerometer");
        if (setting == null) return new float[]{0f, 0f, 9.81f};
        String[] values = setting.split(",");
        return new float[]{Float.parseFloat(values[0].trim()), Float.parseFloat(values[1].trim()), Float.parseFloat(values[2].trim())};
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private final List<Runnable> runnables = new ArrayList<>();
    private final List<Runnable> inputEvents = new ArrayList<>();
    private final List<LifecycleListener> lifecycleListeners = new ArrayList<>();

    private ApplicationListener listener;
    private Graphics graphics;
    private Input input;
    private Files files;
    private Audio audio;
    private InputProcessor inputProcessor;
    private boolean catchBack;
    private ApplicationLogger logger;
    private int logLevel = LOG_INFO;

    private int width, height;
    private boolean created, running;
    private long lastFrameMillis, frameId;
    private float deltaTime;

    protected void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        GdxNativesLoader.load();
        this.listener = listener;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // a device gives an activity that is fixed to landscape (or portrait) a surface of that shape
        if (fixedTo(LANDSCAPE) ? width < height : fixedTo(PORTRAIT) && width > height) {
            width = metrics.heightPixels;
            height = metrics.widthPixels;
        }

        GL20 gl = standIn(GL20.class, AndroidApplication::gl);
        GLVersion glVersion = new GLVersion(ApplicationType.Android, "OpenGL ES 2.0", "stand-in", "stand-in");
        graphics = standIn(Graphics.class, (m, a) -> {
            switch (m.getName()) {
                case "getWidth": case "getBackBufferWidth": return width;
                case "getHeight": case "getBackBufferHeight": return height;
                case "getDeltaTime": case "getRawDeltaTime": return deltaTime;
                case "getFrameId": return frameId;
                case "getFramesPerSecond": return (int) (1000 / FRAME_MILLIS);
                case "getGL20": return gl;
                case "getGLVersion": return glVersion;
                case "getType": return Graphics.GraphicsType.AndroidGL;
                case "getDensity": return metrics.density;
                case "getPpiX": return metrics.xdpi;
                case "getPpiY": return metrics.ydpi;
                case "isContinuousRendering": return true;
                default: return null;
            }
        });
        input = standIn(Input.class, (m, a) -> {
            switch (m.getName()) {
                case "getAccelerometerX": return accelerometer[0];
                case "getAccelerometerY": return accelerometer[1];
                case "getAccelerometerZ": return accelerometer[2];
                case "setInputProcessor": inputProcessor = (InputProcessor) a[0]; return null;
                case "getInputProcessor": return inputProcessor;
                case "setCatchBackKey": catchBack = (Boolean) a[0]; return null;
                case "isCatchBackKey": return catchBack;
                case "setCatchKey": if ((Integer) a[0] == Input.Keys.BACK) catchBack = (Boolean) a[1]; return null;
                case "isCatchKey": return (Integer) a[0] == Input.Keys.BACK && catchBack;
                case "isPeripheralAvailable": return a[0] == Input.Peripheral.Accelerometer || a[0] == Input.Peripheral.MultitouchScreen;
                default: return null;
            }
        });
        files = new AndroidFiles(this);
        audio = standIn(Audio.class, (m, a) -> m.getName().startsWith("new")
                ? standIn(m.getReturnType(), new Settings()) : null);

        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.gl30 = null;
        Gdx.gl31 = null;
        Gdx.gl32 = null;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.audio = audio;
        Gdx.net = null;
    }

    private static final int[] LANDSCAPE = {ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE};
    private static final int[] PORTRAIT = {ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT};

    /** Whether the activity asks (in code or in the manifest) for one of the given orientations. */
    private boolean fixedTo(int[] orientations) {
        int requested = getRequestedOrientation();
        if (requested == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            try {
                requested = getPackageManager().getActivityInfo(getComponentName(), 0).screenOrientation;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        for (int orientation : orientations) if (orientation == requested) return true;
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
        if (listener == null) return;
        if (created) {
            for (LifecycleListener l : lifecycleListeners) l.resume();
            listener.resume();
        }
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        running = false;
        handler.removeCallbacks(frame);
        if (created) {
            for (LifecycleListener l : lifecycleListeners) l.pause();
            listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        if (created) {
            created = false;
            for (LifecycleListener l : lifecycleListeners) l.dispose();
            listener.dispose();
        }
        super.onDestroy();
    }

    private void frame() {
        if (!running || isFinishing()) return;
        long now = SystemClock.uptimeMillis();
        if (!created) {
            created = true;
            deltaTime = 0;
            listener.create();
            listener.resize(width, height);
        } else {
            deltaTime = (now - lastFrameMillis) / 1000f;
        }
        lastFrameMillis = now;

        List<Runnable> due;
        synchronized (runnables) {
            due = new ArrayList<>(runnables);
            runnables.clear();
        }
        due.addAll(inputEvents);
        inputEvents.clear();
        for (Runnable r : due) r.run();

        if (!isFinishing()) listener.render();
        frameId++;
        if (running && !isFinishing()) handler.postDelayed(frame, FRAME_MILLIS);
    }

    /** Back (and other keys) go to the game's input processor; a caught Back stays from the Activity. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (listener == null) return super.dispatchKeyEvent(event);
        int keycode = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            inputEvents.add(() -> { if (inputProcessor != null) inputProcessor.keyDown(keycode); });
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            inputEvents.add(() -> { if (inputProcessor != null) inputProcessor.keyUp(keycode); });
        }
        if (keycode == KeyEvent.KEYCODE_BACK && catchBack) return true;
        return super.dispatchKeyEvent(event);
    }

    /** Touches in screen pixels (y down) go to the game's input processor. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener == null) return super.dispatchTouchEvent(event);
        int index = event.getActionIndex();
        int pointer = event.getPointerId(index);
        int x = (int) event.getX(index), y = (int) event.getY(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                inputEvents.add(() -> { if (inputProcessor != null) inputProcessor.touchDown(x, y, pointer, Input.Buttons.LEFT); });
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                inputEvents.add(() -> { if (inputProcessor != null) inputProcessor.touchUp(x, y, pointer, Input.Buttons.LEFT); });
                break;
            case MotionEvent.ACTION_MOVE:
                inputEvents.add(() -> { if (inputProcessor != null) inputProcessor.touchDragged(x, y, pointer); });
                break;
        }
        return true;
    }

    // --- Application ---

    @Override public ApplicationListener getApplicationListener() { return listener; }
    @Override public Graphics getGraphics() { return graphics; }
    @Override public Audio getAudio() { return audio; }
    @Override public Input getInput() { return input; }
    @Override public Files getFiles() { return files; }
    @Override public Net getNet() { return null; }

    @Override public void log(String tag, String message) { if (logLevel >= LOG_INFO) Log.i(tag, message); }
    @Override public void log(String tag, String message, Throwable exception) { if (logLevel >= LOG_INFO) Log.i(tag, message, exception); }
    @Override public void error(String tag, String message) { if (logLevel >= LOG_ERROR) Log.e(tag, message); }
    @Override public void error(String tag, String message, Throwable exception) { if (logLevel >= LOG_ERROR) Log.e(tag, message, exception); }
    @Override public void debug(String tag, String message) { if (logLevel >= LOG_DEBUG) Log.d(tag, message); }
    @Override public void debug(String tag, String message, Throwable exception) { if (logLevel >= LOG_DEBUG) Log.d(tag, message, exception); }
    @Override public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
    @Override public int getLogLevel() { return logLevel; }
    @Override public void setApplicationLogger(ApplicationLogger logger) { this.logger = logger; }
    @Override public ApplicationLogger getApplicationLogger() { return logger; }

    @Override public ApplicationType getType() { return ApplicationType.Android; }
    @Override public int getVersion() { return android.os.Build.VERSION.SDK_INT; }
    @Override public long getJavaHeap() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
    @Override public long getNativeHeap() { return 0; }
    @Override public Preferences getPreferences(String name) { throw new UnsupportedOperationException("not in the stand-in"); }
    @Override public Clipboard getClipboard() { return null; }
    /** Runs the runnable at the start of the next frame, on the main looper; callable from any thread. */
    @Override public void postRunnable(Runnable runnable) { synchronized (runnables) { runnables.add(runnable); } }
    @Override public void exit() { finish(); }
    @Override public void addLifecycleListener(LifecycleListener l) { lifecycleListeners.add(l); }
    @Override public void removeLifecycleListener(LifecycleListener l) { lifecycleListeners.remove(l); }

    // --- the stand-ins behind Gdx.graphics, Gdx.gl, Gdx.input and Gdx.audio ---

    /** Answers a call; null means "the default": zero, false, "" or null. */
    private interface Answer {
        Object answer(Method method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T standIn(Class<T> type, Answer answer) {
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals": if (method.getParameterCount() == 1) return proxy == args[0]; break;
                case "hashCode": if (method.getParameterCount() == 0) return System.identityHashCode(proxy); break;
                case "toString": if (method.getParameterCount() == 0) return type.getSimpleName() + " stand-in"; break;
            }
            Object result = answer.answer(method, args);
            return result != null ? result : zero(method.getReturnType());
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == char.class) return (char) 0;
        if (type == String.class) return "";
        return null;
    }

    private static int glNames;

    /** The GL20 that draws nothing: names for new objects, shaders that compile, programs that link. */
    private static Object gl(Method method, Object[] args) {
        String name = method.getName();
        if (name.startsWith("glGen") || name.startsWith("glCreate")) return ++glNames;
        switch (name) {
            case "glGetShaderiv":
            case "glGetProgramiv": {
                int pname = (Integer) args[1];
                boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS || pname == GL20.GL_VALIDATE_STATUS;
                ((IntBuffer) args[2]).put(0, ok ? 1 : 0);
                return null;
            }
            case "glGetIntegerv": {
                int pname = (Integer) args[0];
                int value = 0;
                if (pname == GL20.GL_MAX_TEXTURE_IMAGE_UNITS || pname == GL20.GL_MAX_VERTEX_ATTRIBS) value = 16;
                else if (pname == GL20.GL_MAX_TEXTURE_SIZE) value = 4096;
                ((IntBuffer) args[1]).put(0, value);
                return null;
            }
            case "glCheckFramebufferStatus": return GL20.GL_FRAMEBUFFER_COMPLETE;
            default: return null;
        }
    }

    /** A silent Music or Sound: what it is set to (looping, volume, ...) it reports back; it plays nothing. */
    private static class Settings implements Answer {
        private final Map<String, Object> values = new HashMap<>();

        @Override
        public Object answer(Method method, Object[] args) {
            String name = method.getName();
            if (name.equals("play")) values.put("Playing", true);
            else if (name.equals("pause") || name.equals("stop") || name.equals("dispose")) values.put("Playing", false);
            else if (name.startsWith("set") && args != null && args.length == 1) values.put(name.substring(3), args[0]);
            else if (name.startsWith("is") || name.startsWith("get")) return values.get(name.substring(name.startsWith("is") ? 2 : 3));
            return null;
        }
    }
}
