/*
 * Turns a teacher id and the selected slots into a JSON body, posts it to appointCourse and
 * reports the outcome to the view.
 */
package com.pelvolix.framework.Presenter;

import com.pelvolix.framework.net.retrofit.response.ResponseInfo;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameAnswerPresenter extends GameAnswerContract.Presenter{

    @Override
    public void getAppointCourse(String teacher_id, List<JiLuInfo> clasSsubscribeInfos) {
        // Each slot becomes an object with data_id, time_id and material_id. A null list throws at
        // size(); an empty one sends "time":[].
        JSONArray jsonArray=new JSONArray();
        for (int i = 0; i <clasSsubscribeInfos.size(); i++) {
            JSONObject tmpObj= new JSONObject();
            try {
                tmpObj.put("data_id",clasSsubscribeInfos.get(i).getData_id());
                tmpObj.put("time_id",clasSsubscribeInfos.get(i).getTime_id());
                tmpObj.put("material_id",clasSsubscribeInfos.get(i).getMaterial_id());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(tmpObj);
        }
        JSONObject result=new JSONObject();
        try {
            result.put("teacher_id",teacher_id);
            // Example body:
            // {"teacher_id":"7","time":[{"data_id":"1","time_id":"2","material_id":"3"}]}.
            result.put("time",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

        // Registered with mRxManage so it can be cleared along with the presenter. Success
        // forwards the response data, and any error calls getQuestionsListFail().
        mRxManage.addSubscription(Api.getDefault().appointCourse(requestBody), new RxSubscriber<ResponseInfo<Object>>(mContext) {
            @Override
            protected void _onNext(ResponseInfo<Object> loginModelBaseResponse) {
                mView.getAppointCourseSuccess(loginModelBaseResponse.getData());
            }

            @Override
            protected void _onError(String message) {
                mView.getQuestionsListFail();
            }

        });
    }
}
