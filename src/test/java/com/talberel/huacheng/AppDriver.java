package com.talberel.huacheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.amap.api.location.AMapLocationClient;
import com.tencent.smtt.sdk.QbSdk;

import stubserver.StubServer;

/**
 * The host side of a run: starts the stub server and points the app at it, starts the launcher
 * activity as a device would, follows the activities the app starts and finishes, and acts as the
 * user (type, tap, back, wait). Used by the start program and by the tests.
 */
public class AppDriver {
    public static final String SERVER_PROPERTY = "lcd.server.url";
    private static StubServer server;

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps (camera, gallery, settings...): the intent, its request code and the caller. */
    public final List<Object[]> systemIntents = new ArrayList<>();
    /** Set when the app called System.exit: the process would have ended there. */
    public Integer exitStatus;
    private final List<Integer> requestCodes = new ArrayList<>();
    private int shots;

    public AppDriver() {
        ExitTrap.install().exitStatus = null;
    }

    /** Gives the stub server its first data again (between tests). */
    public static synchronized void resetServer() {
        if (server != null) {
            server.reset();
        }
    }

    /** Starts the stub server once per JVM and points the app at it; call before the app starts. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty(SERVER_PROPERTY, server.baseUrl());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity named in the manifest. */
    public AppDriver launch() {
        // The X5 SDK reports to its vendor's servers; this machine has none to reach.
        QbSdk.initTbsSettings(new java.util.HashMap<>(java.util.Map.of(QbSdk.KEY_SET_SENDREQUEST_AND_UPLOAD, "false")));
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // A device with shared storage, which the app's own uid may use.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app().getPackageManager()).setPackagesForUid(app().getApplicationInfo().uid, app().getPackageName());
        start(intent.addCategory(Intent.CATEGORY_LAUNCHER), -1);
        return idle();
    }

