/*
 * Lists the products returned by the product-list request in a vertical RecyclerView and opens
 * SetmealDetailsActivity for the row that is tapped. createContentView sets the layout first.
 * initialize then builds the adapter, attaches it and starts one request, whose result either
 * fills the adapter or shows the no-data view. The back button finishes the activity.
 */
package com.pelvolix.mira.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;

/**
 * All packages as the home tab shows them; a tap opens the package.
 */
public class ClassSetmealActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    /**
     * Holds one row per GetLivePlanList.GetTeacherList item; it is filled only from the request's
     * onNext callback.
     */
    private BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList> mAdapter;
    private HttpRepository mHttpRepository;
    /**
     * Passed to getProductList as created; no fields are set on it in this class.
     */
    private GetContentListRequest mRequest;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_class_setmeal);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        // fillData runs each time a row is bound, so the click listener is set again on every
        // rebind and captures that row's own model and its prod_id.
        mAdapter = new BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList>(recyclerView, R.layout.item_taocan_list) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, final GetLivePlanList.GetTeacherList model) {
                // The image is centre-cropped into the row's image_taocan view, with this activity
                // as the Glide context.
                GlideApp.with(ClassSetmealActivity.this).load(model.getProd_pic()).centerCrop().into((ImageView) helper.getView(R.id.image_taocan));
                helper.setText(R.id.tv_taocan_name, model.getProd_name());
                helper.setText(R.id.tv_taocan_ziname, model.getProd_sub_name());
                LinearLayout ll_taocan = helper.getView(R.id.ll_taocan);
                ll_taocan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SetmealDetailsActivity.startAction(mContext, model.getProd_id());
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The request is issued only once, here. Nothing in this class reloads it, so the list
        // shows what the server returned when the screen opened.
        getUseCaseExecutor().setObservable(mHttpRepository.getProductList(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList list) {
                        super.onNext(list);
                        // A null response, a null list and an empty list all count as no data. For
                        // example, a response whose list is [] shows noDataView and leaves the
                        // adapter untouched.
                        boolean empty = list == null || list.getList() == null || list.getList().isEmpty();
                        noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
                        if (!empty) {
                            // The whole list is handed to the adapter in one call, only when it
                            // has at least one item.
                            mAdapter.setData(list.getList());
                        }
                    }
                });
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        finish();
    }
}
