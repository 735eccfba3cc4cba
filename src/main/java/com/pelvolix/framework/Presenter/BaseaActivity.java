/*
 * Base screen for presenter-driven activities. onCreate puts the subclass layout from
 * getLayoutId() inside a shared frame under a title bar, binds views, attaches a presenter
 * obtained from TUtil.getT, creates a loading use-case executor and ends with the subclass's
 * initView(). Title-bar helpers let subclasses show titles, back handling and right-side buttons.
 * onDestroy releases the executor subscriptions, presenter, view bindings and RxManager
 * subscriptions set up in onCreate, and removes the activity from AppManager.
 */
package com.pelvolix.framework.Presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvolix.framework.AndroidApplication;
import com.pelvolix.framework.R;
import com.pelvolix.framework.di.component.ApplicationComponent;
import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.executor.UseCaseExecutor;
import com.pelvolix.framework.util.DevicePermissionHelper;
import com.pelvolix.framework.view.contract.CommonTaskView;
import com.pelvolix.framework.view.contract.LoadingListener;

public abstract class BaseaActivity<T extends BasePresenter> extends AppCompatActivity  implements CommonTaskView {

	public T mPresenter;
	public Context mContext;
	private Unbinder unbinder;
	private NormalTitleBar normalTitleBar;
	private FrameLayout contentFrame;
	/**
	 * Package-private; set only by the two-argument showTitle and reused by the one-argument form.
	 */
	View.OnClickListener backOnClickListener;
	/**
	 * Created in onCreate and cleared in onDestroy, so subscriptions added here end with the
	 * activity.
	 */
	public RxManager mRxManager;
	public String TAG="";
	private LoadingUseCaseExecutor mUseCaseExecutor;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG=getClass().getSimpleName();
		//初始化状态栏
		initStateBar();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		mRxManager=new RxManager();
		// Both this and initStateBar request FEATURE_NO_TITLE, which Android accepts only before
		// setContentView, so they must stay ahead of it. This step also registers the activity
		// with AppManager for onDestroy to remove.
		doBeforeSetcontentView();
		setContentView(R.layout.act_base_main);
		normalTitleBar = (NormalTitleBar) findViewById(R.id.ntb);
		contentFrame = (FrameLayout) findViewById(R.id.content_frame);
		// The subclass layout is inflated with a null parent, so its root's layout_ attributes are
		// ignored and contentFrame's default params apply.
		contentFrame.addView(LayoutInflater.from(this).inflate(getLayoutId(), null));
		// Bound after the subclass layout is added, so ButterKnife finds its views.
		unbinder = ButterKnife.bind(this);
		mContext = this;
		//获取T的真实类
		mPresenter=TUtil.getT(this,0);
		// A null presenter is allowed. Otherwise the presenter gets this activity as both its
		// context and its view.
		if (mPresenter != null) {
			mPresenter.mContext = this;
			mPresenter.setVM(this);
		}
		// Shows a cancelable loading indicator while use cases run, on the application component's
		// thread executor and post-execution thread; getUseCaseExecutor() returns it.
		mUseCaseExecutor = new LoadingUseCaseExecutor(this, getApplicationComponent().threadExecutor(), getApplicationComponent().postExecutionThread()).setShowLoading(true).setCancelable(true);
		initBaseView();
		// Called last so subclasses see bound views, the presenter and the executor.
		initView();
	}
	/**
	 * 获取应用程序的全局对象ApplicationComponent
	 */
	public ApplicationComponent getApplicationComponent() {
		return ((AndroidApplication) getApplication()).getApplicationComponent();
	}
	/**
	 * 初始化状态栏
	 */
	private void initStateBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	private void initBaseView() {
		// The default back action closes the screen; showTitle with a listener replaces it.
		normalTitleBar.setOnBackListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public UseCaseExecutor getUseCaseExecutor() {
		return mUseCaseExecutor;
	}

	/**
	 * 处理setcontentView前的数据
	 */
	private void doBeforeSetcontentView() {
		//堆栈式管理
		AppManager.getAppManager().addActivity(this);
		//无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置不能横屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	/**
	 * 获取布局Activity布局ID
	 *
	 * @return
	 */
	public abstract int getLayoutId();

	/**
	 * 初始化数据集,初始化view
	 */
	public abstract void initView();


	public void SetStatusBarColor(int color){
		StatusBarCompat.setStatusBarColor(this, color);
	}
	protected void SetTranslanteBar(){
		StatusBarCompat.translucentStatusBar(this);
	}


	public void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}
	public void startActivityForResult(Class<?> cls,int requestCode) {
		startActivityForResult(cls,null,requestCode);
	}
	public void startActivityForResult(Class<?> cls, Bundle bundle,int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		// A null bundle starts the activity without extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent,requestCode);
	}

	public void startActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/************************************基础控件设置*************************************************************/
	/**
	 * 只展示标题栏样式样式,左边默认finishActivity,如果想要覆写请调用showTitle(String title,View.OnClickListener backOnClickListener)
	 * @param title 标题文字
	 */

	public void showTitle(String title) {
		normalTitleBar.setVisibility(View.VISIBLE);
		normalTitleBar.setTitleText(title);
		normalTitleBar.showTitleView(true);
		// The left view stays hidden unless the two-argument showTitle stored a listener earlier;
		// in that case the view is shown and the listener reattached.
		normalTitleBar.setTvLeftVisiable(false);
		if(backOnClickListener!=null) {
			normalTitleBar.setTvLeftVisiable(true);
			normalTitleBar.setOnBackListener(backOnClickListener);
		}
	}
	public void hideTitleView(){

		normalTitleBar.setVisibility(View.GONE);
	}

	/**
	 * 显示右边标题
	 */
	public void showRightTitleView(boolean isShow) {
		normalTitleBar.setRightTitleVisibility(isShow);
	}

	/**
	 * 展示图片样式右边的图片
	 */
	public void showRightImageView(int rightIamgeId, View.OnClickListener rightImagOnclickListener) {
		normalTitleBar.setOnRightImagListener(rightIamgeId, rightImagOnclickListener);

	}


	public void showTitle(String title, View.OnClickListener backOnClickListener) {
		// Stored so later one-argument showTitle calls keep this back action. A null listener
		// still shows the left view, with whatever back listener was set before.
		this.backOnClickListener=backOnClickListener;
		normalTitleBar.setVisibility(View.VISIBLE);
		normalTitleBar.setTitleText(title);
		normalTitleBar.setTvLeftVisiable(true);
		if(backOnClickListener!=null) {
			normalTitleBar.setOnBackListener(backOnClickListener);
		}
	}

	/***
	 * 设置背景景
	 */
	public void setTitleBarColor(int backgroundcolor) {
		normalTitleBar.setBackGroundColor(backgroundcolor);
	}

	/**
	 * 设置右边文字
	 * */
	public void setRightText(String rightText) {
		normalTitleBar.setRightTitle(rightText);
	}

	/**
	 * @param rightText               右边菜单的标题
	 * @param rightTitleOnclickListener 点击监听器
	 */

	public void showRightBtn(String rightText, View.OnClickListener rightTitleOnclickListener) {
		normalTitleBar.setVisibility(View.VISIBLE);
		normalTitleBar.setRightTitle(rightText);
		if(rightTitleOnclickListener!=null){
			normalTitleBar.setOnRightTextListener(rightTitleOnclickListener);
		}
	}
	public void showSpecialRightBtn(String rightText, View.OnClickListener rightTitleOnclickListener) {
		// Makes the title bar and special right title visible before setting the text. A null
		// listener leaves any previous one in place.
		showSpecialRightBtn(true);
		normalTitleBar.setSpecialRightTitle(rightText);
		if(rightTitleOnclickListener!=null){
			normalTitleBar.setOnSpecialRightTextListener(rightTitleOnclickListener);
		}
	}
	public void showSpecialRightBtn(boolean isShow) {
		normalTitleBar.setVisibility(View.VISIBLE);
		normalTitleBar.showSpecialRightTitle(isShow);
	}
	public void showRightClick(boolean isClick){
		normalTitleBar.setVisibility(View.VISIBLE);
		normalTitleBar.setSpecialRightTitleClick(isClick);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Executor subscriptions and the presenter are released before the views are unbound.
		// Afterwards RxManager is cleared and AppManager drops this activity.
		mUseCaseExecutor.unsubscribe();
		if(mPresenter!=null)
			mPresenter.onDestroy();
		unbinder.unbind();
		mRxManager.clear();
		AppManager.getAppManager().finishActivity(this);
	}

	//////implements CommonTaskView
	@Override
	public void showMessage(String message) {
	}
	/**
	 * This and the other CommonTaskView methods have empty bodies, so calls to them have no effect
	 * unless a subclass overrides them.
	 */
	@Override
	public void showLoading(LoadingListener listener) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showLoading(String msg, LoadingListener listener) {
	}

	@Override
	public void showLoading(boolean cancelable, String message, LoadingListener listener) {

	}

	@Override
	public void closeLoading() {
	}
	@Override
	public void requestDevicePermissions(int requestCode, DevicePermissionHelper.PermissionType permissionType, DevicePermissionHelper.OnPermissionListener onPermissionListener){

	}
	@Override
	public void requestDevicePermissions(int requestCode, String[] permissionList, DevicePermissionHelper.OnPermissionListener onPermissionListener){

	}
	@Override
	public Context getContext() {
		return null;
	}
}
