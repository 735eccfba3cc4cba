/*
 * Requests a paged teacher list filtered by start_time and passes the result to
 * TeacherlistContract.View. It puts the start_time and the Pagination's page info in a JSON body
 * and sends it through Api, with mRxManage tracking the subscription. It uses an RxSubscriber with
 * no dialog, so success gives the view the MateriaLevelList data and any failure calls
 * getTeacherListFail.
 */
package com.pelvolix.framework.Presenter;

import com.pelvolix.framework.net.retrofit.response.ResponseInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherListPresenter extends TeacherlistContract.Presenter {
    @Override
    public void getTeacherList(String start_time,Pagination pagination) {
        // start_time is sent as given; pagination must be non-null, or getPageInfo throws before
        // any request is made.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("start_time", start_time);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody route = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));

        mRxManage.addSubscription(
                Api.getDefault().getTeacherList(route)
                , new RxSubscriber<ResponseInfo<MateriaLevelList>>(mContext,false) {
                    @Override
                    protected void _onNext(ResponseInfo<MateriaLevelList> loginModelBaseResponse) {
                        mView.getTeacherListSuccess(loginModelBaseResponse.data);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getTeacherListFail();
                    }
                });
    }
}
