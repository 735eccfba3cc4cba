/*
 * Robolectric tests for the home tab of the main screen, run against a test app server. Each test
 * builds an account with member, sets lessons, payments or messages through SERVER helpers or
 * direct HTTP calls, and only then signs in with home so the first load already reflects that
 * state. The tests assert which views are shown and which screen a tap starts, read through next.
 * Calling the server with call logs the phone in again and ends the app's own session, so each
 * test decides whether to do it before or after home.
 */
package com.pelvolix.mira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvolix.mira.view.activity.AdWebViewActivity;
import com.pelvolix.mira.view.activity.ClasShistoryActivity;
import com.pelvolix.mira.view.activity.ClassDetailsActivity;
import com.pelvolix.mira.view.activity.ClassSetmealActivity;
import com.pelvolix.mira.view.activity.LoginActivity;
import com.pelvolix.mira.view.activity.MainActivity;
import com.pelvolix.mira.view.activity.MyNewsActivity;
import com.pelvolix.mira.view.activity.SetmealDetailsActivity;
import com.pelvolix.mira.view.activity.TeachersDetailsActivity;
import com.pelvolix.mira.view.activity.TeachersDetailssActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab: user info, banner, messages, trial, lessons, packages and column pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends Screens {
    /**
     * One day in seconds, because at works in epoch seconds rather than milliseconds.
     */
    private static final long DAY = 86400;

    /** A new user whose learning profile is set (as the first-run screens would), optionally paid. */
    private static String member(boolean paid) throws Exception {
        // newUser only creates the account; the profile call below is what lets home show the
        // member layout instead of first-run screens.
        String phone = newUser();
        call("setUserType", "userType=self&grade=s1&purpose=sp1&selfLevel=l2&isSop=1", phone);
        if (paid) {
            // Without this step the account counts as a non-buyer, which is why the trial area and
            // package list appear for member(false).
            SERVER.setPaid(phone, "p2");
        }
        return phone;
    }

    /** Posts to the app server with a fresh login of the phone (which ends the app's session). */
    private static String call(String path, String form, String phone) throws Exception {
        // Pulls the token out of the login JSON with a regex; if the body has no token field,
        // replaceAll leaves the whole body as it is and that is sent as the token.
        String token = post("login", "phone=" + phone + "&password=123456", "").replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        return post(path, form, token);
    }

    private static String post(String path, String form, String token) throws Exception {
        // Opens a new connection for every request; setDoOutput turns it into a POST and the form
        // string is written as the raw body.
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.url("app/" + path)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an HTTP error status, so a failing server call fails the test
        // instead of returning an error page.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Signs in to the three tabs, the home tab loaded; drops the permission request the main screen starts. */
    private static MainActivity home(String phone) {
        MainActivity main = (MainActivity) signIn(phone, MainActivity.class);
        // getNextStartedActivity removes entries from the queue, so this drains the permission
        // request and any other launches, leaving later next calls to see only what the test's
        // taps start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        // Each alternative marks one settled home layout: the package list, the
        // bought-but-nothing-booked area, or the next-lesson header.
        await(() -> texts(main).contains("课程套餐") || shown(main, R.id.rl_ygm_wyd) || shown(main, R.id.tv_xiayijie_biaoti), () -> texts(main));
        return main;
    }

    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    private static long at(long fromNow) {
        // Floors the target time to a whole minute; for example, now = 1000 s with fromNow = 86400
        // gives 87400, then 87400 / 60 = 1456 and 1456 * 60 = 87360.
        return (System.currentTimeMillis() / 1000 + fromNow) / 60 * 60;
    }

    /** Taps the view with the id inside the index-th row of a list. */
    private static void tap(Activity a, int listId, int index, int id) {
        ViewGroup list = a.findViewById(listId);
        // Rows fill in after an asynchronous load, so it waits until the index-th child exists
        // before tapping it.
        await(() -> list.getChildCount() > index, () -> texts(a));
        assertTrue(list.getChildAt(index).findViewById(id).performClick());
        // Runs the work the click posted to the main looper, such as starting an activity or a
        // request callback, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog is showing, so assertEquals("", dialog()) checks
        // that none is open.
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.tvTitle)).getText().toString() : "";
    }

    @Test
    public void homeTabShowsWhatTheUserInfoDecides() throws Exception {
        MainActivity main = home(member(false));
        assertTrue(shown(main, R.id.ll_wg_wyd));
        assertTrue(texts(main), texts(main).contains("入门体验卡 | 4节一对一外教课 | 次卡 | 按次上课，时间自由 | 月卡"));
        assertFalse(shown(main, R.id.tv_xiayijie_biaoti) || shown(main, R.id.ll_guoquyizhou) || shown(main, R.id.rl_ygm_wyd));
    }

    @Test
    public void bannerOpensAnAnnouncement() throws Exception {
        MainActivity main = home(member(false));
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The banner must have both pages bound before the first child can be clicked.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);
        assertTrue(pager.getChildAt(0).performClick());
        AdWebViewActivity page = next(main, AdWebViewActivity.class);
        assertEquals("新学员福利", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(page.getIntent().getStringExtra("content").contains("首次购课立减50元"));
    }

    @Test
    public void messagesReadAndDeletedUpdateTheDot() throws Exception {
        String phone = member(true);
        // Books a lesson one day ahead and cancels it, so the message list gains a cancellation
        // entry next to the purchase and welcome messages.
        String lesson = SERVER.arrange(phone, "t1", at(DAY), "m4", false);
        call("cancelCourse", "appoint_id=" + lesson, phone);
        MainActivity main = home(phone);
        await(() -> shown(main, R.id.tv_hongdian));
        click(main, R.id.ll_message);
        MyNewsActivity news = next(main, MyNewsActivity.class);
        await(() -> texts(news).contains("取消约课") && texts(news).contains("欢迎加入"), () -> texts(news));
        // Row 0 is the cancellation, and it opens the details of that booking.
        tap(news, R.id.newListView, 0, R.id.ll_item);
        assertEquals(lesson, next(news, ClassDetailsActivity.class).getIntent().getStringExtra("appoint_id"));
        // Row 2, the welcome message, carries no target, so tapping it starts nothing.
        tap(news, R.id.newListView, 2, R.id.ll_item);
        assertNull(shadowOf(news).getNextStartedActivity());
        // Deleting row 1, the purchase message, has to clear both its text and the unread dot on
        // the home tab.
        tap(news, R.id.newListView, 1, R.id.rl_delete);
        await(() -> !texts(news).contains("购买成功") && !shown(main, R.id.tv_hongdian), () -> texts(news));
        // A fresh screen reloads from the server, which proves the deletion was stored on the
        // server and not only removed from the list.
        MyNewsActivity again = launch(MyNewsActivity.class);
        await(() -> ((ListView) again.findViewById(R.id.newListView)).getChildCount() == 2);
        assertFalse(shown(again, R.id.tv_hongdian));
        assertTrue(texts(again).contains("欢迎加入"));
    }

    @Test
    public void trialClaimedOnceThenItsCard() throws Exception {
        String phone = member(false);
        MainActivity main = home(phone);
        click(main, R.id.wg_wyd_className);
        assertEquals("温馨提示", dialog());
        // Confirming the notice claims the trial; the dialog title then changes to the success
        // text.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick());
        await(() -> dialog().equals("成功领取试听课"));
        ShadowDialog.getLatestDialog().dismiss();
        click(main, R.id.wg_wyd_className);
        // A second tap shows the success dialog right away instead of asking again.
        assertEquals("成功领取试听课", dialog());
        // The trial lesson appears only after a pull-to-refresh, and it replaces the trial area
        // with the next-lesson section.
        String lesson = SERVER.arrange(phone, "t2", at(DAY), "m4", true);
        pull(main.findViewById(R.id.refreshLayout), true);
        await(() -> texts(main).contains("自我介绍 | Introducing Yourself"), () -> texts(main));
        assertTrue(shown(main, R.id.tv_xiayijie_biaoti) && !shown(main, R.id.ll_wg_wyd));
        tap(main, R.id.rc_weigoumai, 0, R.id.ll_weigou_yd);
        assertEquals(lesson, next(main, ClassDetailsActivity.class).getIntent().getStringExtra("appoint_id"));
        tap(main, R.id.rc_weigoumai, 0, R.id.ll_tea);
        next(main, TeachersDetailssActivity.class);
    }

    @Test
    public void nextAndPastLessonsOpenHistoryDetailsAndTeacher() throws Exception {
        String phone = member(true);
        String[] ahead = new String[4];
        // Four lessons ahead and four in the past, one day apart, so the home lists show that each
        // is cut to three rows.
        for (int i = 0; i < 4; i++) {
            ahead[i] = SERVER.arrange(phone, "t1", at((i + 1) * DAY), "m" + (i + 1), false);
            SERVER.arrange(phone, "t2", at(-(i + 1) * DAY), "m5", false);
        }
        MainActivity main = home(phone);
        await(() -> shown(main, R.id.ll_guoquyizhou) && ((ViewGroup) main.findViewById(R.id.rc_yigoumai)).getChildCount() > 0, () -> texts(main));
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.rc_yigoumai)).getChildCount());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.rc_guoquyizhou)).getChildCount());
        assertTrue(shown(main, R.id.tv_allclass) && shown(main, R.id.tv_allguoqu));
        assertFalse(shown(main, R.id.ll_taocan_all) || shown(main, R.id.ll_wg_wyd) || shown(main, R.id.rl_ygm_wyd));
        click(main, R.id.tv_allclass);
        // The same history screen opens for upcoming lessons as type "1" and for past lessons as
        // type "2".
        assertEquals("1", next(main, ClasShistoryActivity.class).getIntent().getStringExtra("type"));
        click(main, R.id.tv_allguoqu);
        assertEquals("2", next(main, ClasShistoryActivity.class).getIntent().getStringExtra("type"));
        tap(main, R.id.rc_yigoumai, 0, R.id.ll_yiyuyue);
        assertEquals(ahead[0], next(main, ClassDetailsActivity.class).getIntent().getStringExtra("appoint_id"));
        tap(main, R.id.rc_guoquyizhou, 0, R.id.ll_tea);
        assertEquals("t2", next(main, TeachersDetailsActivity.class).getIntent().getStringExtra("teacher_id"));
    }

    @Test
    public void packagesAndColumnPages() throws Exception {
        MainActivity main = home(member(false));
        click(main, R.id.ll_taocan);
        ClassSetmealActivity all = next(main, ClassSetmealActivity.class);
        await(() -> texts(all).contains("月卡"), () -> texts(all));
        tap(all, R.id.recyclerView, 1, R.id.ll_taocan);
        SetmealDetailsActivity details = next(all, SetmealDetailsActivity.class);
        await(() -> texts(details).contains("次卡 | 按次上课，时间自由 | ￥980"), () -> texts(details));
        tap(main, R.id.rc_taocan, 2, R.id.ll_taocan);
        SetmealDetailsActivity monthly = next(main, SetmealDetailsActivity.class);
        await(() -> texts(monthly).contains("月卡"), () -> texts(monthly));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The column row is bound only after scrolling to it, so ri_zuo can be null until then.
        list.scrollToPosition(1);
        await(() -> main.findViewById(R.id.ri_zuo) != null);
        click(main, R.id.ri_zuo);
        assertEquals("专业课程体系", ((TextView) next(main, AdWebViewActivity.class).findViewById(R.id.tv_title)).getText().toString());
        click(main, R.id.ri_you);
        AdWebViewActivity teachers = next(main, AdWebViewActivity.class);
        assertEquals("精选外教师资", ((TextView) teachers.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(teachers.getIntent().getStringExtra("content").contains("所有外教均持证上岗"));
    }

    @Test
    public void guestIsSentToLoginAndBuyerWithoutLessonsToBook() throws Exception {
        // With no sign-in, taps on messages, the trial and packages must all send the user to
        // login.
        MainActivity guest = launch(MainActivity.class);
        await(() -> texts(guest).contains("月卡"), () -> texts(guest));
        while (shadowOf(guest).getNextStartedActivity() != null) {
            continue;
        }
        assertTrue(shown(guest, R.id.ll_wg_wyd) && !shown(guest, R.id.tv_hongdian));
        click(guest, R.id.ll_message);
        next(guest, LoginActivity.class);
        click(guest, R.id.wg_wyd_className);
        next(guest, LoginActivity.class);
        tap(guest, R.id.rc_taocan, 0, R.id.ll_taocan);
        next(guest, LoginActivity.class);
        MainActivity main = home(member(true));
        await(() -> shown(main, R.id.ll_taocan_all), () -> texts(main));
        assertTrue(shown(main, R.id.rl_ygm_wyd) && !shown(main, R.id.ll_wg_wyd));
        click(main, R.id.rl_ygm_wyd);
        // The tap moves the main pager to tab index 1 instead of opening a new screen.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void trialClaimAfterTheSessionEndedShowsTheServersMessageAndClaimsNothing() throws Exception {
        String phone = member(false);
        MainActivity main = home(phone);
        // Logs the phone in afresh, which ends the session the app holds, so the claim below gets
        // the server's expired-login message.
        call("getUserBasicInfo", "", phone);
        click(main, R.id.wg_wyd_className);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick());
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // No success dialog follows the toast.
        assertEquals("", dialog());
        MainActivity again = home(phone);
        click(again, R.id.wg_wyd_className);
        // After signing in again the confirm notice shows once more, which proves the failed
        // attempt claimed nothing.
        assertEquals("温馨提示", dialog());
    }
}
