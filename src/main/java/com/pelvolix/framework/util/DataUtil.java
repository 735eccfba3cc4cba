/*
 * Reads the login and member records stored through SPUtils under AppConstant keys and turns them
 * into simple answers. Each getter falls back to a default when no record is stored. The login
 * record (LoginInfo) backs login state, user id, phone and token; the member record (MemberInfo)
 * backs the rest. Every call reads storage again, so nothing is cached between calls. getChannel
 * works separately: it finds the install channel by scanning the APK's own zip entries.
 */
package com.pelvolix.framework.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DataUtil {
	/**
	 * 判断用户是否登录
	 * 
	 * @return
	 */
	public static boolean isLogin(Context mContext) {
		// Logged in means a login record exists and its user id is not empty by
		// StringUtil.isEmpty, so a record with an empty id counts as logged out.
		LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(mContext, AppConstant.SP_KEY_LOGIN_INFO);
		return loginInfo != null && !StringUtil.isEmpty(loginInfo.getUser_id());
	}

	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	public static MemberInfo getMemberInfo(Context mContext) {
		// Never returns null. With no stored record, callers get a fresh MemberInfo whose getters
		// report that object's default values.
		MemberInfo memberInfo = (MemberInfo) SPUtils.getSharedObjectData(mContext, AppConstant.SP_KEY_MEMBER_INFO);
		return memberInfo == null ? new MemberInfo() : memberInfo;
	}

	/**
	 * 获取用户id
	 * 
	 * @return
	 */
	public static String getUserId(Context mContext) {
		String userId = "";
		LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(mContext, AppConstant.SP_KEY_LOGIN_INFO);
		if (loginInfo == null) {
			return userId;
		}
		userId = loginInfo.getUser_id();
		// Whatever StringUtil.isEmpty treats as empty becomes "", so callers of this getter and
		// the similar ones below can compare against "" directly.
		userId = StringUtil.isEmpty(userId) ? "" : userId;
		return userId;
	}

	/**
	 * 获取通知提示
	 * 
	 * @return
	 */
	public static String getnotestobuy(Context mContext) {
		String notestobuy = "";
		// Reads the member record under SP_KEY_MEMBER_INFO, not the login record; the same pattern
		// repeats in the member getters below.
		MemberInfo loginInfo = (MemberInfo) SPUtils.getSharedObjectData(mContext, AppConstant.SP_KEY_MEMBER_INFO);
		if (loginInfo == null) {
			return notestobuy;
		}
		notestobuy = loginInfo.getNotestobuy();
		notestobuy = StringUtil.isEmpty(notestobuy) ? "" : notestobuy;
		return notestobuy;
	}
	
	
	/**
	 * 获取图片显示
	 * 
	 * @return
	 */
	public static String getPhotoView(Context mContext) {
		String photoView = "";
		MemberInfo loginInfo = (MemberInfo) SPUtils.getSharedObjectData(mContext, AppConstant.SP_KEY_MEMBER_INFO);
		if (loginInfo == null) {
			return photoView;
		}
		photoView = loginInfo.getAvatar();
		photoView = StringUtil.isEmpty(photoView) ? "" : photoView;
		return photoView;
	}
	
	/**
	 * 获取到货预定
	 * 
	 * @return
	 */
	public static String getSureOrder(Context mContext) {
		String sureOrder = "";
		MemberInfo loginInfo = (MemberInfo) SPUtils.getSharedObjectData(mContext, AppConstant.SP_KEY_MEMBER_INFO);
		if (loginInfo == null) {
			return sureOrder;
		}
		sureOrder = loginInfo.getSureOrder();
		sureOrder = StringUtil.isEmpty(sureOrder) ? "" : sureOrder;
		return sureOrder;
	}

	/**
	 * 获取是否开启游戏助手优惠提示
	 * 
	 * @return
	 */
	public static boolean getrecommen_courtesy_isOpen(Context mContext) {
		// Defaults differ by case. With no member record the answer is true, but a stored record
		// whose value is anything other than "1", including null, gives false.
		boolean recommen_courtesy_isOpen = true;
		MemberInfo loginInfo = (MemberInfo) SPUtils.getSharedObjectData(mContext, AppConstant.SP_KEY_MEMBER_INFO);
		if (loginInfo == null) {
			return recommen_courtesy_isOpen;
		}
		String isBuy = loginInfo.getRecommen_courtesy_isOpen();
		if ("1".equals(isBuy)) {
			recommen_courtesy_isOpen = true;
		} else {
			recommen_courtesy_isOpen = false;
		}
		return recommen_courtesy_isOpen;
	}

	/**
	 * 获取用户名
	 * 
	 * @return
	 */
	public static String getNick_name(Context mContext) {
		String nick_name = "";
		MemberInfo loginInfo = (MemberInfo) SPUtils.getSharedObjectData(mContext, AppConstant.SP_KEY_MEMBER_INFO);
		if (loginInfo == null) {
			return nick_name;
		}
		nick_name = loginInfo.getNick_name();
		nick_name = StringUtil.isEmpty(nick_name) ? "" : nick_name;
		return nick_name;
	}

	/**
	 * 是否购买N币折扣游戏
	 * 
	 * @return
	 */
	public static boolean getIs_buy(Context mContext) {
		// Same three-way rule as above: no record gives true, "1" gives true, and any other stored
		// value gives false.
		boolean isbuy = true;
		MemberInfo loginInfo = (MemberInfo) SPUtils.getSharedObjectData(mContext, AppConstant.SP_KEY_MEMBER_INFO);
		if (loginInfo == null) {
			return isbuy;
		}
		String isBuy = loginInfo.getIs_buy();
		if ("1".equals(isBuy)) {
			isbuy = true;
		} else {
			isbuy = false;
		}
		return isbuy;
	}

	/**
	 * 获取用户电话号
	 * 
	 * @return
	 */
	public static String getPhone(Context mContext) {
		String phone = "";
		LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(mContext, AppConstant.SP_KEY_LOGIN_INFO);
		if (loginInfo == null) {
			return phone;
		}
		phone = loginInfo.getPhone();
		phone = StringUtil.isEmpty(phone) ? "" : phone;
		return phone;
	}

	/**
	 * 获取用户token
	 * 
	 * @return
	 */
	public static String getToken(Context mContext) {
		String token = "";
		LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(mContext, AppConstant.SP_KEY_LOGIN_INFO);
		if (loginInfo == null) {
			return token;
		}
		token = loginInfo.getToken();
		token = StringUtil.isEmpty(token) ? "" : token;
		return token;
	}

	/**
	 * 清除本地数据
	 */
	public static void clearData(Context mContext) {
		// Delegates wholly to SPUtils.clear. Because the getters here read storage on every call,
		// their next call reflects whatever the clear leaves behind.
		SPUtils.clear(mContext);
	}

	/**
	 * Opens the installed APK at sourceDir as a zip and takes the first entry whose name contains
	 * META-INF/mira_. For example, META-INF/mira_abc_.json yields abc.
	 */
	public static String getChannel(Context context) {
		ZipFile zf = null;
		String channel = "";
		ApplicationInfo appinfo = context.getApplicationInfo();
		String sourceDir = appinfo.sourceDir;
		try {
			zf = new ZipFile(sourceDir);
			Enumeration<?> entries = zf.entries();
			ZipEntry ze = null;
			while (entries.hasMoreElements()) {
				ze = (ZipEntry) entries.nextElement();
				String entryName = ze.getName();
				// contains matches anywhere in the entry name, and replace removes every
				// occurrence of both markers, not only a leading prefix and a trailing suffix.
				if (entryName.contains("META-INF/mira_")) {

					channel = entryName.replace("META-INF/mira_", "").replace("_.json", "");
					break;
				}
			}
		} catch (IOException e) {
			// A read failure is only logged; channel stays empty and falls through to the default
			// below.
			e.printStackTrace();
		} finally {
			// zf stays null if the ZipFile constructor failed, so close is attempted only on a
			// file that was opened.
			if (zf != null) {
				try {
					zf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// No matching entry, or nothing left after the markers are removed, gives "default".
		if (channel == null || channel.length() <= 0) {
			channel = "default";
		}
		return channel;
	}

}
