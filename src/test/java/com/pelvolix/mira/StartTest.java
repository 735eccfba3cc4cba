/*
 * Starts the app with the intent the launcher would send, with native graphics so screens can be
 * drawn, and follows the splash to the screen after its countdown. start checks the skip label and
 * the loaded splash image, records the splash, lets four seconds pass and then expects the given
 * screen. show prints a screen's class name and texts, records a shot of it and hands the screen
 * back, so calls can be chained.
 */
package com.pelvolix.mira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolix.mira.view.activity.GuideActivity;
import com.pelvolix.mira.view.activity.LaunchActivity;
import com.pelvolix.mira.view.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's start, as the launcher runs it: prints the screens it reaches and draws them under target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends Screens {

    private static Activity show(Activity screen, String shot) throws Exception {
        System.out.println(screen.getClass().getSimpleName() + ": " + texts(screen));
        shot(screen, shot);
        return screen;
    }

    /** From the launcher through the splash, its ad and its countdown, to the screen after it. */
    private static <T extends Activity> T start(Class<T> after) throws Exception {
        // The intent is looked up by package name, so the manifest's launcher activity is what
        // starts, as from the home screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelvolix.mira");
        LaunchActivity splash = launch(launcher);
        // The countdown label starts at 跳过3s before any time passes.
        assertEquals("跳过3s", ((TextView) splash.findViewById(R.id.skip_text)).getText().toString());
        await(() -> ((ImageView) splash.findViewById(R.id.image_bg)).getDrawable() != null);
        show(splash, "start-splash");
        // Four one-second steps, one more than the count on the label, so the countdown has surely
        // ended.
        for (int s = 0; s < 4; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return next(splash, after);
    }

    @Test
    public void newUserReachesTheGuide() throws Exception {
        show(start(GuideActivity.class), "start-GuideActivity");
    }

    @Test
    public void signedInUserReachesTheThreeTabs() throws Exception {
        // With this number signed in, the splash's countdown leads to MainActivity instead of the
        // guide.
        signIn("13800000000", MainActivity.class);
        MainActivity main = start(MainActivity.class);
        await(() -> texts(main).contains("课程套餐"), () -> texts(main));
        // The tab labels 首页, 约课 and 我的 come last in the texts, in that order.
        assertTrue(texts(main), texts(main).endsWith("首页 | 约课 | 我的 |"));
        show(main, "start-MainActivity");
    }
}
