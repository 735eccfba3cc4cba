/*
 * Robolectric tests of the framework layer. They cover the loading use-case executor of a
 * BaseActivity (dialog shown while it runs, results on the main thread, error toasts, cancel
 * unsubscribing), request objects turned into parameter maps by HttpRepository, and ResponseMap on
 * a parsed response together with the stored login state. Work finishes on a worker pool, so tests
 * wait with await, which keeps draining the main looper.
 */
package com.pelvolix.framework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.net.retrofit.response.ResponseInfo;
import com.pelvolix.framework.net.retrofit.response.ResponseMap;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.AppConstant;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.util.LoginInfo;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * The smallest BaseActivity that can be built, giving the tests its use-case executor.
     */
    public static class TaskActivity extends BaseActivity {
        @Override
        protected void createContentView(Bundle savedInstanceState) {
            setContentView(new FrameLayout(this));
        }
    }

    /**
     * Records each callback as text, and onNext notes when it ran on the main looper, so both
     * order and thread can be checked against one string.
     */
    private static class Recorder extends DefaultSubscriber<Object> {
        final List<String> events = new ArrayList<>();

        @Override
        public void onNext(Object s) {
            events.add("next " + s + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : ""));
        }

        @Override
        public void onCompleted() {
            events.add("completed");
        }

        @Override
        public void onError(Throwable e) {
            events.add("error");
        }
    }

    /**
     * A successful response in the shape ResponseInfo parses. LOGIN_FAIL carries a nonzero error
     * code and the message the refusal case expects as a toast.
     */
    private static final String LOGIN_OK = "{\"status\":{\"succeed\":1,\"error_code\":0,\"error_message\":\"\"},"
            + "\"data\":{\"user_id\":\"7\",\"token\":\"t-7\",\"phone\":\"13800000000\"}}";
    private static final String LOGIN_FAIL = "{\"status\":{\"succeed\":0,\"error_code\":1001,\"error_message\":\"密码错误\"},\"data\":null}";

    private static ResponseInfo<LoginInfo> parse(String json) {
        // The TypeToken keeps the LoginInfo type argument that Gson needs to fill in data.
        return new Gson().fromJson(json, new TypeToken<ResponseInfo<LoginInfo>>() {}.getType());
    }

    /** Runs the main looper until the condition holds: results come back from the worker pool. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, before the final assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static LoadingUseCaseExecutor executor() {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        return (LoadingUseCaseExecutor) activity.getUseCaseExecutor();
    }

    @Test
    public void useCaseShowsLoadingAndDeliversOnTheMainThread() throws Exception {
        Recorder recorder = new Recorder();
        // setMessage and setObservable return the executor, so a call is configured and started in
        // one chain.
        executor().setMessage("请稍候").setObservable(Observable.just("ok")).execute(recorder);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is already showing when execute returns, before any result arrives.
        assertTrue(loading.isShowing());
        await(() -> recorder.events.contains("completed"));
        assertEquals("[next ok on main, completed]", recorder.events.toString());
        assertFalse(loading.isShowing());
    }

    @Test
    public void useCaseErrorsGiveTheirMessages() throws Exception {
        LoadingUseCaseExecutor executor = executor();
        // ResponseMap turns the failed status into an error whose message is the server's
        // error_message.
        Observable<LoginInfo> serverRefusal = Observable.just(parse(LOGIN_FAIL)).map(new ResponseMap<>());
        Object[][] cases = {
                {Observable.error(new SocketTimeoutException()), "请求超时"},
                {Observable.error(new ConnectException()), "网络中断，请检查您的网络状态"},
                {serverRefusal, "密码错误"}};
        for (Object[] c : cases) {
            Recorder recorder = new Recorder();
            // One executor is reused, so each case also checks that the dialog closes again after
            // an error.
            executor.setObservable((Observable<?>) c[0]).execute(recorder);
            await(() -> recorder.events.contains("error"));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void cancellingTheLoadingUnsubscribes() throws Exception {
        CountDownLatch subscribed = new CountDownLatch(1);
        AtomicBoolean unsubscribed = new AtomicBoolean();
        // never() keeps the call open, so only cancelling the dialog can end it.
        executor().setObservable(Observable.never().doOnSubscribe(subscribed::countDown).doOnUnsubscribe(() -> unsubscribed.set(true)))
                .execute(new Recorder());
        // Waits for the subscription on the worker thread before cancelling.
        assertTrue(subscribed.await(5, TimeUnit.SECONDS));
        Dialog loading = ShadowDialog.getLatestDialog();
        loading.cancel();
        // Runs the main-thread work that the cancel posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unsubscribed.get());
        assertFalse(loading.isShowing());
    }

    @Test
    public void requestObjectBecomesParameterMap() throws Exception {
        GetContentListRequest request = new GetContentListRequest();
        request.phone = "13800000000";
        request.pagination = new JSONObject().put("page", 1);
        Map<String, String> params = HttpRepository.getInstance().getParamObservable(request).toBlocking().single();
        assertEquals("13800000000", params.get("phone"));
        assertEquals("{\"page\":1}", params.get("pagination"));
        // Fields the test left unset come out with defaults: an empty password and current set to
        // 1. The pagination object is written as its JSON text.
        assertEquals("", params.get("password"));
        assertEquals("1", params.get("current"));
        // A null request gives an empty map rather than an error.
        assertTrue(HttpRepository.getInstance().getParamObservable(null).toBlocking().single().isEmpty());
    }

    @Test
    public void responseMapAndStoredLoginState() {
        LoginInfo login = new ResponseMap<LoginInfo>().call(parse(LOGIN_OK));
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Login state is read from shared preferences under SP_KEY_LOGIN_INFO: absent at first,
        // present once the parsed LoginInfo is stored, and gone after clearData.
        assertFalse(DataUtil.isLogin(context));
        SPUtils.setSharedObjectData(context, AppConstant.SP_KEY_LOGIN_INFO, login);
        assertTrue(DataUtil.isLogin(context));
        DataUtil.clearData(context);
        assertFalse(DataUtil.isLogin(context));
    }
}
