package com.pelvolix.mira.net;

import com.pelvolix.framework.net.retrofit.response.ResponseInfo;
import com.pelvolix.framework.util.LoginInfo;
import com.pelvolix.framework.util.MemberInfo;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.VersionInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoint definitions. Every path is relative, so it resolves against the base URL of
 * whichever Retrofit builder creates this interface. All calls are POST and return a cold rx
 * Observable, so nothing is sent until it is subscribed. Each result arrives wrapped in
 * ResponseInfo. Except for uploadAvatar, every method is FormUrlEncoded and sends its FieldMap
 * entries as form fields. Retrofit rejects a FieldMap that is null or contains a null key or
 * value, so callers must build complete maps. Many unrelated endpoints share GetLivePlanList as
 * their payload type, so changing that model affects all of them. The endpoints typed
 * ResponseInfo<Object> get whatever the JSON converter produces for an untyped payload, and
 * callers have to cast it themselves. The return types of checkUpdate, getAnnounceMentDetail and
 * getLockTime must keep matching CheckUpdateResult, GetAnnounceMentDetailResult and GetLockTimeResult,
 * which cast their values to VersionInfo or pass them through.
 */
interface HttpService {
    // 登录
    @POST("login")
    @FormUrlEncoded
    Observable<ResponseInfo<LoginInfo>> getLogin(
            @FieldMap Map<String, String> params);

    //注册
    @POST("register")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getRegister(
            @FieldMap Map<String, String> params);

    //获取验证码
    @POST("getSmsCode")
    @FormUrlEncoded
    Observable<ResponseInfo<Object>> getVerifyCode(
            @FieldMap Map<String, String> params);

    //启动获取广告启动语接口
    @POST("getScreenAdInfo")
    @FormUrlEncoded
    Observable<ResponseInfo<VersionInfo>> getScreenAdInfo(
            @FieldMap Map<String, String> params);

    //启动获取app配置信息
    @POST("getAppConfig")
    @FormUrlEncoded
    Observable<ResponseInfo<VersionInfo>> getAppConfig(
            @FieldMap Map<String, String> params);

    //验证版本更新
    @POST("checkUpdate")
    @FormUrlEncoded
    Observable<ResponseInfo<VersionInfo>> checkUpdate(
            @FieldMap Map<String, String> params);

    //获取公告列表
    @POST("getAnnounceMents")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getAnnounceMents(
            @FieldMap Map<String, String> params);

    //获取公告详情
    @POST("getAnnounceMentDetail")
    @FormUrlEncoded
    Observable<ResponseInfo<VersionInfo>> getAnnounceMentDetail(
            @FieldMap Map<String, String> params);

    //获取精选课程列表
    @POST("getAllMateria")
    @FormUrlEncoded
    Observable<ResponseInfo<List<GetLivePlanList>>> getAllMateria(
            @FieldMap Map<String, String> params);

    //获取讲义列表
    @POST("getAllMpress")
    @FormUrlEncoded
    Observable<ResponseInfo<List<GetLivePlanList>>> getAllMpress(
            @FieldMap Map<String, String> params);

    //获取app专栏内容
    @POST("getAppColumnContent")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getAppColumnContent(
            @FieldMap Map<String, String> params);

    //获取课程表详情
    @POST("getAppointDetail")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getAppointDetail(
            @FieldMap Map<String, String> params);

    //获取课程表列表
    @POST("getAppointList")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getAppointList(
            @FieldMap Map<String, String> params);

    //查询审核详情
    @POST("getAuditDetail")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getAuditDetail(
            @FieldMap Map<String, String> params);

    //获取字典表
    @POST("getDict")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getDict(
            @FieldMap Map<String, String> params);

    //获取当前我的课程列表
    @POST("getMyCurr")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getMyCurr(
            @FieldMap Map<String, String> params);

    //查看单个课程详情
    @POST("getMyCurrDetail")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getMyCurrDetail(
            @FieldMap Map<String, String> params);

    //取消预约的上课
    @POST("cancelCourse")
    @FormUrlEncoded
    Observable<ResponseInfo<Object>> cancelCourse(
            @FieldMap Map<String, String> params);

    //获取下次课程列表
    @POST("getNextCourseList")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getNextCourseList(
            @FieldMap Map<String, String> params);

    //获取订单列表
    @POST("getOrderlist")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getOrderlist(
            @FieldMap Map<String, String> params);

    //获取商品详情
    @POST("getProductDetail")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getProductDetail(
            @FieldMap Map<String, String> params);

    //获取商品列表
    @POST("getProductList")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getProductList(
            @FieldMap Map<String, String> params);

    //修改密码
    @POST("modifyPassword")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> modifyPassword(
            @FieldMap Map<String, String> params);

    //重置密码
    @POST("resetPassword")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> resetPassword(
            @FieldMap Map<String, String> params);

    //上传头像
    @POST("uploadAvatar")
    Observable<ResponseInfo<GetLivePlanList>> uploadAvatar(@Body RequestBody body);

    //用户反馈
    @POST("feedback")
    @FormUrlEncoded
    Observable<ResponseInfo<Object>> feedback(
            @FieldMap Map<String, String> params);

    //获取信息list
    @POST("getMessageList")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getMessageList(
            @FieldMap Map<String, String> params);

    //获取未读消息数量
    @POST("getUnReadMessageCount")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getUnReadMessageCount(
            @FieldMap Map<String, String> params);

    //操作消息(删除，已读等)
    @POST("operateMessage")
    @FormUrlEncoded
    Observable<ResponseInfo<Object>> operateMessage(
            @FieldMap Map<String, String> params);

    //用户基本信息修改
    @POST("editUserInfo")
    @FormUrlEncoded
    Observable<ResponseInfo<Object>> editUserInfo(
            @FieldMap Map<String, String> params);

    //用户认证
    @POST("userAudi")
    @FormUrlEncoded
    Observable<ResponseInfo<Object>> userAudi(
            @FieldMap Map<String, String> params);

    //我的优惠券
    @POST("getMyCoupon")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getMyCoupon(
            @FieldMap Map<String, String> params);

    ///////////////////////////////////////////////////////////////////////////
    // 老师部分接口
    ///////////////////////////////////////////////////////////////////////////

    //获取老师列表
    @POST("getTeacherList")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getTeacherList(
            @FieldMap Map<String, String> params);

    //获取老师详情
    @POST("getTeacherDetail")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getTeacherDetail(
            @FieldMap Map<String, String> params);

    //角色身份设置
    @POST("setUserType")
    @FormUrlEncoded
    Observable<ResponseInfo<Object>> setUserType(
            @FieldMap Map<String, String> params);

    //获取老师评论列表
    @POST("getTeacherComenList")
    @FormUrlEncoded
    Observable<ResponseInfo<GetLivePlanList>> getTeacherComenList(
            @FieldMap Map<String, String> params);

    //点赞老师
    @POST("impressTeacher")
    @FormUrlEncoded
    Observable<ResponseInfo<Object>> impressTeacher(
            @FieldMap Map<String, String> params);


    ///////////////////////////////////////////////////////////////////////////
    // 用户登陆部分接口
    ///////////////////////////////////////////////////////////////////////////
    //获取自己的信息
    @POST("getUserBasicInfo")
    @FormUrlEncoded
    Observable<ResponseInfo<MemberInfo>> getUserBasicInfo(
            @FieldMap Map<String, String> params);

    //上课阶段设置锁屏
    @POST("getLockTime")
    @FormUrlEncoded
    Observable<ResponseInfo<Object>> getLockTime(
            @FieldMap Map<String, String> params);
}
