/*
 * Builds one process-wide Retrofit service backed by an OkHttp client with 10-second connect and
 * read timeouts, a header-adding interceptor and a body-level logger. getInstance creates the
 * manager on its first call, using double-checked locking on the volatile field. getService
 * returns the proxy Retrofit built for the service interface. Gson conversion and RxJava call
 * adaptation let interface methods return Observables.
 */
package com.pelvolix.framework.net.retrofit;

import com.pelvolix.framework.AndroidApplication;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.util.DeviceUtil;
import com.pelvolix.framework.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager<T> {

    //超时时间 默认10s
    private static final int TIMEOUT = 10;
    /**
     * Raw type shared by every T: the first getInstance call fixes the base URL and service
     * interface, and later calls get that same instance whatever arguments they pass.
     */
    private static volatile RetrofitManager singleton;
    private T mRetrofitService;

    private RetrofitManager(String baseUrl, Class<T> t) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        HttpLoggingInterceptor.Logger ulrLogger = new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String s) {
                // the token header must not end up in the log
                if (s.regionMatches(true, 0, "token:", 0, 6)) {
                    // The check ignores case and looks only at the first six characters, so any
                    // logged header line beginning with token: is replaced by a masked line before
                    // LogUtils sees it.
                    s = "token: ██";
                }
                LogUtils.loge("OKHTTP: " + s);
            }
        };
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(ulrLogger);
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        //自定义头部
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Each header value is fetched through DataUtil and DeviceUtil on every request
                // rather than once when the client is built.
                request = request.newBuilder()
                        .addHeader("token", DataUtil.getToken(AndroidApplication.getAppContext()))
                        .addHeader("device-type", "android")
                        .addHeader("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel())
                        .addHeader("device-version", DeviceUtil.getSystemVersion())
                        .addHeader("userid", DataUtil.getUserId(AndroidApplication.getAppContext()))
                        .addHeader("phone", DataUtil.getPhone(AndroidApplication.getAppContext()))
                        .addHeader("agent", DataUtil.getChannel(AndroidApplication.getAppContext()))
                        .build();
                return chain.proceed(request);
            }
        };
        // The header interceptor is added before the logger, so the logged requests include these
        // headers, the token among them, which is why the logger masks it.
        builder.addInterceptor(interceptor);
        builder.addInterceptor(logInterceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        mRetrofitService = retrofit.create(t);

    }

    public static <T> RetrofitManager<T> getInstance(String baseUrl, Class<T> t) {
        if (singleton == null) {
            synchronized (RetrofitManager.class) {
                if (singleton == null) {
                    singleton = new RetrofitManager<T>(baseUrl, t);
                }
            }
        }
        return singleton;
    }

    public T getService() {
        return mRetrofitService;
    }
}
