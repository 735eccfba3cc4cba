/*
 * Shares content through ShareSDK in three overloads, each keyed by a share-type string. Each
 * overload fills a ShareParams, looks up the matching Platform (Wechat, WechatMoments, QQ or
 * SinaWeibo) and calls share. The first sends a webpage with title, text and image and reports to
 * the caller's listener. The second sends an image by URL, or for "download" passes the URL to
 * DownFileUtil. The third sends a webpage link and reports with toasts. The overloads match
 * different key spellings for Moments: "circle_feiends" in the first and third, "circle_friends"
 * in the second, so callers must pass the exact key each one checks.
 */
package com.pelvolix.mira.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pelvolix.framework.util.ToastUitl;
import com.pelvolix.mira.R;

import java.util.HashMap;

public class ShareSDKUtil {
	
	/**
	 * 分享网页链接（带标题、描述和图片）
	 */
	public static void share(Context context,String shareType,String shareUrl,String title,String content ,String imageUrl,PlatformActionListener actionListener) {
		// Each case sets only the fields that platform reads: WeChat and Moments take setUrl as
		// the click target, QQ takes setTitleUrl, and Weibo gets the link inside its text.
		Platform.ShareParams shareParams = new Platform.ShareParams();
		shareParams.setShareType(Platform.SHARE_WEBPAGE);//分享网络链接
		Platform platform = null;
		switch (shareType) {
			case "weixin":
				shareParams.setImageUrl(imageUrl);//网络图片的url
				shareParams.setTitle(title);          //标题
				shareParams.setText(content);           //描述
				shareParams.setUrl(shareUrl);           //点击消息后的动作
				platform = ShareSDK.getPlatform(Wechat.NAME);      //选择应用分享
				break;
			case "circle_feiends":
				// Moments and QQ attach the bundled login_logo bitmap as image data as well as the
				// image URL.
				shareParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_logo));
				shareParams.setImageUrl(imageUrl);//网络图片的url
				shareParams.setTitle(title);          //标题
				shareParams.setText(content);           //描述
				shareParams.setUrl(shareUrl);           //点击消息后的动作
				platform = ShareSDK.getPlatform(WechatMoments.NAME);     //选择应用分享
				break;
			case "qq":
				shareParams.setTitle(title);
				shareParams.setText(content);
				shareParams.setImageUrl(imageUrl);//网络图片的url
				shareParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_logo));
				shareParams.setTitleUrl(shareUrl);           //点击消息后的动作
				platform = ShareSDK.getPlatform(QQ.NAME);      //选择应用分享
				break;


			case "weibo":
				// Weibo has no separate link field here, so the URL is appended directly to the
				// text; content "Hi " and URL u give text "Hi u".
				shareParams.setText(content+shareUrl);           //描述
				shareParams.setImageUrl(imageUrl);         //网络图片的url
				platform = ShareSDK.getPlatform(SinaWeibo.NAME);//新浪微博分享
				break;

			default:
				break;
		}

		// An unmatched key leaves platform null, so the method returns before the listener is set,
		// and actionListener is never called.
		if (platform == null) {
			return;
		}
		//实现动作的监听
		platform.setPlatformActionListener(actionListener);
		//分享
		platform.share(shareParams);
	}
	/**
	 * 分享图片，或下载图片
	 */
	public static void share(Context context,String shareType,String shareUrl,PlatformActionListener actionListener) {
		Platform.ShareParams shareParams = new Platform.ShareParams();
		// In this overload the listener is set and share is called inside each case, because
		// "download" takes a path with no Platform at all.
		shareParams.setShareType(Platform.SHARE_IMAGE);//分享网络图片
		Platform platform = null;
		switch (shareType) {
			case "weixin":
				shareParams.setImageUrl(shareUrl);
				platform = ShareSDK.getPlatform(Wechat.NAME);      //选择应用分享
				//实现动作的监听
				platform.setPlatformActionListener(actionListener);
				platform.share(shareParams);
				break;
			case "circle_friends":
				shareParams.setImageUrl(shareUrl);
				platform = ShareSDK.getPlatform(WechatMoments.NAME);     //选择应用分享
				//实现动作的监听
				platform.setPlatformActionListener(actionListener);
				//分享
				platform.share(shareParams);
				break;
			case "qq":
				shareParams.setImageUrl(shareUrl);
				platform = ShareSDK.getPlatform(QQ.NAME);      //选择应用分享
				//实现动作的监听
				platform.setPlatformActionListener(actionListener);
				platform.share(shareParams);
				break;


			case "weibo":
				shareParams.setImageUrl(shareUrl);
				platform = ShareSDK.getPlatform(SinaWeibo.NAME);//新浪微博分享
				//实现动作的监听
				platform.setPlatformActionListener(actionListener);
				//分享
				platform.share(shareParams);
				break;
			case "download":
				// The download branch never touches a Platform, so actionListener gets no callback
				// for it.
				DownFileUtil.downLoads(context, shareUrl, "mira二维码分享");
				break;
			default:
				break;
		}

	}
	/**
	 * 分享链接，结果以提示显示
	 */
	public static void share(Context context,String shareType,String shareUrl) {
		// Only a link is sent, with no title or text. WeChat, Moments and Weibo receive it as the
		// image URL; QQ receives it as titleUrl. All cases except Weibo also attach the login_logo
		// bitmap.
		Platform.ShareParams shareParams = new Platform.ShareParams();

		Platform platform = null;

		shareParams.setShareType(Platform.SHARE_WEBPAGE);
		switch (shareType) {
			case "circle_feiends":
			shareParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_logo));
			shareParams.setImageUrl(shareUrl);//网络图片的url
			platform = ShareSDK.getPlatform(WechatMoments.NAME);     //选择应用分享
			break;
			case "weixin":

				shareParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_logo));
				shareParams.setImageUrl(shareUrl);
				platform = ShareSDK.getPlatform(Wechat.NAME);      //选择应用分享

				break;
			case "qq":
				shareParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_logo));
				shareParams.setTitleUrl(shareUrl);           //点击消息后的动作
				platform = ShareSDK.getPlatform(QQ.NAME);      //选择应用分享

				break;


			case "weibo":
				shareParams.setImageUrl(shareUrl);         //网络图片的url
				platform = ShareSDK.getPlatform(SinaWeibo.NAME);//新浪微博分享
				break;
			// "download" matches but sets nothing, so like default it reaches the null-platform
			// return and shares nothing.
			case "download":
				break;
			default:
				break;
		}

		if (platform == null) {
			return;
		}
		//实现动作的监听
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				ToastUitl.showShort("分享成功");
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				ToastUitl.showShort("分享失败"+throwable.toString());
			}

			@Override
			public void onCancel(Platform platform, int i) {
				ToastUitl.showShort("分享取消");
			}
		});
		//分享
		platform.share(shareParams);
	}
}
