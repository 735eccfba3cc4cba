/*
 * Lets the user choose between two roles, shown by the `tv_xiaohai` and `tv_chengren` items. Each
 * tap marks the tapped item as selected and clears the other's mark. It then looks up the
 * "peopleRole" dictionary with the role label "parent" or "self". When the result arrives,
 * `ProfessionalActivity` opens with that label and the returned list. A new request is sent on
 * every tap.
 */
package com.pelvolix.mira.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;

public class LecturerApplication extends BaseActivity {
    @BindView(R.id.fanhui)
    LinearLayout fanhui;
    @BindView(R.id.tv_xiaohai)
    TextView tvXiaohai;
    @BindView(R.id.tv_xiaohai_xuan)
    TextView tvXiaohaiXuan;
    @BindView(R.id.xiangguan)
    LinearLayout xiangguan;
    @BindView(R.id.tv_chengren)
    TextView tvChengren;
    @BindView(R.id.tv_chengren_xuan)
    TextView tvChengrenXuan;

    private HttpRepository mHttpRepository;

    private GetContentListRequest mRequest;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));

        setContentView(R.layout.activity_lecturer_application);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();

    }

    @OnClick({R.id.fanhui, R.id.tv_xiaohai, R.id.tv_chengren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.tv_xiaohai:
                // The two images are swapped together so exactly one item shows as selected.
                tvXiaohaiXuan.setBackgroundResource(R.mipmap.xuanzhong);
                tvChengrenXuan.setBackgroundResource(R.mipmap.weixuan);
                userAudi("parent");
                break;
            case R.id.tv_chengren:
                tvXiaohaiXuan.setBackgroundResource(R.mipmap.weixuan);
                tvChengrenXuan.setBackgroundResource(R.mipmap.xuanzhong);
                userAudi("self");
                break;
            default:
                break;
        }
    }

    /**
     * The dictionary type is fixed to "peopleRole"; only the label changes with the tapped role.
     */
    private void userAudi(final String type) {
        mRequest.type = "peopleRole";
        mRequest.label = type;
        getUseCaseExecutor().setObservable(mHttpRepository.getDict(mRequest)).execute(new DefaultSubscriber<GetLivePlanList>() {

            @Override
            public void onNext(GetLivePlanList versionInfo) {
                super.onNext(versionInfo);
                // The label string ("parent" or "self") is what gets passed on as the type,
                // together with the full returned list; a failed request opens nothing.
                ProfessionalActivity.startAction(mContext, type, versionInfo.getList());
            }
        });
    }
}
