/*
 * Shows the user's orders as one text line each in a plain ListView. initialize sends a single
 * request through HttpRepository and, on reply, builds a string per order and installs a new
 * ArrayAdapter. There is no paging or refresh; the empty view covers the time before the reply and
 * a reply with no orders.
 */
package com.pelvolix.mira.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders, one line each: package, amount paid, payment state.
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.lv_order)
    ListView lvOrder;
    @BindView(R.id.tv_no_order)
    TextView tvNoOrder;

    private HttpRepository mHttpRepository;
    private GetContentListRequest mRequest;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_my_order);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        // ListView shows tvNoOrder while it has no adapter or an empty one, so it is visible until
        // the reply arrives and stays visible if there are no orders.
        lvOrder.setEmptyView(tvNoOrder);
        getUseCaseExecutor().setObservable(mHttpRepository.getOrderlist(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList model) {
                        super.onNext(model);
                        // Starts empty so a null model or null list still yields an adapter, and
                        // the empty view remains.
                        List<String> orders = new ArrayList<>();
                        if (model != null && model.getList() != null) {
                            for (GetLivePlanList.GetTeacherList order : model.getList()) {
                                // Builds the package name, a new line, the yuan sign with the paid
                                // amount, four spaces, then a status label. For example, name A,
                                // fee 99 and status "1" give "A\n￥99    已支付", and any other status
                                // gives the unpaid label.
                                orders.add(order.getProd_name() + "\n￥" + order.getPaid_fee() + "    " + ("1".equals(order.getPaid_status()) ? "已支付" : "未支付"));
                            }
                        }
                        // A fresh adapter is set on each reply instead of updating an old one.
                        lvOrder.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, orders));
                    }
                });
    }

    /**
     * Only back_img is wired to this method, so it finishes without checking the view.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        finish();
    }
}
