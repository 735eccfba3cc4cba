/*
 * Holds shared constants: path pieces for app storage, picture limits, preference keys, request
 * codes, a salt value and paging sizes. Other code uses them by name; for example, DataUtil reads
 * the stored login and member records under SP_KEY_LOGIN_INFO and SP_KEY_MEMBER_INFO.
 */
package com.pelvolix.framework.util;

public class AppConstant {
	// 应用数据存放根目录
	public static final String	MAIN_PATH									= "mira/";
	// zip文件存放路径
	public static final String	HOME_PATH									= "zip/";
	// 图片文件存放路径
	public static final String	IMAGE_PATH									= "image/";
	// APK安装包存放路径
	public static final String	INSTALL_PATH								= "app/";

	/**
	 * This is a file: URI, unlike the plain filesystem path below, so the two cannot be swapped
	 * where one form is expected.
	 */
	public static final String	DEFAULT_EXTERNAL_PATH						= "file:///sdcard/";

	/**
	 * A fixed literal for one package name, not a path read from a Context at runtime.
	 */
	public static final String	DEFAULT_INTERNAL_PATH						= "/data/data/com.pelvolix.mira/";

	public final static int		PIC_SIZE									= 5;							// 最大包含5张图片
	public final static int		COMMENT_PIC_SIZE							= 9;							// 最大包含9张图片

	public final static String	APK_DOWNLOAD_URL							= "downloadURL";				// apk下载路径

	/**
	 * Each SP_KEY value is the name data is stored under, so changing a value loses access to data
	 * already saved under the old one. All key values in this class are distinct.
	 */
	public final static String	SP_KEY_CONFIG_INFO							= "sp_key_config_info";			// 保存配置信息
	public final static String	SP_KEY_CURRENT_VERSION						= "sp_key_current_version";		// 当前版本新特性
	public final static String	SP_KEY_SPLASH_IMG							= "sp_key_splash_img";			// 保存启动图图片
	/**
	 * DataUtil casts what is stored here to LoginInfo, and what is stored under SP_KEY_MEMBER_INFO
	 * to MemberInfo. Storing any other type under these keys makes those getters throw
	 * ClassCastException.
	 */
	public final static String	SP_KEY_LOGIN_INFO							= "sp_key_login_info";			// 登录信息
	public final static String	SP_KEY_MESSAGE_PUSH							= "sp_key_message_push";		// 消息推送
	public final static String	SP_KEY_MEMBER_INFO							= "sp_key_member_info";			// 用户信息
	public final static String	SP_KEY_IS_LEAVE								= "sp_key_is_leave_app";		// 是否离开app
	public final static String	SP_KEY_FIRST_OPEN							= "sp_key_first_open";			// 第一次打开
	public final static String	SP_KEY_FIRST_OPEN_GAME_DETAIL				= "sp_key_first_open_game_detail";	// 第一次打开游戏详情

	public final static String	SP_KEY_NOTICE_ID							= "sp_key_notice_id";			// 公告id

	public final static String	SP_KEY_IS_NEW_HOMEPAGE						= "sp_key_is_new_homepage";		// 第一次打开首页
	public final static String	SP_KEY_IS_NEW_GAMEDETAILPAGE				= "sp_key_is_new_gamedetail_page";		// 第一次打开游戏详情页面
	public final static String	SP_KEY_IS_NEW_MYPAGE						= "sp_key_is_new_mypage";		// 第一次打开我的页面
	
	public final static String	SP_KEY_IS_TODAY								= "sp_key_is_today";		// 是否是一天

	public final static String	SP_KEY_SEARCH__KAIFU_CONTENTS				= "sp_key_search_kaifucontents";			// 记录的搜索历史内容
	
	/**
	 * 分类的ID
	 */
	public static final String	MATERIAL_LEVEL_ID							= "material_level_id";
	/**
	 * 拍照 标识
	 */
	public static final int		REQUEST_CAMERA_CODE							= 1311;
	/**
	 * 图片浏览 标识
	 */
	public static final int		REQUEST_PREVIEW_CODE						= 1312;
	/**
	 * 保存用户名,电话号码
	 */
	public final static String	SP_YONGHU_NAME								= "sp_key_yonghu_name";		// 用户信息

	public final static String	SP_KEY_QQ									= "sp_key_qq";					// QQ号
	
	public final static String	SP_QbSDK_X5									= "sp_qbsdk_x5";				// 腾讯X5是否初始化成功 保存的key
	/*
	 * 渠道号
	 */
	public final static String	SP_KEY_IS_MAIYOU_CHANNEL					= "sp_key_channel";				// 渠道号

	/*
	 * 离开app的时间
	 */
	public final static String	SP_KEY_LEAVE_TIME							= "sp_key_is_leave_time";				// 离开app的时间戳
	/**
	 * app当前版本
	 */
	public final static int		CURRENT_APP_VERSION							= 10;

	/**
	 * 加密salt
	 */
	public final static String	SALT_KEY									= "YOUR_SALT_KEY";

	/**
	 * PAGE_SIZE and MAX_PAGE_SIZE are both 20 but are separate constants, so changing one leaves
	 * the other as it is.
	 */
	public final static int		PAGE_SIZE									= 20;

	public final static int		MAX_PAGE_SIZE								= 20;
}
