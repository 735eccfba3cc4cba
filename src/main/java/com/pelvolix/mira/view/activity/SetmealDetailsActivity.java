/*
 * Shows one product's detail. startAction puts prod_id into the intent, initialize copies it into
 * a GetContentListRequest and asks HttpRepository for the product detail, and showDetail fills in
 * the image, name, sub-name, price and description from the response. When the response carries a
 * prod_list, its entries are shown in a vertical list, and tapping one replaces the price with
 * that entry's price. The back view just closes the screen.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.SelectTimeItemAdapter;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;

import java.util.List;

/**
 * One package: its cards (prod_list) in a SelectTimeItemAdapter; picking one shows its price.
 */
public class SetmealDetailsActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.image_prod)
    ImageView imageProd;
    @BindView(R.id.tv_prod_name)
    TextView tvProdName;
    @BindView(R.id.tv_prod_sub_name)
    TextView tvProdSubName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rc_prod_list)
    RecyclerView rcProdList;
    @BindView(R.id.tv_prod_desc)
    TextView tvProdDesc;

    private HttpRepository mHttpRepository;
    /**
     * Built in initialize and used only for the single detail request.
     */
    private GetContentListRequest mRequest;

    /**
     * Callers must start the screen this way, or put the same "prod_id" extra, because initialize
     * reads that key back.
     */
    public static void startAction(Context mContext, String prod_id) {
        Intent intent = new Intent(mContext, SetmealDetailsActivity.class);
        intent.putExtra("prod_id", prod_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_setmeal_details);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        // If the extra is missing, prod_id is null and the request is still sent.
        mRequest.prod_id = getIntent().getStringExtra("prod_id");
        getUseCaseExecutor().setObservable(mHttpRepository.getProductDetail(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList detail) {
                        super.onNext(detail);
                        showDetail(detail);
                    }
                });
    }

    private void showDetail(GetLivePlanList detail) {
        GlideApp.with(this).load(detail.getProd_pic()).centerCrop().into(imageProd);
        tvProdName.setText(detail.getProd_name());
        tvProdSubName.setText(detail.getProd_sub_name());
        // Starts with the product's own price. For example, a price of "99" shows as ￥99 until a
        // card is tapped.
        tvPrice.setText("￥" + detail.getPrice());
        tvProdDesc.setText(detail.getProd_desc());
        final List<GetLivePlanList.ProdList> prodList = detail.getProd_list();
        // Without a prod_list the RecyclerView gets no adapter and stays empty.
        if (prodList != null) {
            // -1: no card is preselected.
            SelectTimeItemAdapter adapter = new SelectTimeItemAdapter(prodList, this, -1, detail.getProd_type());
            adapter.setOnItemClickLitener(new SelectTimeItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String time, String prod_id, int position) {
                    // position indexes the same list given to the adapter, so it picks that card's
                    // own price. The time and prod_id arguments are ignored.
                    tvPrice.setText("￥" + prodList.get(position).getPrice());
                }
            });
            rcProdList.setLayoutManager(new LinearLayoutManager(this));
            rcProdList.setAdapter(adapter);
        }
    }

    /**
     * Bound only to back_img, so any click reaching here closes the screen without checking the
     * id.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        finish();
    }
}
