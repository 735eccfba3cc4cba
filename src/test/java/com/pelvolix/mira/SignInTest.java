/*
 * Drives the app's start, sign-in, registration, password reset, first-run profile, main tabs,
 * update check and push notices under Robolectric, clicking and typing into real views and reading
 * back toasts, texts and started activities. Each test works with its own accounts, from newUser()
 * or from a phone number built from System.nanoTime(). SERVER supplies the verification codes
 * sent, lessons arranged for a user and the published app version. The helpers text, toast and
 * pick wrap repeated steps: reading a TextView, waiting for a given toast, and choosing an item in
 * a picker dialog. Asynchronous work is waited for with await or by idling the main looper before
 * an assertion reads its result.
 */
package com.pelvolix.mira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.mira.net.TagAliasOperatorHelper;
import com.pelvolix.mira.view.activity.AdWebViewActivity;
import com.pelvolix.mira.view.activity.AgreementActivity;
import com.pelvolix.mira.view.activity.ClassDetailsActivity;
import com.pelvolix.mira.view.activity.GetCurriculumActivity;
import com.pelvolix.mira.view.activity.GuideActivity;
import com.pelvolix.mira.view.activity.LaunchActivity;
import com.pelvolix.mira.view.activity.LecturerApplication;
import com.pelvolix.mira.view.activity.LoginActivity;
import com.pelvolix.mira.view.activity.MainActivity;
import com.pelvolix.mira.view.activity.ProfessionalActivity;
import com.pelvolix.mira.view.activity.RegisterActivity;
import com.pelvolix.mira.view.activity.SetmealDetailsActivity;
import com.pelvolix.mira.view.activity.SucceedActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, sign-in, the first-run profile and the main shell, run as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends Screens {

    /**
     * The cast needs a TextView or subclass (EditText works too); another view type fails with
     * ClassCastException, and an id not in the layout fails with NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void toast(String expected) {
        // Only the latest toast is compared, so a toast with the same text left from an earlier
        // step would also pass.
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()), () -> "toast " + ShadowToast.getTextOfLatestToast());
    }

    /** Opens a picker, turns its wheel to the item and confirms with 确定. */
    private static void pick(Activity a, int id, int item) {
        // Forgets earlier dialogs, so the wait below passes only once this click has opened a new
        // one and not on a picker from an earlier call.
        ShadowDialog.reset();
        click(a, id);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's row of wheels is set as the dialog's view, which AlertDialog places inside
        // android.R.id.custom; its first child is that row, and the first wheel in it is turned.
        // setValue takes the wheel's value, which is the item index when the wheel starts at 0:
        // item 1 on tv_mudi gives 职场英语.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(0)).setValue(item);
        // The 确定 button runs the picker's onSubmit; idling the main looper lets the click and
        // anything it posts finish before the caller reads the field.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A signed-in user's start: the splash's skip button leads to the three tabs. */
    private static MainActivity home(String phone) {
        // The second argument names the screen the sign-in is expected to reach; here it is the
        // role screen, as for any new account.
        signIn(phone, LecturerApplication.class);
        LaunchActivity splash = launch(LaunchActivity.class);
        // Skipping ends the splash at once, so no countdown has to pass before MainActivity is
        // expected.
        click(splash, R.id.skip_text);
        return next(splash, MainActivity.class);
    }

    @Test
    public void splashSkipAndAdTap() throws Exception {
        LaunchActivity splash = launch(LaunchActivity.class);
        await(() -> !SPUtils.getSharedStringData(splash, "sp_key_splash_img").isEmpty());
        // No one has signed in yet in this test, so the splash image has no click listener and the
        // ad cannot be tapped.
        assertFalse(splash.findViewById(R.id.image_bg).hasOnClickListeners());
        click(splash, R.id.skip_text);
        next(splash, GuideActivity.class);
        // Five seconds is more than the three shown on the skip button, so if the countdown still
        // ran after the skip, a second start would show up here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Closed with back during the countdown: nothing starts when it would have ended.
        ActivityController<LaunchActivity> closed = Robolectric.buildActivity(LaunchActivity.class).setup();
        closed.get().onBackPressed();
        // The whole teardown happens before time moves on, so the check covers a countdown that
        // would end after destroy.
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertNull(shadowOf(closed.get()).getNextStartedActivity());

        signIn(newUser(), LecturerApplication.class);
        LaunchActivity signedIn = launch(LaunchActivity.class);
        // For a signed-in user the click listener appears only once the image is ready, hence the
        // wait before the tap.
        await(() -> signedIn.findViewById(R.id.image_bg).hasOnClickListeners());
        click(signedIn, R.id.image_bg);
        // The tap is expected to start the product page and then MainActivity, in that order, and
        // to finish the splash.
        SetmealDetailsActivity product = next(signedIn, SetmealDetailsActivity.class);
        next(signedIn, MainActivity.class);
        // The product page fills in asynchronously, so the test waits for 入门体验卡 instead of reading
        // it at once.
        await(() -> texts(product).contains("入门体验卡"), () -> texts(product));
        assertTrue(signedIn.isFinishing());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // The refusals follow the order the form is checked in: an empty phone field, then a blank
        // password, then the replies for a wrong password and an unknown number.
        type(login, R.id.ed_phone, "");
        click(login, R.id.btnLogin);
        toast("手机号或邮箱号不能为空！");
        type(login, R.id.ed_phone, newUser());
        // A single space counts as no password.
        type(login, R.id.ed_password, " ");
        click(login, R.id.btnLogin);
        toast("请输入密码");
        type(login, R.id.ed_password, "654321");
        click(login, R.id.btnLogin);
        toast("密码错误");
        // The same password with a number that was never registered gives a different refusal.
        type(login, R.id.ed_phone, "13700000000");
        click(login, R.id.btnLogin);
        toast("该手机号未注册");
        // None of the four attempts may start another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerWithSmsCodeThenSignIn() throws Exception {
        GuideActivity guide = launch(GuideActivity.class);
        click(guide, R.id.btRegister);
        RegisterActivity register = next(guide, RegisterActivity.class);
        // Builds an 11-digit number from the last four digits of nanoTime: nanoTime 123456789
        // gives 6789 and so 13500006789, while a remainder of 42 is padded by %04d to 0042.
        // Repeated runs thus rarely reuse a registered number.
        String phone = "1350000" + String.format("%04d", System.nanoTime() % 10000);
        type(register, R.id.phone, phone);
        click(register, R.id.tv_dianji);
        // The code button turning into a countdown ending in s重新发送 shows the code was sent.
        await(() -> text(register, R.id.tv_dianji).endsWith("s重新发送"));
        type(register, R.id.yanzhengma, SERVER.lastCode(phone));
        type(register, R.id.mima, "abcdef");
        click(register, R.id.zhuce);
        // RegisterActivity finishing means registration went through and control is back on the
        // guide.
        await(register::isFinishing);
        click(guide, R.id.btnLogin);
        LoginActivity login = next(guide, LoginActivity.class);
        // The login form arrives filled with the number and password just registered, so the user
        // only has to press login.
        assertEquals(phone, text(login, R.id.ed_phone));
        assertEquals("abcdef", text(login, R.id.ed_password));
        click(login, R.id.btnLogin);
        next(login, LecturerApplication.class);
    }

    @Test
    public void registerRefusesShortPasswordWrongCodeAndKnownPhone() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.phone, newUser());
        // newUser() gives a number that is already registered, so asking for a code is refused at
        // once.
        click(register, R.id.tv_dianji);
        toast("该手机号已注册");
        String phone = "1360000" + String.format("%04d", System.nanoTime() % 10000);
        type(register, R.id.phone, phone);
        click(register, R.id.tv_dianji);
        // A code held by SERVER for the new number shows the send went through; the code field is
        // still empty.
        await(() -> SERVER.lastCode(phone) != null);
        click(register, R.id.zhuce);
        toast("验证码不得为空");
        // The x prefix makes a code that cannot match, yet the five-character password is refused
        // first, so length is checked before the code.
        type(register, R.id.yanzhengma, "x" + SERVER.lastCode(phone));
        type(register, R.id.mima, "12345");
        click(register, R.id.zhuce);
        toast("密码不得小于6位");
        type(register, R.id.mima, "123456");
        // With six characters the request goes ahead and only then is the code refused.
        click(register, R.id.zhuce);
        toast("验证码错误");
        // A refused registration keeps the screen open.
        assertFalse(register.isFinishing());
        click(register, R.id.eml);
        AgreementActivity agreement = next(register, AgreementActivity.class);
        assertTrue(texts(agreement), texts(agreement).contains("协议"));
    }

    @Test
    public void forgotPasswordResetsIt() throws Exception {
        String phone = newUser();
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.wangji);
        // The forgot-password link opens RegisterActivity again, titled 重置密码 for the reset.
        RegisterActivity reset = next(login, RegisterActivity.class);
        assertEquals("重置密码", text(reset, R.id.tv_title));
        type(reset, R.id.phone, phone);
        click(reset, R.id.tv_dianji);
        await(() -> SERVER.lastCode(phone) != null);
        type(reset, R.id.yanzhengma, SERVER.lastCode(phone));
        type(reset, R.id.mima, "654321");
        click(reset, R.id.zhuce);
        // A successful reset leads to SucceedActivity, whose button goes back to login with the
        // new password filled in.
        SucceedActivity done = next(reset, SucceedActivity.class);
        click(done, R.id.zhuce);
        login = next(done, LoginActivity.class);
        assertEquals("654321", text(login, R.id.ed_password));
        click(login, R.id.btnLogin);
        next(login, LecturerApplication.class);
    }

    @Test
    public void firstRunProfileLeadsToMain() throws Exception {
        String phone = newUser();
        // The role screen is expected after sign-in because this account has no profile yet.
        LecturerApplication role = (LecturerApplication) signIn(phone, LecturerApplication.class);
        click(role, R.id.tv_chengren);
        ProfessionalActivity grade = next(role, ProfessionalActivity.class);
        RecyclerView list = grade.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand at 480 by 800 so its rows get view holders;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1 is the 职场人士 choice, as the next screen's tv_zhiye shows.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        GetCurriculumActivity profile = next(grade, GetCurriculumActivity.class);
        assertEquals("职场人士", text(profile, R.id.tv_zhiye));
        click(profile, R.id.btnLogin);
        // Each press of the submit button names the first answer still missing, in turn purpose,
        // level, then other platforms.
        toast("请选择您的学习目的");
        pick(profile, R.id.tv_mudi, 1);
        assertEquals("职场英语", text(profile, R.id.tv_mudi));
        click(profile, R.id.btnLogin);
        toast("请选择您的英语水平");
        // Item 2 of the level wheel is 中级.
        pick(profile, R.id.tv_shuipin, 2);
        assertEquals("中级", text(profile, R.id.tv_shuipin));
        click(profile, R.id.btnLogin);
        toast("请选择是否在别的平台学习过");
        pick(profile, R.id.tv_pingtai, 0);
        click(profile, R.id.btnLogin);
        // Clears the queue of started activities, so the sign-in below sees only what it starts
        // itself.
        shadowOf(next(profile, MainActivity.class)).clearNextStartedActivities();
        // Signing in again now goes straight to MainActivity, so the finished profile is kept for
        // this account.
        signIn(phone, MainActivity.class);
    }

    @Test
    public void mainShellTabsEventsAndPushAlias() throws Exception {
        String phone = newUser();
        MainActivity main = home(phone);
        // The push alias is the signed-in user's phone number.
        assertEquals(phone, TagAliasOperatorHelper.getInstance().getAlias(main));
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.viewPager);
        // Tab buttons map to pages: three_radio_btn to 1, four_radio_btn to 2 and first_radio_btn
        // to 0.
        click(main, R.id.three_radio_btn);
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.four_radio_btn);
        assertEquals(2, pager.getCurrentItem());
        click(main, R.id.first_radio_btn);
        assertEquals(0, pager.getCurrentItem());
        // Posting the string MineFragment on the default EventBus moves to page 1 and
        // TeachersDetailssActivity moves back to page 0; idling first lets any delivery on the
        // main thread run before the check.
        EventBus.getDefault().post("MineFragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        EventBus.getDefault().post("TeachersDetailssActivity");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void updateCheckDownloadsThroughTheOverlay() throws Exception {
        // Version 2 with its notes makes the main screen offer an update; the finally block puts
        // back version 1 with no notes so later tests are not offered one.
        SERVER.publishVersion(2, "修复了一些问题");
        try {
            MainActivity main = home(newUser());
            // The update overlay is added after the main screen opens, so the wait lasts until its
            // ensure_btn exists.
            await(() -> main.findViewById(R.id.ensure_btn) != null, () -> texts(main));
            assertTrue(texts(main), texts(main).contains("修复了一些问题"));
            click(main, R.id.ensure_btn);
            // After the tap the test waits for a slash in update_text, then expects the
            // download-failed toast and the overlay hidden again.
            await(() -> text(main, R.id.update_text).contains("/"), () -> texts(main));
            toast("文件下载失败，请重新点击下载...");
            assertEquals(View.GONE, main.findViewById(R.id.update_parent).getVisibility());
        } finally {
            SERVER.publishVersion(1, "");
        }
    }

    @Test
    public void pushNoticesOpenThePageOrTheLesson() throws Exception {
        String phone = newUser();
        signIn(phone, LecturerApplication.class);
        // Rounds the current time in seconds down to a half-hour slot and adds a day: at
        // 1700000100, dividing by 1800 gives 944444, times 1800 gives 1699999200, plus 86400 gives
        // 1700085600.
        String lesson = SERVER.arrange(phone, "t1", System.currentTimeMillis() / 1000 / 1800 * 1800 + 86400, "m1", false);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The opened-notice broadcast carries JPush extras as JSON; push_type 1 with a URL in
        // attach_id asks for that web page.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"push_type\":\"1\",\"attach_id\":\"" + SERVER.url("page/referral") + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The page is started first and MainActivity after it, and the page's WebView must have
        // loaded the URL from attach_id.
        AdWebViewActivity page = launch(shadowOf(app).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SERVER.url("page/referral"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // push_type 2 carries the arranged lesson's id in attach_id and opens its details, which
        // load asynchronously.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"push_type\":\"2\",\"attach_id\":\"" + lesson + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        ClassDetailsActivity details = launch(shadowOf(app).getNextStartedActivity());
        await(() -> texts(details).contains("Emma"), () -> texts(details));
        // A notice whose push carries no extras payload opens the app.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
