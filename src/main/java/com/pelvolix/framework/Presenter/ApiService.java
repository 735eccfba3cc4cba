/*
 * Declares the POST endpoints called through Api.getDefault(). Each takes a prebuilt request body
 * and returns an RxJava Observable of ResponseInfo wrapping the parsed data.
 */
package com.pelvolix.framework.Presenter;

import com.pelvolix.framework.net.retrofit.response.ResponseInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

	@POST("getMateriaLevel")
	Observable<ResponseInfo<MateriaLevelList>> getMateriaLevel(@Body RequestBody user_id);

	@POST("getTeacherList")
	Observable<ResponseInfo<MateriaLevelList>> getTeacherList(@Body RequestBody user_id);

	@POST("getAppointList")//预约信息
	Observable<ResponseInfo<MateriaLevelList>> getAppointList(@Body RequestBody user_id);

	/**
	 * This is the only endpoint whose data is left as Object. GameAnswerPresenter sends it a JSON
	 * body with teacher_id and a time array, whatever the parameter name says.
	 */
	@POST("appointCourse")//提交预约
	Observable<ResponseInfo<Object>> appointCourse(@Body RequestBody user_id);

	@POST("getTeacherComenList")//教师点评
	Observable<ResponseInfo<MateriaLevelList>> getTeacherComenList(@Body RequestBody user_id);

	@POST("getAllMateria")//所有教材
	Observable<ResponseInfo<MateriaLevelList>> getAllMateria(@Body RequestBody user_id);
	@POST("getMessageList")//我的消息
	Observable<ResponseInfo<MyNewMessageList>> getMessageList(@Body RequestBody user_id);

	@POST("getMyCurrDetail")//我的课程
	Observable<ResponseInfo<MyNewMessageList>> getMyCurrDetail(@Body RequestBody user_id);

}
