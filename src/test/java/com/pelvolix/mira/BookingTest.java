/*
 * Drives booking through the app's real screens against a server reached over HTTP. It covers
 * sign-in, the teacher list on the 约课 tab and its time picker, teacher details for unpaid and paid
 * users, slot holds, choosing a book for each slot, lesson history with cancel, courseware and
 * evaluation, and paging after a failed pull. Helpers set up users and lessons directly with call,
 * member and the SERVER methods. Tests then reach screens by clicking, tapping text found in view
 * trees and following started activities with next, waiting with await because replies arrive off
 * the main thread.
 */
package com.pelvolix.mira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.database.DataSetObserver;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvolix.framework.PullToRefresh.PullToRefreshBase;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.util.DateUtils;
import com.pelvolix.mira.view.activity.AllMaterialActivity;
import com.pelvolix.mira.view.activity.ClasShistoryActivity;
import com.pelvolix.mira.view.activity.ClassDetailsActivity;
import com.pelvolix.mira.view.activity.GetQQActivity;
import com.pelvolix.mira.view.activity.LoginActivity;
import com.pelvolix.mira.view.activity.MainActivity;
import com.pelvolix.mira.view.activity.MaterialLevelActivity;
import com.pelvolix.mira.view.activity.MaterialSuccessActivity;
import com.pelvolix.mira.view.activity.SelectMaterialActivity;
import com.pelvolix.mira.view.activity.SelectTimeActivity;
import com.pelvolix.mira.view.activity.StudEvaluationActivity;
import com.pelvolix.mira.view.activity.TeachersDetailsActivity;
import com.pelvolix.mira.view.activity.TeachersDetailssActivity;
import com.pelvolix.mira.view.activity.X5WebViewActivity;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Booking a lesson and what follows it, driven through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends Screens {

    /**
     * Each test a fresh app: EventBus's static default bus loses the earlier tests' screens (never destroyed).
     * A device plays the voice intro's URL; Robolectric's player is told the clip's length, prepares it a minute
     * later and refuses any call its state doesn't allow.
     */
    @Before
    public void freshApp() throws Exception {
        // Setting the private static field to null makes the next EventBus.getDefault build a new
        // bus, so events reach only this test's screens.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 60000));
        // Applied to each player as it is created, so a call in the wrong state fails the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
    }

    /**
     * Posts body to a server path with the given token header and returns the reply text. Any
     * failure becomes an unchecked exception, so call can be used inside await conditions and
     * lambdas.
     */
    private static String call(String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.url(path)).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("token", token);
            // Paths under api/ take JSON bodies; all others take form-encoded ones.
            c.setRequestProperty("Content-Type", path.startsWith("api/") ? "application/json" : "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new user with the learning profile the first-run screens set, after the given calls ("path?form"); returns the phone. */
    private static String member(String... calls) throws Exception {
        String phone = newUser();
        // Keeps only the word characters of the token field from the login reply.
        String token = call("app/login", "", "phone=" + phone + "&password=123456").replaceAll(".*\"token\":\"(\\w+)\".*", "$1");
        // Sets the learning profile that the first-run screens would otherwise ask for.
        call("app/setUserType", token, "userType=self&grade=s1&purpose=sp1&selfLevel=l2&isSop=1");
        for (String f : calls) {
            // Each entry is split at its first '?'. For example, "app/userAudi?" posts to
            // app/userAudi with an empty body.
            call(f.substring(0, f.indexOf('?')), token, f.substring(f.indexOf('?') + 1));
        }
        return phone;
    }

    /** Emma listed at a time, as anyone asking the teacher list sees it. */
    private static boolean listed(long seconds) {
        // start_time is sent in whole seconds, and the check looks for the teacher's name anywhere
        // in the reply.
        return call("api/getTeacherList", "", "{\"start_time\":\"" + seconds + "\"}").contains("Emma");
    }

    /** Signs in through the screens. */
    private static MainActivity home(String phone) {
        return unasked((MainActivity) signIn(phone, MainActivity.class));
    }

    /** Main's storage-permission request is left unanswered. */
    private static MainActivity unasked(MainActivity main) {
        // Each getNextStartedActivity call consumes one started intent, so this empties the queue
        // and the next screen a test looks for is a new one.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    /** Signs in a paid user and opens Emma's details from the 约课 tab. */
    private static ActivityController<TeachersDetailsActivity> paidDetails(String phone) {
        SERVER.setPaid(phone, "p2a");
        return details(home(phone));
    }

    private static ActivityController<TeachersDetailsActivity> details(MainActivity main) {
        // Waits until the stored member info marks the user as having bought, because that decides
        // which details screen opens.
        await(() -> "1".equals(DataUtil.getMemberInfo(main).getIs_buy()));
        click(main, R.id.three_radio_btn);
        await(() -> find(main.findViewById(R.id.newListView), "Emma") != null);
        tap(main.findViewById(R.id.newListView), "Emma");
        // Builds the details screen from the intent that main started, then runs it through setup.
        ActivityController<TeachersDetailsActivity> c = Robolectric.buildActivity(TeachersDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // The screen is ready once ll_bai is gone and the right_title_container14 list has an
        // adapter.
        await(() -> c.get().findViewById(R.id.ll_bai).getVisibility() == View.GONE
                && ((ListView) c.get().findViewById(R.id.right_title_container14)).getAdapter() != null);
        return c;
    }

    /** Scrolls a day's column of the slot grid to a time and taps it. */
    private static void slot(Activity details, int column, String label) {
        // Column n maps to the id named right_title_container followed by n, looked up by name at
        // run time; for example, slot(details, 3, ...) uses right_title_container3.
        ListView day = details.findViewById(details.getResources().getIdentifier("right_title_container" + column, "id", details.getPackageName()));
        for (int i = 0; i < day.getAdapter().getCount(); i++) {
            if (label.equals(((GetLivePlanList.AppointTimeList.ExpList) day.getAdapter().getItem(i)).getValue_label())) {
                // Scrolls the matching row into the list so it gets a view that find can reach; a
                // row off screen has no view.
                day.setSelection(i);
            }
        }
        await(() -> find(day, label) != null);
        // Tapping a free slot selects it, and tapping a selected slot releases it, as the booking
        // test's double tap shows.
        tap(day, label);
    }

    /** Taps a slot's row of the material list, then (after the dialog's button, if any) a text on each screen. */
    private static SelectMaterialActivity choose(SelectMaterialActivity select, String row, String button, Object... path) {
        // path holds pairs of screen class and row text. For example, MaterialLevelActivity,
        // "成人口语", AllMaterialActivity, "自我介绍" taps a level on the first screen and a book on the
        // second.
        tap(select.findViewById(R.id.rlv_pingjia), row);
        if (button != null) {
            // The dialog button, when one is given, is tapped before the path is followed.
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        }
        Activity screen = select;
        for (int i = 0; i < path.length; i += 2) {
            // Unchecked cast: the even entries of path must be activity classes.
            Activity now = next(screen, (Class<? extends Activity>) path[i]);
            String text = (String) path[i + 1];
            await(() -> find(now.findViewById(R.id.newListView), text) != null, () -> texts(now));
            tap(now.findViewById(R.id.newListView), text);
            screen = now;
        }
        // After the last tap the flow returns to a SelectMaterialActivity, which is returned so
        // the next slot can be chosen.
        return next(screen, SelectMaterialActivity.class);
    }

    /** Some days from today at an hour, to the second. */
    private static Calendar at(int day, int hour) {
        // Milliseconds are left unchanged, so callers divide getTimeInMillis by 1000 to drop them;
        // at(3, 1) is three days ahead at 01:00:00.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    /** A lesson row's time, "yyyy-MM-dd（周x）HH:mm", some days from today. */
    private static String row(int day, String time) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // With time "" the result is the date followed by the weekday in full-width brackets:
        // substring(0, 10) is the date, substring(5, 10) its month-day part and substring(11, 13)
        // the weekday text.
        return date + "（" + DateUtils.getDayOfWeek(date) + "）" + time;
    }

    /** The 约课 tab's label of a time, "MM-dd（周x）HH:mm". */
    private static String label(Calendar c) {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // substring(5) drops the "yyyy-" part, leaving month-day, weekday and time.
        return date.substring(5) + "（" + DateUtils.getDayOfWeek(date) + "）" + new SimpleDateFormat("HH:mm").format(c.getTime());
    }

    /** Clicks the clickable view holding (or being) the view with the given text. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        // Climbs from the matched text to the first ancestor with a click listener, because list
        // rows often put the listener on a container.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs what the click posted to the main thread before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        // Searches depth-first in child order and returns the first TextView whose whole text
        // equals the given text; partial matches do not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a day and a time on the 约课 tab's time screen; the tab's label follows. */
    private static void pick(MainActivity main, Calendar at) {
        click(main, R.id.rl_xuanze_time);
        SelectTimeActivity pick = next(main, SelectTimeActivity.class);
        tap(pick.findViewById(R.id.shijian), new SimpleDateFormat("MM-dd").format(at.getTime()));
        tap(pick.findViewById(R.id.time_time), new SimpleDateFormat("HH:mm").format(at.getTime()));
        // Picking a time finishes the time screen at once.
        assertTrue(pick.isFinishing());
        // Passes the picker's result code and intent back to main, whose label changes only once
        // main receives the result.
        shadowOf(main).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The second supplier gives the text shown if the wait fails.
        await(() -> text(main, R.id.time).equals(label(at)), () -> text(main, R.id.time) + " " + label(at));
    }

    @Test
    public void caseTabListsTeachersAtTheNextSlotOrAChosenTime() throws Exception {
        // A member with no extra calls; the tab first lists teachers at the next slot.
        MainActivity main = home(member());
        click(main, R.id.three_radio_btn);
        Calendar slot = Calendar.getInstance();
        int min = slot.get(Calendar.MINUTE);
        // The next slot is on a half hour at least an hour ahead. At 10:10, minute 10 adds 90 - 10
        // = 80, giving 11:30; at 10:00 the 60 added gives 11:00; at 10:45, 90 - 15 = 75 gives
        // 12:00.
        slot.add(Calendar.MINUTE, min % 30 == 0 ? 60 : 90 - min % 30);
        ListView list = main.findViewById(R.id.newListView);
        await(() -> text(main, R.id.time).equals(label(slot)), () -> text(main, R.id.time) + " " + label(slot));
        // Kept to compare with the list after the final pull down.
        int count = list.getAdapter().getCount();
        // texts joins the shown texts with " | ", so the teacher's name, rating and booking button
        // appear in that order.
        assertTrue(texts(main), texts(main).contains("Emma | 4.8 | 预约"));

        // The day strip scrolled along: every day after today shows its weekday, on reused rows too.
        click(main, R.id.rl_xuanze_time);
        RecyclerView days = next(main, SelectTimeActivity.class).findViewById(R.id.shijian);
        // Scrolling far forces rows to be reused, which is the case the weekday check covers.
        days.scrollBy(10000, 0);
        for (int i = 0; i < days.getChildCount(); i++) {
            assertEquals(View.VISIBLE, days.getChildAt(i).findViewById(R.id.tv_week1).getVisibility());
        }

        pick(main, at(1, 10));
        // At 10:00 tomorrow three teachers are listed.
        assertTrue(texts(main), texts(main).contains("Emma | 4.8 | 预约 | Oliver | 4.5 | 预约 | Sophia | 4.9 | 预约"));
        assertEquals(3, list.getAdapter().getCount());

        // Pulling up asks for the picked time's next page, which adds nothing; a pick after it starts on page 1.
        View scroll = main.findViewById(R.id.pullToRefreshScrollView);
        // A one-element array lets the observer set a flag that the lambda reads.
        boolean[] answered = new boolean[1];
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        // false pulls up for the next page, and the observer fires once the reply is applied.
        pull(scroll, false);
        await(() -> answered[0]);
        assertEquals(label(at(1, 10)), text(main, R.id.time));
        assertEquals(3, list.getAdapter().getCount());
        pick(main, at(2, 3));
        // A pick after the pull starts again from the first page: at 03:00 two days ahead only one
        // teacher is listed.
        assertEquals(1, list.getAdapter().getCount());
        pull(scroll, true);
        // Pulling down returns to the next slot and to the count first seen.
        await(() -> text(main, R.id.time).equals(label(slot)) && list.getAdapter().getCount() == count);
    }

    @Test
    public void unpaidTeacherDetailsShowTheTeacherAndSendToTheHomeTab() throws Exception {
        // An unpaid user gets the TeachersDetailssActivity screen, which has no booking.
        MainActivity main = home(member());
        click(main, R.id.three_radio_btn);
        await(() -> find(main.findViewById(R.id.newListView), "Emma") != null);
        tap(main.findViewById(R.id.newListView), "Emma");
        TeachersDetailssActivity details = next(main, TeachersDetailssActivity.class);
        await(() -> text(details, R.id.tv_name).equals("Emma"));
        // The day strip shows 今天 and then tomorrow's month-day, taken as substring(5, 10) of row.
        assertTrue(texts(details), texts(details).contains("Emma | 4.8 | 试听 | 自然拼读、日常口语 | 发音标准 • 12 | 耐心细致 • 9 | 课堂有趣 • 4 | 展开 | 今天 | "
                + row(1, "").substring(5, 10)));
        // The strip reaches fourteen days ahead.
        assertTrue(texts(details).contains(row(14, "").substring(5, 10)));
        click(details, R.id.play);
        // The first play tap comes before the clip is prepared, so the playing background must not
        // be set yet.
        assertFalse("nothing plays before the clip is prepared", R.mipmap.mlanbg == shadowOf(details.findViewById(R.id.rl_play).getBackground()).getCreatedFromResId());
        // Advances the main looper by one minute, the prepare delay set in freshApp.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        click(details, R.id.play);
        assertEquals(R.mipmap.mlanbg, shadowOf(details.findViewById(R.id.rl_play).getBackground()).getCreatedFromResId());
        // The buy button closes the details screen and leaves main on its first page.
        click(details, R.id.tv_goumai1);
        assertTrue(details.isFinishing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void paidTeacherDetailsLockTheChosenSlotAfterAskingForQQ() throws Exception {
        ActivityController<TeachersDetailsActivity> c = paidDetails(member());
        TeachersDetailsActivity details = c.get();
        click(details, R.id.play);
        // Three days ahead at 01:00, in seconds, as the teacher list expects.
        long seconds = at(3, 1).getTimeInMillis() / 1000;
        assertTrue(listed(seconds));
        slot(details, 3, "01:00");
        // tv_keci counts the chosen slots.
        assertEquals("1", text(details, R.id.tv_keci));

        // With no QQ number saved, booking first asks for one in a dialog.
        click(details, R.id.tv_yuyue);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "为了方便上课，请先设置QQ"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设置");
        GetQQActivity qq = next(details, GetQQActivity.class);
        type(qq, R.id.real_name_edit, "12345678");
        click(qq, R.id.save_btn);
        // Saving the number finishes that screen, so the second booking tap opens book selection.
        await(qq::isFinishing);

        click(details, R.id.tv_yuyue);
        SelectMaterialActivity select = next(details, SelectMaterialActivity.class);
        assertTrue(texts(select), texts(select).contains("请为每节课选择教材 | " + row(3, "01:00")));
        // Once book selection is open the slot is held, and the teacher drops from the list at
        // that time for everyone.
        await(() -> !listed(seconds));
        // Destroying the details screen releases the hold, and the teacher is listed again.
        c.pause().stop().destroy();
        await(() -> listed(seconds));
    }

    @Test
    public void materialsChosenPerSlotAreBookedAndListed() throws Exception {
        // The QQ number is set when the user is created, so booking goes straight to book
        // selection.
        TeachersDetailsActivity details = paidDetails(member("app/editUserInfo?qq=12345678")).get();
        slot(details, 4, "01:00");
        slot(details, 4, "01:30");
        click(details, R.id.tv_yuyue);
        SelectMaterialActivity select = next(details, SelectMaterialActivity.class);
        // Two slots, each given a book through its own path of level screens.
        select = choose(select, row(4, "01:00"), null, MaterialLevelActivity.class, "少儿英语", MaterialLevelActivity.class, "启蒙级",
                AllMaterialActivity.class, "字母与发音");
        select = choose(select, row(4, "01:30"), null, MaterialLevelActivity.class, "成人口语", AllMaterialActivity.class, "自我介绍");
        click(select, R.id.bt_yes);
        MaterialSuccessActivity done = next(select, MaterialSuccessActivity.class);
        // The success screen lists each slot with its teacher, book names and time.
        assertTrue(texts(done), texts(done).contains("课程预约成功 | Emma | 字母与发音 | Letters and Sounds | " + row(4, "01:00")
                + " | Emma | 自我介绍 | Introducing Yourself | " + row(4, "01:30")));
        // tv_quxiao leads back to main.
        click(done, R.id.tv_quxiao);

        // The next booking may keep the level of the last book; a slot's book can be changed again.
        MainActivity main = unasked(next(done, MainActivity.class));
        // The level of the last book is stored as material_level_id, which makes the 沿用级别 button
        // available on the next booking.
        await(() -> "L2".equals(SPUtils.getSharedStringData(main, "material_level_id")));
        details = details(main).get();
        slot(details, 5, "01:00");
        click(details, R.id.tv_yuyue);
        select = next(details, SelectMaterialActivity.class);
        // 沿用级别 keeps the stored level and goes straight to the book list.
        select = choose(select, row(5, "01:00"), "沿用级别", AllMaterialActivity.class, "自我介绍");
        // The same slot's book is chosen again, and the later choice is the one booked.
        select = choose(select, row(5, "01:00"), "沿用级别", AllMaterialActivity.class, "餐厅点餐");
        click(select, R.id.bt_yes);
        done = next(select, MaterialSuccessActivity.class);
        assertTrue(texts(done), texts(done).contains("Emma | 餐厅点餐 | Ordering Food | " + row(5, "01:00")));
    }

    @Test
    public void lessonHistoryByTypeWithDetailsCancelCoursewareAndEvaluation() throws Exception {
        // Posts an empty form to app/userAudi before sign-in.
        String phone = member("app/userAudi?");
        SERVER.setPaid(phone, "p2a");
        // Today at 10:00 in seconds; lessons are placed around it in whole days.
        long ten = at(0, 10).getTimeInMillis() / 1000;
        // arrange returns the lesson's id, which is used later as the appointment id and as the
        // courseware file name.
        String yesterday = SERVER.arrange(phone, "t3", ten - 86400L, "m3", false);
        for (int i = 1; i <= 4; i++) {
            // Adds four more past lessons, two to five days back, and four upcoming ones two days
            // ahead at ten plus 1800 × (16 + i) seconds: i = 1 gives 30600 seconds, which is
            // 18:30.
            SERVER.arrange(phone, "t3", ten - 86400L * (i + 1), "m3", false);
            SERVER.arrange(phone, "t4", ten + 86400L * 2 + 1800L * (16 + i), "m4", false);
        }
        MainActivity main = home(phone);
        await(() -> main.findViewById(R.id.tv_allclass).isShown() && main.findViewById(R.id.tv_allguoqu).isShown(), () -> texts(main));
        click(main, R.id.tv_allclass);
        ClasShistoryActivity upcoming = next(main, ClasShistoryActivity.class);
        ListView rows = upcoming.findViewById(R.id.newListView);
        // The upcoming list holds the four lessons two days ahead.
        await(() -> rows.getAdapter().getCount() == 4);
        assertTrue(texts(upcoming), texts(upcoming).contains("自我介绍 | Introducing Yourself | " + row(2, "").substring(0, 10) + " （"));
        tap(rows, "课程详情");
        ClassDetailsActivity booked = next(upcoming, ClassDetailsActivity.class);
        await(() -> text(booked, R.id.tv_status).equals("已约课"));
        assertEquals(View.GONE, booked.findViewById(R.id.tv_evaluate).getVisibility());
        click(booked, R.id.tv_cancel);
        // Confirms in the dialog, after which the status turns to 已取消.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> text(booked, R.id.tv_status).equals("已取消"));
        assertEquals("课程已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, booked.findViewById(R.id.tv_cancel).getVisibility());
        // The cancelled lesson leaves the upcoming list, which is still open.
        await(() -> rows.getAdapter().getCount() == 3);

        click(main, R.id.tv_allguoqu);
        ClasShistoryActivity past = next(main, ClasShistoryActivity.class);
        // The past list holds yesterday's lesson and the four before it.
        await(() -> ((ListView) past.findViewById(R.id.newListView)).getAdapter().getCount() == 5);
        tap(past.findViewById(R.id.newListView), "课程详情");
        ClassDetailsActivity finished = next(past, ClassDetailsActivity.class);
        await(() -> text(finished, R.id.tv_status).equals("已完成"));
        assertTrue(texts(finished), texts(finished).contains("校园生活 | School Life | Sophia | 已完成 | " + row(-1, "").substring(0, 10)));
        assertEquals(View.GONE, finished.findViewById(R.id.tv_cancel).getVisibility());
        // Storage permission is granted first so that the courseware button opens the viewer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(finished, R.id.tv_courseware);
        X5WebViewActivity ware = next(finished, X5WebViewActivity.class);
        // The viewer shows the file named after the lesson id.
        assertTrue(texts(ware), texts(ware).contains(yesterday + ".pdf"));

        click(finished, R.id.tv_evaluate);
        StudEvaluationActivity evaluation = next(finished, StudEvaluationActivity.class);
        await(() -> find(evaluation.findViewById(R.id.flowlayout), "发音标准") != null);
        tap(evaluation.findViewById(R.id.flowlayout), "发音标准");
        for (int id : new int[]{R.id.ratingbar1, R.id.ratingbar2, R.id.ratingbar3}) {
            View bar = evaluation.findViewById(id);
            // A touch near the right end of each bar sets it to the highest rating.
            touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 5);
        }
        type(evaluation, R.id.ed_pinjia, "Clear and patient");
        click(evaluation, R.id.tv_quxiao);
        // Submitting finishes the screen; if it does not, the supplier shows the latest toast.
        await(evaluation::isFinishing, ShadowToast::getTextOfLatestToast);
        assertEquals("您的课后评价已经完成", ShadowToast.getTextOfLatestToast());
        await(() -> finished.findViewById(R.id.tv_evaluate).getVisibility() == View.GONE);
        // Reads the lesson back from the server to check what the evaluation sent.
        String sent = call("app/getAppointDetail", DataUtil.getToken(main), "appoint_id=" + yesterday);
        assertTrue(sent, sent.contains("\"stu_impress\":\"发音标准\",\"teacher_impress\":\"\",\"content\":\"Clear and patient\""));

        click(main, R.id.four_radio_btn);
        click(main, R.id.ll_lishi);
        ClasShistoryActivity all = next(main, ClasShistoryActivity.class);
        // The full history holds five past and four upcoming lessons, including the cancelled one.
        await(() -> ((ListView) all.findViewById(R.id.newListView)).getAdapter().getCount() == 9);
        // Each row shows its status and 课程详情 first, with the weekday in brackets before the time.
        assertTrue(texts(all), texts(all).contains("已约课 | 课程详情 | Lucas | 自我介绍 | Introducing Yourself | " + row(2, "").substring(0, 10)
                + " （" + row(2, "").substring(11, 13) + "） 18:30 | 已取消 | 课程详情 | Lucas | 校园生活"));
    }

    @Test
    public void aPullUpThatFailedAsksForTheSamePageAgain() throws Exception {
        String phone = member();
        // 21 past lessons, one per day back, which is one more than the first page holds.
        for (int i = 1; i <= 21; i++) {
            SERVER.arrange(phone, "t2", at(-i, 10).getTimeInMillis() / 1000, "m5", false);
        }
        MainActivity main = home(phone);
        click(main, R.id.four_radio_btn);
        click(main, R.id.ll_lishi);
        ClasShistoryActivity all = next(main, ClasShistoryActivity.class);
        ListView rows = all.findViewById(R.id.newListView);
        // The first page shows 20.
        await(() -> rows.getAdapter().getCount() == 20);
        // The session ends elsewhere while the second page is asked for; signed in again, the user pulls up again.
        View scroll = all.findViewById(R.id.pullToRefreshScrollView);
        // mRefreshing is read by reflection to tell when the failed pull has ended.
        Field refreshing = PullToRefreshBase.class.getDeclaredField("mRefreshing");
        refreshing.setAccessible(true);
        // Replaces the session token and keeps the previous one that token returns.
        String token = token("ended");
        pull(scroll, false);
        await(() -> {
            try {
                return !refreshing.getBoolean(scroll);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        // Restores the saved token.
        token(token);
        pull(scroll, false);
        // Reaching 21 shows that the second page was requested again after the failure rather than
        // skipped.
        await(() -> rows.getAdapter().getCount() == 21, () -> "" + rows.getAdapter().getCount());
    }

    @Test
    public void signedOutUserPickingATeacherIsSentToLogin() {
        // Launched without signing in.
        MainActivity main = unasked(launch(MainActivity.class));
        click(main, R.id.three_radio_btn);
        await(() -> find(main.findViewById(R.id.newListView), "Emma") != null);
        tap(main.findViewById(R.id.newListView), "Emma");
        // Picking a teacher opens the login screen.
        next(main, LoginActivity.class);
    }

    @Test
    public void bookingAsksForASlotAndABookAndRefusesATakenSlot() throws Exception {
        TeachersDetailsActivity details = paidDetails(member("app/editUserInfo?qq=12345678")).get();
        click(details, R.id.tv_yuyue);
        // Booking with no slot chosen gives this toast.
        assertEquals("请选择上课时间", ShadowToast.getTextOfLatestToast());
        // Column 0 at 00:00 is already past, so the tap does not select it.
        slot(details, 0, "00:00");
        slot(details, 6, "01:00");
        slot(details, 6, "01:30");
        slot(details, 6, "01:30");
        // 01:00 stays chosen, while 01:30 was chosen and then released by the second tap.
        assertEquals("a past slot is taken, a second tap lets go", "1", text(details, R.id.tv_keci));
        click(details, R.id.tv_yuyue);
        SelectMaterialActivity select = next(details, SelectMaterialActivity.class);
        click(select, R.id.bt_yes);
        // Confirming without a book gives this toast.
        assertEquals("请选择教材", ShadowToast.getTextOfLatestToast());

        // A level's screen keeps its own level: after a tap, a pull down lists the same levels again.
        tap(select.findViewById(R.id.rlv_pingjia), row(6, "01:00"));
        MaterialLevelActivity levels = next(select, MaterialLevelActivity.class);
        ListView levelRows = levels.findViewById(R.id.newListView);
        await(() -> find(levelRows, "成人口语") != null);
        // The level count, compared again after the pull down.
        int count = levelRows.getAdapter().getCount();
        tap(levelRows, "成人口语");
        next(levels, AllMaterialActivity.class);
        boolean[] answered = new boolean[1];
        levelRows.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        // true pulls down to reload the level list.
        pull(levels.findViewById(R.id.pullToRefreshScrollView), true);
        await(() -> answered[0]);
        assertEquals(count, levelRows.getAdapter().getCount());

        // Staff give the slot to someone else before the booking is confirmed.
        select = choose(select, row(6, "01:00"), null, MaterialLevelActivity.class, "成人口语", AllMaterialActivity.class, "自我介绍");
        // Another new member is given the same slot before this booking is confirmed.
        SERVER.arrange(member(), "t1", at(6, 1).getTimeInMillis() / 1000, "m4", false);
        click(select, R.id.bt_yes);
        // Confirming now gets the slot-taken toast from the server's refusal.
        await(() -> "所选时间已被预约，请重新选择".equals(ShadowToast.getTextOfLatestToast()), ShadowToast::getTextOfLatestToast);
        assertFalse(select.isFinishing());
    }

    @Test
    public void lessonDetailsRefuseCancellingABegunLessonAndAnEvaluationWithoutTagsOrStars() throws Exception {
        String phone = member();
        // The current time, rounded down to the whole minute, in seconds.
        long now = System.currentTimeMillis() / 60000 * 60;
        SERVER.arrange(phone, "t2", now - 86400, "m5", false);
        // This lesson began ten minutes ago and is still booked, while the other ended a day ago.
        SERVER.arrange(phone, "t2", now - 600, "m5", false);
        MainActivity main = home(phone);
        click(main, R.id.four_radio_btn);
        click(main, R.id.ll_lishi);
        ClasShistoryActivity all = next(main, ClasShistoryActivity.class);
        ListView rows = all.findViewById(R.id.newListView);
        // Child 0 is the lesson that has begun, and child 1 is yesterday's.
        await(() -> rows.getChildCount() == 2);
        tap(rows.getChildAt(0), "课程详情");
        ClassDetailsActivity begun = next(all, ClassDetailsActivity.class);
        await(() -> text(begun, R.id.tv_status).equals("已约课"));
        click(begun, R.id.tv_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // Cancelling a lesson that has begun is refused, and its status stays unchanged.
        await(() -> "课程已开始，无法取消".equals(ShadowToast.getTextOfLatestToast()), ShadowToast::getTextOfLatestToast);
        assertEquals("已约课", text(begun, R.id.tv_status));

        tap(rows.getChildAt(1), "课程详情");
        ClassDetailsActivity finished = next(all, ClassDetailsActivity.class);
        await(() -> finished.findViewById(R.id.tv_evaluate).isShown());
        click(finished, R.id.tv_evaluate);
        StudEvaluationActivity evaluation = next(finished, StudEvaluationActivity.class);
        await(() -> find(evaluation.findViewById(R.id.flowlayout), "准备充分") != null);
        click(evaluation, R.id.tv_quxiao);
        // The checks run in order: a tag first, then a pronunciation rating.
        assertEquals("请选择对教师的印象", ShadowToast.getTextOfLatestToast());
        tap(evaluation.findViewById(R.id.flowlayout), "准备充分");
        click(evaluation, R.id.tv_quxiao);
        assertEquals("请为老师的发音做出评分", ShadowToast.getTextOfLatestToast());
        // After a refused submit the screen stays open.
        assertFalse(evaluation.isFinishing());
    }
}
