/*
 * Shows the course entries held in Constants.TEA_AND_MATER, lets the user choose a material for
 * each entry, and books the course once every entry has one. initView shows a hint panel while any
 * entry lacks a material_id. It also routes each adapter item tap to a material picker, choosing
 * the route by whether a "material_level_id" is saved in SPUtils. bt_yes runs yuyue, which sends
 * the teacher id and the list to the presenter. getAppointCourseSuccess then opens
 * MaterialSuccessActivity with the same list and closes this screen.
 */
package com.pelvolix.mira.view.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.Presenter.BaseaActivity;
import com.pelvolix.framework.Presenter.ClasSsubscribeInfo;
import com.pelvolix.framework.Presenter.GameAnswerContract;
import com.pelvolix.framework.Presenter.GameAnswerPresenter;
import com.pelvolix.framework.Presenter.JiLuInfo;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.framework.util.ToastUitl;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.MyMaterialAdapter;
import com.pelvolix.mira.util.Constants;
import com.pelvolix.mira.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectMaterialActivity extends BaseaActivity<GameAnswerPresenter> implements GameAnswerContract.View,View.OnClickListener{
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.rlv_pingjia)
    RecyclerView rlvPingjia;
    @BindView(R.id.rl_tishi)
    RelativeLayout rl_tishi;
    @BindView(R.id.bt_yes)
    Button bt_yes;
    private MyMaterialAdapter myMaterialAdapter;
    /**
     * Replaced in initView by a reference to the same list object as Constants.TEA_AND_MATER.
     */
    private List<JiLuInfo> jiLuInfos = new ArrayList<>();
    RecyclerView rlv_jiaocai;
    private List<ClasSsubscribeInfo> clasSsubscribeInfos = new ArrayList<>();
    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.activity_select_material;
    }

    @Override
    public void initView() {
        jiLuInfos = Constants.TEA_AND_MATER;
        // The first entry with a null or empty material_id shows the hint and ends the loop.
        // Reaching the last index means every entry has one, so the hint is hidden. An empty list
        // never enters the loop and leaves the layout's visibility as it is.
        for (int i = 0; i < jiLuInfos.size(); i++) {
            if (jiLuInfos.get(i).getMaterial_id() == null || TextUtils.isEmpty(jiLuInfos.get(i).getMaterial_id())) {
                rl_tishi.setVisibility(View.VISIBLE);
                break;
            }
            if (i == jiLuInfos.size() - 1) {
                rl_tishi.setVisibility(View.GONE);
            }
        }

        //给recyclerview  设置 adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvPingjia.setLayoutManager(layoutManager);
        myMaterialAdapter = new MyMaterialAdapter(jiLuInfos, this);
        rlvPingjia.setAdapter(myMaterialAdapter);
        myMaterialAdapter.setOnItemClickLitener(new MyMaterialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String times, int timeposition,String Time_id,String Data_id,String nyr,String jidain,int lie) {
                // If a non-empty level id is saved, a dialog offers two routes. The first listener
                // restarts at MaterialLevelActivity with an empty level, and the second goes
                // straight to AllMaterialActivity with the saved level. Both forward the tapped
                // item's time and id values unchanged.
                if (!TextUtils.isEmpty(SPUtils.getSharedStringData(SelectMaterialActivity.this, "material_level_id")) && SPUtils.getSharedStringData(SelectMaterialActivity.this, "material_level_id") != null) {
                    DialogUtil.showNormalDialogas(mContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.e("aaaa", "SelectMaterialActivity: "+Data_id);
                            MaterialLevelActivity.startAction(SelectMaterialActivity.this.mContext,"",times,timeposition,Time_id,Data_id,nyr,jidain,lie,"");
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AllMaterialActivity.startAction(SelectMaterialActivity.this.mContext, SPUtils.getSharedStringData(SelectMaterialActivity.this, "material_level_id"),times,timeposition,Time_id,Data_id,nyr,jidain,lie,"");

                        }
                    });
                } else {
                    // With no saved level, the user goes directly to level selection.
                    MaterialLevelActivity.startAction(SelectMaterialActivity.this.mContext,"",times,timeposition,Time_id,Data_id,nyr,jidain,lie,"");
                }
            }
        });
    }

    /**
     * Presenter failures are ignored on this screen.
     */
    @Override
    public void getQuestionsListFail() {

    }

    @OnClick({R.id.back_img,R.id.bt_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finish();
                break;
            case R.id.bt_yes:
                yuyue();
                break;
        }
    }


    /*预约课程*/
    private void yuyue() {
        // Example with three entries: if the second lacks a material, the toast appears at i=1 and
        // nothing is sent. If all three have one, the request is sent once at i=2. An empty list
        // sends nothing and shows no toast.
        for (int i = 0; i < jiLuInfos.size(); i++) {
            if (jiLuInfos.get(i).getMaterial_id() == null || TextUtils.isEmpty(jiLuInfos.get(i).getMaterial_id())) {
                ToastUitl.showShort("请选择教材");
                break;
            }
            if (i == jiLuInfos.size() - 1) {

                mPresenter.getAppointCourse(Constants.teacher_id,jiLuInfos );
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_shang:
                rlv_jiaocai.setVisibility(View.GONE);
                break;
            case R.id.rl_xia:
                rlv_jiaocai.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getAppointCourseSuccess(Object o) {
        // The same list object that was booked is passed on to the success screen.
        MaterialSuccessActivity.startAction(this,jiLuInfos);
        finish();
    }


}
