/*
 * Drives the me tab and the screens behind its menu under Robolectric, against the shared SERVER.
 * Each test registers a fresh phone, signs in, then clicks and types as a person would, waiting
 * with await for texts, toasts or started intents. meTab is the common way in: login, a blocking
 * profile request, a launcher start and the tab switch must happen in that order before the tab's
 * counts can be asserted. SERVER is static and shared by every test, so a test that changes
 * server-wide state, such as the published version, restores it in a finally block. Toast waits
 * only see the latest toast, so tests reset ShadowToast where an earlier identical toast could
 * satisfy a wait.
 */
package com.pelvolix.mira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.pelvolix.framework.Presenter.Api;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.view.activity.AboutUsActivity;
import com.pelvolix.mira.view.activity.AdWebViewActivity;
import com.pelvolix.mira.view.activity.ClasShistoryActivity;
import com.pelvolix.mira.view.activity.ClassSetmealActivity;
import com.pelvolix.mira.view.activity.CommentActivity;
import com.pelvolix.mira.view.activity.DiscountsActivity;
import com.pelvolix.mira.view.activity.FeedbackActivity;
import com.pelvolix.mira.view.activity.GetQQActivity;
import com.pelvolix.mira.view.activity.LaunchActivity;
import com.pelvolix.mira.view.activity.LecturerApplication;
import com.pelvolix.mira.view.activity.LoginActivity;
import com.pelvolix.mira.view.activity.MainActivity;
import com.pelvolix.mira.view.activity.ModifyPasswordActivity;
import com.pelvolix.mira.view.activity.MyClassTimeActivity;
import com.pelvolix.mira.view.activity.MyOrderActivity;
import com.pelvolix.mira.view.activity.NickNameActivity;
import com.pelvolix.mira.view.activity.PersonalInformationActivity;
import com.pelvolix.mira.view.activity.SetmealDetailsActivity;
import com.pelvolix.mira.view.activity.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab (我的): profile, weekly goal, settings and the menu's screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest extends Screens {

    /** Signs the user in, sends the first-run profile, starts the app from the launcher and opens the third tab. */
    private static MainActivity meTab(String phone) {
        // A new user is expected to land on LecturerApplication after login, so the profile is
        // sent before the app is started again from the launcher.
        signIn(phone, LecturerApplication.class);
        GetContentListRequest profile = new GetContentListRequest();
        profile.userType = "self";
        profile.grade = "s2";
        profile.purpose = "sp1";
        profile.selfLevel = "l3";
        profile.isSop = "0";
        // toBlocking().first() waits for the server's reply, so the profile is stored before the
        // splash screen runs.
        HttpRepository.getInstance().setUserType(profile).toBlocking().first();
        // Starting from the package's launcher intent goes through LaunchActivity, as a cold start
        // would.
        LaunchActivity splash = launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelvolix.mira"));
        // Advances the main looper's clock by five seconds, so delayed work posted by the splash
        // screen runs now instead of in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MainActivity main = next(splash, MainActivity.class);
        // The tab switch only posts work; the counts arrive asynchronously and are awaited next.
        click(main, R.id.four_radio_btn);
        // The goal label holds a slash only once the counts have arrived, e.g. 1/1节; until then
        // the tab is not ready to assert on.
        await(() -> text(main, R.id.tv_mubiao).contains("/"), () -> texts(main));
        assertFalse(main.isFinishing());
        // Discards intents the tab started while loading, so the next call to next sees only what
        // the test clicks.
        drain(main);
        return main;
    }

    /** Forgets the screens and permission requests started so far. */
    private static void drain(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so the loop ends once the queue is
        // empty; idling between pops lets posted work add more first.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void toast(String expected) {
        // Compares with the latest toast only; an earlier identical toast still matches, which is
        // why tests call ShadowToast.reset before expecting a repeat.
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()), () -> "toast " + ShadowToast.getTextOfLatestToast());
    }

    private static void shows(Activity screen, String... expected) {
        for (String s : expected) {
            // Each string is awaited separately against the whole screen text, so they may appear
            // in any order.
            await(() -> texts(screen).contains(s), () -> s + " not in " + texts(screen));
        }
    }

    /** Picks values on the wheels of the latest picker and confirms it. */
    private static void pick(int... values) {
        // The picker must be the most recent dialog and an AlertDialog; the first child of its
        // custom frame holds one NumberPicker per wheel.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        // Sets wheel i to values[i] in child order, e.g. pick(2000, 2, 29) sets the first three
        // wheels; wheels beyond values.length keep their value.
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        // The positive button confirms the choice, and the toasts asserted after each pick depend
        // on it.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void meTabShowsTheCountsAndEditsTheWeeklyGoal() throws Exception {
        String phone = newUserPaid();
        // One class for this user that began 60 seconds ago (times are in seconds), the single
        // lesson behind the counts below.
        SERVER.arrange(phone, "t1", System.currentTimeMillis() / 1000 - 60, "m1", false);
        MainActivity main = meTab(phone);
        shows(main, "未设置", "英语水平 中级", "4次卡");
        // Total, this month and done/goal are joined with spaces, so one failed assertion shows
        // all three.
        assertEquals("1节 1节 1/1节", text(main, R.id.tv_leiji) + " " + text(main, R.id.tv_benyue) + " " + text(main, R.id.tv_mubiao));
        click(main, R.id.ll_mubiao);
        MaterialDialog goal = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Two taps on add move the goal from 1 to 3, checked next together with the level label.
        goal.getCustomView().findViewById(R.id.item_btn_add).performClick();
        goal.getCustomView().findViewById(R.id.item_btn_add).performClick();
        assertEquals("3 中级", ((TextView) goal.getCustomView().findViewById(R.id.item_product_num)).getText() + " "
                + ((TextView) goal.getCustomView().findViewById(R.id.tvdengli)).getText());
        goal.getCustomView().findViewById(R.id.btnCancel).performClick();
        toast("修改完成");
        // The saved goal is read back into the tab as 1 done out of 3.
        await(() -> text(main, R.id.tv_mubiao).equals("1/3节"), () -> texts(main));
        // The service phone and QQ come from getAppConfig.
        click(main, R.id.ll_kefu);
        // The support number opens as a tel: intent; the value must match what SERVER returns in
        // the app config.
        assertEquals("tel:400-000-0000", shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.ll_qqkefu);
        // With no package of that name installed, the click only shows a toast and starts nothing.
        toast("本机未安装QQ应用");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering a bare PackageInfo is enough for the second click to start an intent
        // carrying the configured account as uin.
        shadowOf(main.getPackageManager()).installPackage(qq);
        click(main, R.id.ll_qqkefu);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("uin=800000001"));
    }

    private static String newUserPaid() throws Exception {
        String phone = newUser();
        // Marks the user as paid for package p1, giving the card and lesson counts the paid tests
        // expect.
        SERVER.setPaid(phone, "p1");
        return phone;
    }

    private static File picture(File file, int color) throws Exception {
        // A 40 by 40 single-colour image lets the avatar check sample any pixel, e.g. (5, 5), and
        // tell which upload ended up shown.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colour decoded later is exact; the quality argument has no
            // effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void profileEditsAreReadBackFromTheServer() throws Exception {
        MainActivity main = meTab(newUser());
        click(main, R.id.ll_ziliao);
        // Built through a controller rather than next, so the same screen can be recreated below.
        ActivityController<PersonalInformationActivity> screen = Robolectric.buildActivity(PersonalInformationActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PersonalInformationActivity info = screen.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // A photo reaches the screen recreated while the camera was open: it is uploaded all the same.
        click(info, R.id.image);
        // btn2 in the avatar popup starts the camera with an output Uri; the test writes the blue
        // picture to that path itself.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn2).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 0xFF0000FF);
        // The camera result is then delivered to the new instance, with the same intent that
        // started the camera.
        info = screen.recreate().get();
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        toast("保存成功");
        // Reset so the next success toast can only come from the album upload.
        ShadowToast.reset();
        // A picture from the album: the screen compresses and uploads it; one it can't read changes nothing.
        click(info, R.id.image);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn1).performClick();
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri cloud = Uri.parse("content://cloud.example/photo/1");
        // The Uri's stream throws on its first read, so this album result carries a picture that
        // can't be read.
        shadowOf(info.getContentResolver()).registerInputStream(cloud, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("offline");
            }
        });
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(cloud));
        File picture = picture(new File(info.getCacheDir(), "me.png"), 0xFFFF0000);
        // The readable red picture is the last avatar upload, so the final check expects red
        // pixels, not blue.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        toast("保存成功");
        click(info, R.id.rl_xingbie);
        // Setting the first wheel to 1 selects the gender read back below as 男.
        pick(1);
        toast("设置完成！");
        click(info, R.id.rl_shengri);
        // Year, month and day wheels; 29 February is valid because 2000 is a leap year, and is
        // read back as 2000-02-29.
        pick(2000, 2, 29);
        toast("设置完成！");
        click(info, R.id.rl_name);
        NickNameActivity nick = next(info, NickNameActivity.class);
        type(nick, R.id.nick_name_edit, "Tom");
        click(nick, R.id.save_btn);
        // The nickname screen finishing marks that the save reply arrived.
        await(nick::isFinishing);
        click(info, R.id.rl_qq);
        GetQQActivity qq = next(info, GetQQActivity.class);
        type(qq, R.id.real_name_edit, "12345678");
        click(qq, R.id.save_btn);
        await(qq::isFinishing);
        // Opened anew, so every value checked here is loaded again rather than left over from the
        // edited screen.
        PersonalInformationActivity again = launch(PersonalInformationActivity.class);
        shows(again, "Tom", "12345678", "男", "2000-02-29");
        ImageView avatar = again.findViewById(R.id.image);
        // Waits for the image to be set as a RoundedDrawable, then samples its source bitmap; the
        // failure message gives the pixel colour or whatever drawable was found.
        await(() -> avatar.getDrawable() instanceof RoundedDrawable && ((RoundedDrawable) avatar.getDrawable()).getSourceBitmap().getPixel(5, 5) == 0xFFFF0000,
                () -> avatar.getDrawable() instanceof RoundedDrawable ? Integer.toHexString(((RoundedDrawable) avatar.getDrawable()).getSourceBitmap().getPixel(5, 5)) : "" + avatar.getDrawable());
    }

    @Test
    public void settingsSendFeedbackCheckUpdatesClearTheCacheAndLogOut() throws Exception {
        MainActivity main = meTab(newUser());
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "big"));
             FileOutputStream external = new FileOutputStream(new File(main.getExternalCacheDir(), "big"))) {
            // 3 << 19 is 1,572,864 bytes (1.5 MB) and 1 << 20 is 1 MB, so both caches together
            // hold 2.5 MB, the figure awaited on the settings screen.
            out.write(new byte[3 << 19]);
            external.write(new byte[1 << 20]);
        }
        click(main, R.id.ll_shezhi);
        SettingActivity settings = next(main, SettingActivity.class);
        await(() -> text(settings, R.id.tv_huancun).startsWith("2.5"), () -> text(settings, R.id.tv_huancun));
        click(settings, R.id.rl_huancun);
        // Clearing must empty both directories, shown as 0.00 MB.
        await(() -> text(settings, R.id.tv_huancun).equals("0.00 MB"), () -> text(settings, R.id.tv_huancun));
        click(settings, R.id.rl_fankui);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        type(feedback, R.id.ed_content, "More evening slots, please");
        click(feedback, R.id.tv_submit);
        toast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // A storage request interrupted with no answer counts as refused.
        click(settings, R.id.ll_jiancha);
        // An empty results array is the answer to an interrupted request; the screen must treat it
        // as refused.
        settings.onRequestPermissionsResult(79, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[0]);
        toast("无法获取到储存权限");
        // With the permission granted, the check reaches SERVER, which still has version 1
        // published.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        click(settings, R.id.ll_jiancha);
        toast("当前版本已是最新版本");
        SERVER.publishVersion(2, "Faster booking");
        // Restoring version 1 in finally keeps SERVER up to date for other tests even if the
        // update dialog never shows.
        try {
            click(settings, R.id.ll_jiancha);
            shows(settings, "Faster booking");
        } finally {
            SERVER.publishVersion(1, "");
        }
        click(settings, R.id.ll_about);
        // The about screen's values come from the server, as does the version label.
        shows(next(settings, AboutUsActivity.class), "V1.0", "https://www.example.com", "010-00000000", "service@example.com");
        click(settings, R.id.ll_tuichu);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.btnConfirm).performClick();
        next(settings, LoginActivity.class);
        assertEquals("", DataUtil.getToken(settings));
    }

    @Test
    public void menuOpensPackagesOrdersLedgerCommentsCouponsHistoryAndReferral() throws Exception {
        String phone = newUserPaid();
        // A class two hours in the past, which SERVER then comments on.
        String past = SERVER.arrange(phone, "t2", System.currentTimeMillis() / 1000 - 7200, "m4", false);
        SERVER.comment(past, "Clear pronunciation, keep going");
        MainActivity main = meTab(phone);
        // Half-hour slot start in seconds, 49 slots after the current one: at 3,600,000 ms the
        // slot index is 2, plus 49 is 51, times 1800 gives 91,800 s, here exactly 24.5 hours
        // ahead, in general between 24 and 24.5.
        long slot = (System.currentTimeMillis() / 1800000 + 49) * 1800;
        // Books the future slot straight through the API, giving the ledger a booking besides the
        // past class.
        Api.getDefault().appointCourse(RequestBody.create(MediaType.parse("application/json"),
                "{\"teacher_id\":\"t1\",\"time\":[{\"data_id\":\"" + slot + "\",\"material_id\":\"m1\"}]}")).toBlocking().first();
        click(main, R.id.ll_buyclass);
        ClassSetmealActivity packages = next(main, ClassSetmealActivity.class);
        shows(packages, "入门体验卡", "次卡", "月卡");
        // findViewById returns the first ll_taocan in the list, so this opens one package's
        // details.
        packages.findViewById(R.id.ll_taocan).performClick();
        next(packages, SetmealDetailsActivity.class);
        click(main, R.id.ll_order);
        shows(next(main, MyOrderActivity.class), "入门体验卡\n￥199    已支付");
        click(main, R.id.ll_keci);
        shows(next(main, MyClassTimeActivity.class), "入门体验卡", "共4次，已用1次", "约课", "-1");
        click(main, R.id.pingyu);
        shows(next(main, CommentActivity.class), "Clear pronunciation, keep going");
        click(main, R.id.ll_youhui);
        DiscountsActivity coupons = next(main, DiscountsActivity.class);
        shows(coupons, "新人立减券", "注册礼券");
        // The third page's coupons are absent while the first page is current; switching to index
        // 2 without animation swaps the lists.
        assertFalse(texts(coupons).contains("限时立减券"));
        ((ViewPager) coupons.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        shows(coupons, "限时立减券");
        // Once the page has changed, the first page's coupon must no longer be visible.
        await(() -> !texts(coupons).contains("新人立减券"), () -> texts(coupons));
        click(main, R.id.ll_lishi);
        ClasShistoryActivity history = next(main, ClasShistoryActivity.class);
        assertEquals("3", history.getIntent().getStringExtra("type"));
        shows(history, "Emma", "Oliver");
        click(main, R.id.tv_youli);
        AdWebViewActivity referral = next(main, AdWebViewActivity.class);
        shows(referral, "推荐有礼");
        assertEquals(SERVER.url("page/referral"), shadowOf((WebView) referral.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void passwordIsSixToSixteenAndTheOldOneIsChecked() throws Exception {
        String phone = newUser();
        signIn(phone, LecturerApplication.class);
        ModifyPasswordActivity modify = launch(ModifyPasswordActivity.class);
        // Rows are old, new, confirm and expected toast: an empty old password, new ones of 5 and
        // 17 characters just outside 6 to 16, a confirm that differs, and a wrong old password.
        String[][] cases = {{"", "654321", "654321", "请输入旧密码"}, {"123456", "65432", "65432", "请输入6~16位新密码"},
            {"123456", "65432165432165432", "65432165432165432", "请输入6~16位新密码"}, {"123456", "654321", "654320", "两次密码输入不一致"},
            {"000000", "654321", "654321", "原密码错误"}};
        for (String[] c : cases) {
            // Reset per row, so a toast left from an earlier row cannot satisfy the wait.
            ShadowToast.reset();
            type(modify, R.id.tv_jiumi, c[0]);
            type(modify, R.id.tv_xinmi, c[1]);
            type(modify, R.id.tv_querne, c[2]);
            click(modify, R.id.btnLogin);
            toast(c[3]);
        }
        // The fields still hold the last row's matching 654321 pair, so only the old password
        // needs correcting.
        type(modify, R.id.tv_jiumi, "123456");
        click(modify, R.id.btnLogin);
        await(modify::isFinishing);
        // A successful change clears the stored token, signing the user out.
        assertEquals("", DataUtil.getToken(modify));
        drain(modify);
        // Logging in with the new password proves the server took it.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_password, "654321");
        click(login, R.id.btnLogin);
        next(login, LecturerApplication.class);
    }

    @Test
    public void emptyInputsAndAZeroGoalAreRefused() throws Exception {
        MainActivity main = meTab(newUser());
        click(main, R.id.ll_mubiao);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.item_btn_sub).performClick();
        toast("设置周目标不得为0");
        // A session ended elsewhere: no profile arrives, and the weekly goal still opens at 1.
        String token = token("ended");
        // Launched directly, not through the launcher; intents it starts are dropped before the
        // tab is opened.
        MainActivity stale = launch(MainActivity.class);
        drain(stale);
        click(stale, R.id.four_radio_btn);
        click(stale, R.id.ll_mubiao);
        // Without a profile from the server, the goal dialog still opens at its default of 1.
        assertEquals("1", ((TextView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.item_product_num)).getText().toString());
        token(token);
        GetQQActivity qq = launch(GetQQActivity.class);
        // Whitespace only counts as empty here.
        type(qq, R.id.real_name_edit, "  ");
        click(qq, R.id.save_btn);
        // Matched on a fragment, since only part of the refusal text is fixed.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不能为空"));
        ShadowToast.reset();
        NickNameActivity nick = launch(NickNameActivity.class);
        click(nick, R.id.save_btn);
        toast("昵称不能为空");
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        click(feedback, R.id.tv_submit);
        toast("请输入反馈内容");
        assertFalse(nick.isFinishing() || qq.isFinishing() || feedback.isFinishing());
    }
}
