/*
 * Lists a JiLuInfo collection passed in the launching intent in a vertical RecyclerView, and turns
 * every exit into a return to MainActivity. The back container, the cancel text and the hardware
 * back key all take the same three steps. Each posts "MaterialSuccessActivity" on the default
 * EventBus, starts MainActivity in a fresh task that clears the current one, and finishes this
 * screen.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.Presenter.JiLuInfo;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.MaterialAdapter;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private List<JiLuInfo> clasSsubscribeInfos=new ArrayList<>();

    /**
     * The cast throws ClassCastException unless the list object is Serializable. NEW_TASK lets a
     * non-activity context start this screen, and CLEAR_TOP removes activities above an existing
     * instance.
     */
    public static void startAction(Context mContext ,List<JiLuInfo> clasSsu){
        Intent intent=new Intent(mContext,MaterialSuccessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("clasSsu", (Serializable) clasSsu);

        mContext.startActivity(intent);
    }
    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_matersuccess);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Replaces the empty default list with the one from the intent. The cast is unchecked, so
        // element types are not verified here.
        clasSsubscribeInfos = (List<JiLuInfo>) getIntent().getSerializableExtra("clasSsu");
        inivim();
    }

    private void inivim() {
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter gets the list as read from the intent; nothing reloads it later.
        MaterialAdapter actNewsRecAdapter = new MaterialAdapter(clasSsubscribeInfos,this);
        recyclerView.setAdapter(actNewsRecAdapter);
    }





    @OnClick({R.id.back_img, R.id.tv_quxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                //通知其他页面关闭，并在新任务中回到首页
                EventBus.getDefault().post("MaterialSuccessActivity");
                Intent intent=new Intent();
                intent.setClass(mContext,MainActivity.class);
                // CLEAR_TASK with NEW_TASK empties the task before MainActivity starts, so going
                // back from it cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_quxiao:
                //通知其他页面关闭，并在新任务中回到首页
                EventBus.getDefault().post("MaterialSuccessActivity");
                Intent intent1=new Intent();
                intent1.setClass(mContext,MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                finish();
                break;
        }
    }

    /**
     * 拦截返回键，改为回到首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is redirected; every other key keeps the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            EventBus.getDefault().post("MaterialSuccessActivity");
            Intent intent=new Intent();
            intent.setClass(mContext,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
