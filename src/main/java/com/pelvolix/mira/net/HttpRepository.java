/*
 * Wraps a Retrofit-backed HttpService in a lazily created, process-wide singleton and exposes one
 * RxJava Observable per remote call. Nearly every method uses the same pipeline. The request
 * object goes through the inherited getParamObservable, each emitted value is flatMapped into the
 * matching HttpService call, and the response is mapped through a new ResponseMap whose type
 * arguments are inferred from the method's return type. The avatar upload is the one exception: it
 * builds a multipart body itself and reaches the service through mRetrofitManager. The base URL is
 * fixed once, at class initialization, and handed to the superclass constructor.
 */
package com.pelvolix.mira.net;

import com.pelvolix.framework.net.retrofit.RetrofitRepository;
import com.pelvolix.framework.net.retrofit.response.ResponseMap;
import com.pelvolix.framework.util.LoginInfo;
import com.pelvolix.framework.util.MemberInfo;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.VersionInfo;
import com.pelvolix.mira.model.request.Birthday;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.model.request.GetQQ;
import com.pelvolix.mira.model.request.Nickname;
import com.pelvolix.mira.model.request.Sex;
import com.pelvolix.mira.model.request.UserTargetNum;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;

public class HttpRepository extends RetrofitRepository<HttpService> {
    /**
     * Read from the mira.http.url system property during class initialization, falling back to the
     * built-in address when the property is absent. Setting the property after this class has
     * loaded changes nothing, because the private constructor passes this value on only once.
     */
    public static final String DOMAIN_URL = System.getProperty("mira.http.url", "https://app.api.vendor.example/");

    public JSONObject getHeaders;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * repository. Without it, another thread could see a non-null reference before the superclass
     * constructor has finished.
     */
    private static volatile HttpRepository singleton;

    /**
     * Private so getInstance is the only way to obtain an instance. It passes the base URL and the
     * service interface class to the RetrofitRepository constructor.
     */
    private HttpRepository() {
        super(DOMAIN_URL, HttpService.class);
    }

    /**
     * The first null check avoids taking the lock once the instance exists. The second check, made
     * while holding the class lock, stops two threads that both saw null from each creating a
     * repository. After that, every caller shares one instance.
     */
    public static HttpRepository getInstance() {
        if (singleton == null) {
            synchronized (HttpRepository.class) {
                if (singleton == null) {
                    singleton = new HttpRepository();
                }
            }
        }
        return singleton;
    }

    /**
     * The service call inside flatMap runs only when getParamObservable emits, so HttpService is
     * not called until parameters are produced. An error from either step reaches the subscriber
     * as onError. Here ResponseMap is inferred for a single GetLivePlanList result.
     */
    public Observable<GetLivePlanList> getTeacherDetail(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getTeacherDetail(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * Same pipeline, but the declared payload is a List, so ResponseMap is inferred for a list
     * result rather than a single object.
     */
    public Observable<List<GetLivePlanList>> getAllMateria(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getAllMateria(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * This method and the four edit methods below all call the same editUserInfo service method.
     * They differ only in the request type fed to getParamObservable, so supporting another
     * editable field means a new request class and another copy of this pipeline.
     */
    public Observable<Object> editUserInfo(UserTargetNum param) {
        return getParamObservable(param).flatMap(params -> getService().editUserInfo(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<Object> editUserInfoNic(Nickname param) {
        return getParamObservable(param).flatMap(params -> getService().editUserInfo(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<Object> editUserInfoQQ(GetQQ param) {
        return getParamObservable(param).flatMap(params -> getService().editUserInfo(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<Object> editUserInfoBir(Birthday param) {
        return getParamObservable(param).flatMap(params -> getService().editUserInfo(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<Object> editUserInfoSex(Sex param) {
        return getParamObservable(param).flatMap(params -> getService().editUserInfo(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> uploadAvatar(UpdateUserIconRequest param) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (param.file != null) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), param.file);
            builder.addFormDataPart("file", param.file.getName(), body);
        }
        RequestBody body = builder.build();
        // The service is reached through mRetrofitManager instead of getService, and the
        // Observable returned here is mapped only once.
        return mRetrofitManager.getService().uploadAvatar(body).map(new ResponseMap<>());
    }

    public Observable<GetLivePlanList> modifyPassword(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().modifyPassword(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> resetPassword(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().resetPassword(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getRegister(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getRegister(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * The payload is the framework's LoginInfo rather than the GetLivePlanList used by most calls,
     * so subscribers receive the login result typed directly.
     */
    public Observable<LoginInfo> getLogin(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getLogin(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * Emits the framework's MemberInfo type, inferred the same way through ResponseMap.
     */
    public Observable<MemberInfo> getUserBasicInfo(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getUserBasicInfo(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * Calls typed Observable<Object>, such as this one, leave callers to cast the payload or
     * ignore it and react only to completion or error.
     */
    public Observable<Object> userAudi(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().userAudi(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<Object> getVerifyCode(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getVerifyCode(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<Object> feedback(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().feedback(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * VersionInfo is the payload type here and also for getLaunchPage, getAnnounceMentDetail and
     * checkUpdate.
     */
    public Observable<VersionInfo> getAppConfig(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getAppConfig(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getUnReadMessageCount(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getUnReadMessageCount(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getAppointDetail(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getAppointDetail(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * Apart from getAllMateria, this is the only call whose payload is a List.
     */
    public Observable<List<GetLivePlanList>> getAllMpress(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getAllMpress(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getAuditDetail(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getAuditDetail(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getNextCourseList(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getNextCourseList(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getAppointList(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getAppointList(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getAppColumnContent(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getAppColumnContent(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * The public name differs from the service method it uses: the request goes to getScreenAdInfo
     * on HttpService.
     */
    public Observable<VersionInfo> getLaunchPage(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getScreenAdInfo(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<Object> cancelCourse(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().cancelCourse(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<Object> impressTeacher(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().impressTeacher(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getProductList(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getProductList(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getTeacherComenList(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getTeacherComenList(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<Object> operateMessage(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().operateMessage(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getProductDetail(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getProductDetail(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> startLive(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getProductDetail(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getTeacherList(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getTeacherList(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * Like the other GetLivePlanList calls, the same model type is shared across lists, details
     * and counts, so the fields a caller can rely on depend on the endpoint.
     */
    public Observable<GetLivePlanList> getOrderlist(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getOrderlist(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getMyCurr(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getMyCurr(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getMyCurrDetail(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getMyCurrDetail(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getMessageList(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getMessageList(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getDict(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getDict(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * Result typed Object, so the caller gets no structured payload from this pipeline.
     */
    public Observable<Object> setUserType(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().setUserType(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getMyCoupon(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getMyCoupon(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<GetLivePlanList> getAnnounceMents(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getAnnounceMents(params)).map(new ResponseMap<>()).map(result -> result);
    }

    public Observable<VersionInfo> getAnnounceMentDetail(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getAnnounceMentDetail(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * Shares the VersionInfo payload with getAppConfig, so both can be handled by the same
     * subscriber code.
     */
    public Observable<VersionInfo> checkUpdate(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().checkUpdate(params)).map(new ResponseMap<>()).map(result -> result);
    }

    /**
     * Last of the Object-typed calls. As everywhere in this class, the service call happens only
     * once getParamObservable emits, and errors from either stage arrive as onError.
     */
    public Observable<Object> getLockTime(GetContentListRequest param) {
        return getParamObservable(param).flatMap(params -> getService().getLockTime(params)).map(new ResponseMap<>()).map(result -> result);
    }
}
