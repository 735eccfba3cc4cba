/*
 * Builds one shared Retrofit client and hands out its ApiService through getDefault(). The client
 * adds device and user headers to each request, logs request lines, keeps a 100 MB disk cache and
 * rewrites cache headers by network state. Bodies convert with Gson, and calls return RxJava
 * observables. getCacheControl() picks the request cache value that the rewriting interceptor
 * later reads.
 */
package com.pelvolix.framework.Presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvolix.framework.AndroidApplication;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.util.DeviceUtil;
import com.pelvolix.framework.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

	public Retrofit retrofit;
	public static final int READ_TIME_OUT = 30000;
	public static final int CONNECT_TIME_OUT = 30000;

	public ApiService movieService;
	private static SparseArray<Api> sRetrofitManager = new SparseArray<>(1);//用来存放各种Retrofit对象的集合
	private static final String CACHE_CONTROL_AGE = "max-age=0";
	/**
	 * The one-year stale limit of CACHE_STALE_SEC, 31,536,000 seconds; qualified, as that field is declared below.
	 */
	private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + Api.CACHE_STALE_SEC;

	private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 365;//缓存有效期
	/**
	 * Instance field initializers run before this body, so mRewriteCacheControlInterceptor,
	 * declared further down, is already set when the client is built.
	 */
	private Api(){
		//新建log拦截器
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override
			public void log(String message) {
				LogUtils.loge("OKHTTP: " + message);
			}
		});
		// 只记录请求行，避免把token等请求头写进日志
		logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

		// 指定缓存路径,缓存大小100Mb
		Cache cache = new Cache(new File(AndroidApplication.getAppContext().getCacheDir(), "cache"),
				1024 * 1024 * 100);

		// 创建拦截器
		Interceptor headerInterceptor = new Interceptor() {
			@Override
			public okhttp3.Response intercept(Chain chain) throws IOException {
				Request request = chain.request();

				// Values are read again on each request, so a changed token or user id applies
				// from the next call on without rebuilding the client.
				Request build = request.newBuilder()
						.addHeader("token",DataUtil.getToken(AndroidApplication.getAppContext()))
						.addHeader("device-type","android")
						.addHeader("device-name",DeviceUtil.getPhoneBrand()+" "+DeviceUtil.getPhoneModel())
						.addHeader("device-version",DeviceUtil.getSystemVersion())
						.addHeader("userid",DataUtil.getUserId(AndroidApplication.getAppContext()))
						.addHeader("phone",DataUtil.getPhone(AndroidApplication.getAppContext()))
						.addHeader("agent",DataUtil.getChannel(AndroidApplication.getAppContext()))
						.build();
				return  chain.proceed(build);
			}
		};


		// Application interceptors run in the order added, so the logger sees the headers the
		// header interceptor stamped. The cache rewriter also runs as a network interceptor, so
		// the cache stores its rewritten response headers.
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
				.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
				.addInterceptor(mRewriteCacheControlInterceptor)
				.addNetworkInterceptor(mRewriteCacheControlInterceptor)
				.addInterceptor(headerInterceptor)
				.addInterceptor(logInterceptor)
				.cache(cache)
				.build();
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")//解决时间格式化问题
				.serializeNulls()
				.create();
		// The base URL comes from the mira.api.url system property or the built-in default.
		// Retrofit requires the trailing slash so the relative paths in ApiService resolve beneath
		// it.
		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.baseUrl(System.getProperty("mira.api.url", "https://service.example/"))
				.build();

		movieService = retrofit.create(ApiService.class);
	}
	/**
	 * 云端响应头拦截器，用来配置缓存策略
	 */
	private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
		@Override
		public Response intercept(Chain chain) throws IOException {
			Request request = chain.request();
			String cacheControl = request.cacheControl().toString();

			// Offline, a request that carried a cache directive is forced to the cache, and one
			// that carried none is forced to the network. Online, the request is left unchanged.
			if (!NetWorkUtils.isNetConnected(AndroidApplication.getAppContext())) {
				request = request.newBuilder()
						.cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
								.build();
			}
			Response originalResponse = chain.proceed(request);
			if (NetWorkUtils.isNetConnected(AndroidApplication.getAppContext())) {
				//有网的时候读接口上的@Headers里的配置，你可以在这里进行统一的设置
				return originalResponse.newBuilder()
						.header("Cache-Control", cacheControl)
						.removeHeader("Pragma")
						.build();
			} else {
				return originalResponse.newBuilder()
						.header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
						.removeHeader("Pragma")
						.build();
			}
		}
	};

	/**
	 * The first call builds the Api and stores it under key 0; later calls reuse its ApiService.
	 */
	public static ApiService getDefault() {
		Api retrofitManager = sRetrofitManager.get(0);
		if (retrofitManager == null) {
			retrofitManager = new Api();
			sRetrofitManager.put(0, retrofitManager);
		}
		return retrofitManager.movieService;
	}

	/**
	 * 根据网络状况获取缓存的策略
	 */
	@NonNull
	public static String getCacheControl() {
		return NetWorkUtils.isNetConnected(AndroidApplication.getAppContext()) ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
	}
}