    /** Starts the activity an intent names, as the system would, on top of the stack; the one it covers is paused, and stopped unless the new one lets it show. */
    public Activity start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            requestCodes.add(requestCode);
            if (below != null) {
                below.pause();
            }
            controller.setup();
            if (below != null && !controller.get().isFinishing() && !seeThrough(controller.get())) {
                below.stop();
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the activity's window lets the one below show (a dialog or translucent theme). */
    private static boolean seeThrough(Activity activity) {
        android.content.res.TypedArray style = activity.obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        boolean seeThrough = style.getBoolean(0, false) || style.getBoolean(1, false);
        style.recycle();
        return seeThrough;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs what is due on the main looper, then follows started and finished activities. */
    public AppDriver idle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            ShadowActivity.IntentForResult forResult;
            Intent started;
            while ((started = shadowOf(app()).getNextStartedActivity()) != null) {
                forResult = shadowOf(app()).peekNextStartedActivityForResult();
                int code = -1;
                if (forResult != null && forResult.intent == started) {
                    shadowOf(app()).getNextStartedActivityForResult();
                    code = forResult.requestCode;
                }
                if (started.getComponent() == null) {
                    System.out.println("[system] " + started + (code >= 0 ? " for result " + code : ""));
                    systemIntents.add(new Object[] {started, code, current()});
                    continue;
                }
                start(started, code);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                Activity activity = controller.get();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    continue;
                }
                int code = requestCodes.remove(i);
                stack.remove(i);
                if (!activity.isDestroyed()) {
                    controller.close();
                }
                boolean shows = i == stack.size() && i > 0 && !current().isFinishing();
                if (shows && org.robolectric.util.ReflectionHelpers.<Boolean>getField(current(), "mStopped")) {
                    stack.get(i - 1).restart();
                }
                if (code >= 0 && i > 0) {
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf(stack.get(i - 1).get()).receiveResult(activity.getIntent(),
                            shadow.getResultCode(), shadow.getResultIntent());
                }
                if (shows) {
                    stack.get(i - 1).resume();
                }
                changed = true;
            }
            if (!changed) {
                break;
            }
        }
        return this;
    }

    /** Lets time pass: the main looper's clock and real time for the background threads. */
    public AppDriver waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        return trapExit(() -> {
            do {
                idle();
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                sleep(20);
            } while (ExitTrap.install().exitStatus == null && System.currentTimeMillis() < end);
        });
    }

    /** Lets time pass until the condition holds; fails after the timeout. */
    public AppDriver waitUntil(String what, long timeoutMillis, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "\n" + describe());
            }
            waitFor(100);
        }
        return this;
    }

    /** Waits until the top activity is of the given class. */
    public <T extends Activity> T waitFor(Class<T> activity) {
        waitUntil(activity.getSimpleName(), 15000, () -> activity.isInstance(current()));
        return activity.cast(current());
    }

    /** The root views the user sees: the latest showing dialog, else the top activity. */
    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && ours(dialog)) {
            return dialog.getWindow().getDecorView();
        }
        return current() == null ? null : current().getWindow().getDecorView();
    }

    /** Whether the dialog shows on one of this run's activities (a last test's late answer may open one on its own). */
    private boolean ours(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Context owner = context;
        return !(owner instanceof Activity) || stack.stream().anyMatch(c -> c.get() == owner);
    }

    public View find(String idOrText) {
        View root = root();
        int id = app().getResources().getIdentifier(idOrText, "id", app().getPackageName());
        View found = id != 0 && root != null ? root.findViewById(id) : null;
        if (found == null && current() != null && id != 0) {
            found = current().getWindow().getDecorView().findViewById(id);
        }
        return found != null ? found : findText(root, idOrText);
    }

    private static View findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View require(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            throw new AssertionError("no view '" + idOrText + "' on " + current());
        }
        return view;
    }

    public AppDriver tap(String idOrText) {
        View view = require(idOrText);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        View target = view;
        if (!target.isEnabled()) {
            System.out.println("[device] " + idOrText + " is disabled: the tap does nothing");
            return idle();
        }
        if (target.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            return trapExit(() -> list.performItemClick(target, position, list.getItemIdAtPosition(position)));
        }
        return trapExit(target::performClick);
    }

    /** Runs an action; if the app calls System.exit, the run records it instead of ending the JVM. */
    private AppDriver trapExit(Runnable action) {
        ExitTrap trap = ExitTrap.install();
        trap.armed = true;
        try {
            action.run();
            idle();
        } catch (ExitTrap.Exit e) {
            // recorded below
        } finally {
            trap.armed = false;
        }
        if (trap.exitStatus != null && exitStatus == null) {
            exitStatus = trap.exitStatus;
            System.out.println("[app] System.exit(" + exitStatus + "): the app ended");
        }
        return this;
    }

    /** From now on the phone's GPS has this fix, and the geocoder names this place for it. */
    public static void location(double latitude, double longitude, String province, String city, String district) {
        LocationManager manager = app().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(manager).simulateLocation(fix);
        Address place = new Address(Locale.CHINA);
        place.setAdminArea(province);
        place.setLocality(city);
        place.setSubLocality(district);
        if (AMapLocationClient.geocoder == null) {
            AMapLocationClient.geocoder = new Geocoder(app());
        }
        shadowOf(AMapLocationClient.geocoder).setFromLocation(List.of(place));
    }

    /** After System.exit: the process ends with its screens and memory; answers the screen it started just before, if any. */
    public Intent endProcess() {
        ExitTrap trap = ExitTrap.install();
        Intent started = trap.started;
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // what the ended process went on to start: gone with it
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isDestroyed()) {
                stack.get(i).close();
            }
        }
        stack.clear();
        requestCodes.clear();
        HostReset.newProcess();
        ShadowToast.reset();
        org.robolectric.util.ReflectionHelpers.<List<?>>getField(app(), "mActivityLifecycleCallbacks").clear();
        exitStatus = trap.exitStatus = null;
        trap.started = null;
        System.out.println("[device] the process ended" + (started == null ? "; no screen of the app is left" : "; a new one shows " + started.getComponent().getClassName()));
        return started;
    }

    /** A new process, which finds the stored data: the Application starts, then the screen, if one is given. */
    public AppDriver newProcess(Intent screen) {
        app().onCreate();
        if (screen != null) {
            start(screen, -1);
        }
        return idle();
    }

    @SuppressWarnings("removal")
    static final class ExitTrap extends SecurityManager {
        volatile boolean armed;
        volatile Integer exitStatus;
        /** The screen the app started last before it exited (a device shows it in a new process). */
        volatile Intent started;

        static final class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }

        static synchronized ExitTrap install() {
            if (!(System.getSecurityManager() instanceof ExitTrap)) {
                System.setSecurityManager(new ExitTrap());
            }
            return (ExitTrap) System.getSecurityManager();
        }

        @Override
        public void checkExit(int status) {
            if (armed) {
                exitStatus = status;
                for (Intent intent; (intent = shadowOf(app()).getNextStartedActivity()) != null; ) {
                    started = intent.getComponent() != null ? intent : started;
                }
                throw new Exit(status);
            }
        }

        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkPermission(java.security.Permission perm, Object context) {
        }
    }

    public AppDriver type(String id, String text) {
        View view = require(id);
        ((EditText) view).setText(text);
        return idle();
    }

    /** Answers the latest intent for another app that asked for a result, as that app would; a permission request is granted (RESULT_OK) or refused. */
    public AppDriver answer(int resultCode, Intent data) {
        for (int i = systemIntents.size() - 1; i >= 0; i--) {
            Object[] sent = systemIntents.get(i);
            if ((int) sent[1] >= 0) {
                systemIntents.remove(i);
                Activity caller = (Activity) sent[2];
                Intent request = (Intent) sent[0];
                Intent answer = data;
                if (answer == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
                    String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    int[] results = new int[names.length];
                    if (resultCode == Activity.RESULT_OK) {
                        shadowOf(app()).grantPermissions(names);
                    } else {
                        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                    }
                    answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
                }
                Intent result = answer;
                return trapExit(() -> shadowOf(caller).receiveResult(request, resultCode, result));
            }
        }
        throw new AssertionError("no intent waits for a result");
    }

    /** The back key, as the device sends it: to a showing dialog, else to the top activity. */
    public AppDriver back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Activity activity = current();
        if (activity == null) {
            return idle();
        }
        return trapExit(() -> {
            for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
                android.view.KeyEvent key = new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK);
                if (dialog != null && dialog.isShowing() && ours(dialog)) {
                    dialog.dispatchKeyEvent(key);
                } else {
                    activity.dispatchKeyEvent(key);
                }
            }
        });
    }

    public String text(String idOrText) {
        return ((TextView) require(idOrText)).getText().toString();
    }

    /** A GET (body null) or a JSON POST to the stub server, with the token header when one is given; the reply's text. */
    public static String http(String path, String token, String body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server().baseUrl() + path).openConnection();
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Waits until the latest toast contains the text (a server's answer comes back on its own time). */
    public AppDriver waitForToast(String text) {
        return waitUntil("a toast with " + text, 10000, () -> String.valueOf(toast()).contains(text));
    }

    /** The latest toast's text, also when the toast shows a view of its own. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            View text = findText(toast.getView());
            return text == null ? null : ((TextView) text).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static View findText(View view) {
        if (view instanceof TextView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the screen shows: each visible view's id name, class and text (a web view's URL). */
    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(current() == null ? "(no activity)" : current().getClass().getName()).append('\n');
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && ours(dialog)) {
            out.append("-- dialog\n");
            describe(dialog.getWindow().getDecorView(), 1, out);
            out.append("-- activity\n");
        }
        if (current() != null) {
            describe(current().getWindow().getDecorView(), 1, out);
        }
        if (toast() != null) {
            out.append("-- toast: ").append(toast()).append('\n');
        }
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = "";
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name = "#" + view.getId();
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString()
                : view instanceof android.webkit.WebView ? "url " + ((android.webkit.WebView) view).getUrl() : "";
        if (!name.isEmpty() || !text.isEmpty()) {
            out.append("  ".repeat(depth)).append(name.isEmpty() ? "-" : name).append(" (")
                    .append(view.getClass().getSimpleName()).append(')');
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Saves a PNG of the screen under target/screens/. */
    public File shot(String name) {
        View root = root();
        if (root == null || root.getWidth() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
