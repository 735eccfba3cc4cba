/*
 * Gathers many optional string request fields and a JSON pagination object into one mutable
 * holder, which also inherits the page number and page size defaults from PagerRequest. All fields
 * are public, with no accessors or validation, so any field left unset stays null.
 */
package com.pelvolix.mira.model.request;

import org.json.JSONObject;

public class GetContentListRequest extends PagerRequest {
	public String source;
	public String type;
	public String labelIds;
	/**
	 * Kept alongside the inherited current and pagesize counters; nothing here keeps the two in
	 * step.
	 */
	public JSONObject pagination;
	public String clientType;
	public String phone;
	public String code;
	public String flag;
	public String password;
	public String grade;
	public String cashPassword;
	public String old_password;
	public String new_password;
	public String idCardNo;
	public String nationId;
	public String isSop;
	public String exp_timestamp;
	public String version;
	public String class_status;
	public String label;
	public String teacher_id;
	public String comp_evaluate;
	public String start_time;
	public String end_time;
	public String content;
	public String appoint_id;
	public String name;
	public String pronun;
	public String deviceType;
	public String amount;
	public String purpose;
	public String prod_id;
	public String unionId;
	public String openId2;
	public String nickName;
	public String selfLevel;
	public String bindingId;
	public String userType;
	public String nick_name;
	// 消息推送id
	public String msg_id;
	public String userId;

	public String token;
	// 公告id
	public String notic_id;

}
