/*
 * Shared helpers for screen tests: static initialisation starts one local server and publishes its
 * base URLs, and the rest launch activities, click, type, read back visible text and wait. Waiting
 * is the central mechanism: await polls a condition, sleeping 10 ms and then idling the main
 * looper, so replies finished on other threads get delivered. next and launch turn the intent a
 * screen started into a set-up activity, which lets a test follow a flow screen by screen. newUser
 * and signIn share the password 123456, and token edits the stored login record directly.
 */
package com.pelvolix.mira;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvolix.framework.util.AppConstant;
import com.pelvolix.framework.util.LoginInfo;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.mira.util.SecurityUtil;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Drives the app as a person would, against the stand-in server on loopback. */
public abstract class Screens {
    /**
     * Counter mixed into phone numbers, so users made in one run differ.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    public static final StandInServer SERVER = start();

    /**
     * Runs during static initialisation of Screens, so the URLs are set before any subclass test
     * starts; a failure is wrapped in IllegalStateException and fails class initialisation.
     */
    private static StandInServer start() {
        try {
            StandInServer server = new StandInServer().start(0);
            System.setProperty("mira.http.url", server.url("app/"));
            System.setProperty("mira.api.url", server.url("api/"));
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, letting the worker pool answer, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        await(condition, () -> "");
    }

    /**
     * Checks before each sleep, so a condition already true returns at once; 1000 rounds of at
     * least 10 ms give about ten seconds before failing with why's message.
     */
    public static void await(BooleanSupplier condition, java.util.function.Supplier<String> why) {
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Idling after the sleep delivers results that other threads posted to the main looper
            // in the meantime.
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError(why.get());
    }

    public static <T extends Activity> T launch(Intent intent) {
        // setup() takes the activity through create, start, resume and visible; the class is read
        // from the intent's component.
        return Robolectric.buildActivity((Class<T>) classOf(intent), intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next screen the given one starts (waiting for it), started as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand back the intent it popped; the failure
        // message lists the source screen's texts and the latest toast.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, () -> "none from " + texts(from) + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Requires the exact class, not a subclass; the message names the class actually started.
        assertTrue(classOf(started[0]).getName(), expected == classOf(started[0]));
        return launch(started[0]);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Requires an explicit component in the intent.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts shown on a screen, in layout order. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each non-empty text, including EditText and button labels, is followed by " | "; the
            // trim in texts drops only the final space.
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        // performClick returns false when no click listener ran, so clicking a view with no
        // listener fails here.
        assertTrue(view.performClick());
        // One idle runs the work the click posted; network replies still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pulling the list down from its top (or up from its bottom) by 400 pixels. */
    public static void pull(View v, boolean down) {
        ((ViewGroup) v).getChildAt(0).scrollTo(0, down ? 0 : 100000);
        // The inner content is first scrolled to its top, or with 100000 to its bottom; the finger
        // then moves from y 10 to 410 (down) or from 410 to 10 (up), lifting where it stopped.
        touch(v, MotionEvent.ACTION_DOWN, 10, down ? 10 : 410);
        touch(v, MotionEvent.ACTION_MOVE, 10, down ? 410 : 10);
        touch(v, MotionEvent.ACTION_UP, 10, down ? 410 : 10);
    }

    public static void touch(View v, int action, float x, float y) {
        // Uses the current uptime as both the down time and the event time.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Draws a screen into a PNG under target/. */
    public static void shot(Activity activity, String name) throws Exception {
        View v = activity.getWindow().getDecorView();
        // A fixed 480 by 800 measure and layout gives every shot the same size.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** A new user registered with the code the stand-in issued; returns the phone (password 123456). */
    public static String newUser() throws Exception {
        // Example: counter 1 and nanoTime % 100000 = 12345 give 12,345,001, padded to eight
        // digits, so 13912345001.
        String phone = "139" + String.format("%08d", PHONES.incrementAndGet() + (System.nanoTime() % 100000) * 1000);
        // The code request carries an MD5 of the phone followed by a fixed string; the code SERVER
        // recorded is then used to register.
        post("getSmsCode", "phone=" + phone + "&type=register&token=" + SecurityUtil.encryptMD5(phone + "YOUR_API_SALT"));
        post("register", "phone=" + phone + "&password=123456&source=android&code=" + SERVER.lastCode(phone));
        return phone;
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.url("app/" + path)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // The form is sent as UTF-8; any reply without "succeed":1 fails the test.
        assertTrue(new String(readAll(c), StandardCharsets.UTF_8).contains("\"succeed\":1"));
    }

    private static byte[] readAll(HttpURLConnection c) throws Exception {
        return c.getInputStream().readAllBytes();
    }

    /** Swaps the stored session token (for one the server no longer knows, or back); returns the old one. */
    public static String token(String value) throws Exception {
        android.content.Context c = RuntimeEnvironment.getApplication();
        LoginInfo info = (LoginInfo) SPUtils.getSharedObjectData(c, AppConstant.SP_KEY_LOGIN_INFO);
        // Reads and writes the private token field by reflection, then saves the record back so
        // the app loads the swapped token.
        java.lang.reflect.Field token = LoginInfo.class.getDeclaredField("token");
        token.setAccessible(true);
        String old = (String) token.get(info);
        token.set(info, value);
        SPUtils.setSharedObjectData(c, AppConstant.SP_KEY_LOGIN_INFO, info);
        return old;
    }

    /** Signs in through the login screen; returns the screen it leads to. */
    public static Activity signIn(String phone, Class<? extends Activity> expected) {
        com.pelvolix.mira.view.activity.LoginActivity login = launch(com.pelvolix.mira.view.activity.LoginActivity.class);
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_password, "123456");
        click(login, R.id.btnLogin);
        // Password 123456 matches newUser; next fails unless the login leads to expected.
        return next(login, expected);
    }
}
