/*
 * Lists the teacher entries handed over by the caller and opens GetCurriculumActivity for the one
 * that is tapped. startAction packs the user type and the list into the Intent, and initialize
 * reads them back. yezhi then binds the list to a vertical RecyclerView through ProfessionAdapter
 * and forwards the user type together with the tapped item's value and text.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.ProfessionAdapter;
import com.pelvolix.mira.model.GetLivePlanList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProfessionalActivity extends BaseActivity {
    @BindView(R.id.fanhui)
    LinearLayout fanhui;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String userType;
    List<GetLivePlanList.GetTeacherList> getTeacherLists = new ArrayList<>();
    private BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList> adapter;

    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP removes activities
     * above an existing instance. The list must be a Serializable implementation such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static void startAction(Context mContext, String userType, List<GetLivePlanList.GetTeacherList> getTeacherLists) {
        Intent intent = new Intent(mContext, ProfessionalActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("userType", userType);
        intent.putExtra("getTeacherLists", (Serializable) getTeacherLists);
        mContext.startActivity(intent);
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_professional);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        userType = getIntent().getStringExtra("userType");
        // A missing extra yields null, which goes to the adapter unchanged.
        getTeacherLists = (List<GetLivePlanList.GetTeacherList>) getIntent().getSerializableExtra("getTeacherLists");


        yezhi();
    }

    private void yezhi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ProfessionAdapter selectMaterialAdapter=new ProfessionAdapter(getTeacherLists,this);
        recyclerView.setAdapter(selectMaterialAdapter);
        selectMaterialAdapter.setOnItemClickLitener(new ProfessionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String value, String text) {
                // Each click passes on the userType received at launch, along with the item's
                // value and text.
                GetCurriculumActivity.startAction(mContext, userType, value, text);
            }
        });
    }

    @OnClick(R.id.fanhui)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
        }
    }
}
