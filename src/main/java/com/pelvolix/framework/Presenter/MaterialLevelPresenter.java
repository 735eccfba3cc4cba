/*
 * Issues four paged list requests, for material levels, materials, appointments and teacher
 * comments, and reports each outcome to the contract's View. Each method builds a JSON object
 * holding the Pagination's page info plus its filter strings and wraps it as a UTF-8 JSON request
 * body. It then registers the matching Api call with mRxManage under an RxSubscriber. That
 * subscriber calls the view's success method with the response data only when the status reports
 * success; server failures, lost network and other errors all end in the matching fail method.
 * mView, mContext and mRxManage come from BasePresenter and must be set before any request method
 * runs.
 */
package com.pelvolix.framework.Presenter;

import com.pelvolix.framework.net.retrofit.response.ResponseInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialLevelPresenter extends MaterislLevelContract.Presenter {
    @Override
    public void getMateriaLevel(String level_id,Pagination pagination) {
        // Example: level_id "3" with new Pagination(1, 10) sends level_id "3" and a nested
        // pagination object with page 1 and size 10. Pagination must be non-null, because a
        // NullPointerException from getPageInfo is not caught here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("level_id", level_id);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody route = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));

        // Passing false as the dialog flag shows no loading dialog and suppresses the toast for
        // server-reported errors. The no-network toast still appears, because this constructor
        // leaves netWorkErrorToast at its default of true.
        mRxManage.addSubscription(
                Api.getDefault().getMateriaLevel(route)
                , new RxSubscriber<ResponseInfo<MateriaLevelList>>(mContext,false) {
                    @Override
                    protected void _onNext(ResponseInfo<MateriaLevelList> loginModelBaseResponse) {
                        // Reached only when the response status reports success; the data is
                        // passed through as received.
                        mView.getMateriaLevelSuccess(loginModelBaseResponse.data);

                    }

                    @Override
                    protected void _onError(String message) {
                        // The message is dropped, so the view only learns that the request failed.
                        mView.getMateriaLevelFail();
                    }
                });
    }

    /**
     * Same flow as getMateriaLevel, but it filters by material_level_id and routes results to the
     * getAllMateria callbacks.
     */
    @Override
    public void getAllMateria(String material_level_id, final Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagination", pagination.getPageInfo());
            jsonObject.put("material_level_id", material_level_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody route = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));

        mRxManage.addSubscription(
                Api.getDefault().getAllMateria(route)
                , new RxSubscriber<ResponseInfo<MateriaLevelList>>(mContext,false) {
                    @Override
                    protected void _onNext(ResponseInfo<MateriaLevelList> loginModelBaseResponse) {
                        mView.getAllMateriaSuccess(loginModelBaseResponse.data);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getAllMateriaFail();
                    }
                });
    }

    /**
     * Sends the type, start_time and end_time strings as given; nothing here checks their format
     * or that the start comes before the end.
     */
    @Override
    public void getAppointList(String type, String end_time, String start_time,Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagination", pagination.getPageInfo());
            jsonObject.put("type", type);
            jsonObject.put("end_time", end_time);
            jsonObject.put("start_time", start_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody route = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));

        mRxManage.addSubscription(
                Api.getDefault().getAppointList(route)
                , new RxSubscriber<ResponseInfo<MateriaLevelList>>(mContext,false) {
                    @Override
                    protected void _onNext(ResponseInfo<MateriaLevelList> loginModelBaseResponse) {
                        mView.getAppointListSuccess(loginModelBaseResponse.data);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getAppointListFail();
                    }
                });
    }

    /**
     * Filters comments by appoint_id and uses MateriaLevelList as the payload type, so results
     * arrive as list rows like the other calls.
     */
    @Override
    public void getTeacherComenList(String appoint_id, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagination", pagination.getPageInfo());
            jsonObject.put("appoint_id", appoint_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody route = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));

        mRxManage.addSubscription(
                Api.getDefault().getTeacherComenList(route)
                , new RxSubscriber<ResponseInfo<MateriaLevelList>>(mContext,false) {
                    @Override
                    protected void _onNext(ResponseInfo<MateriaLevelList> loginModelBaseResponse) {
                        mView.getTeacherComenListSuccess(loginModelBaseResponse.data);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getTeacherComenListFail();
                    }
                });
    }
}
