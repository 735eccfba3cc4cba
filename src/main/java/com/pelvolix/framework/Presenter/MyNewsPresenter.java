/*
 * Requests the user's message list and a product detail list, both paged, and reports the results
 * through MyNewsContract.View. Each method puts the Pagination's page info, plus prod_id for the
 * detail call, into a JSON body. It sends that body through Api, with mRxManage tracking the
 * subscription, and uses an RxSubscriber with no dialog. A successful status passes the response
 * data to the success callback, and any failure calls the fail callback without its message.
 */
package com.pelvolix.framework.Presenter;

import com.pelvolix.framework.net.retrofit.response.ResponseInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNewsPresenter  extends MyNewsContract.Presenter {

    @Override
    public void getMyNews(Pagination pagination) {
        // Only the pagination object is sent; new Pagination(1, 20) yields a nested object with
        // page 1 and size 20. A null pagination throws NullPointerException before any request is
        // made.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody route = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));

        mRxManage.addSubscription(
                Api.getDefault().getMessageList(route)
                , new RxSubscriber<ResponseInfo<MyNewMessageList>>(mContext,false) {
                    @Override
                    protected void _onNext(ResponseInfo<MyNewMessageList> loginModelBaseResponse) {
                        mView.getgetMyNewsSuccess(loginModelBaseResponse.data);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getgetMyNewsFail();
                    }
                });
    }

    @Override
    public void getMyCurrDetail(String prod_id,Pagination pagination) {
        // On a JSONException the request still goes out, carrying only the keys put so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagination", pagination.getPageInfo());
            jsonObject.put("prod_id",prod_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody route = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));

        mRxManage.addSubscription(
                Api.getDefault().getMyCurrDetail(route)
                , new RxSubscriber<ResponseInfo<MyNewMessageList>>(mContext,false) {
                    @Override
                    protected void _onNext(ResponseInfo<MyNewMessageList> loginModelBaseResponse) {
                        mView.getMyCurrDetailSuccess(loginModelBaseResponse.data);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getMyCurrDetailFail();
                    }
                });
    }
}
