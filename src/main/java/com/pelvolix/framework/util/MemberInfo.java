/*
 * Serializable profile record that SPUtils stores and restores whole. Adding, removing or retyping
 * a field changes the default serial id, so a copy stored earlier no longer deserializes and
 * getSharedObjectData returns null.
 */
package com.pelvolix.framework.util;

import java.io.Serializable;

/**
 * The user's basic info, stored by SPUtils under AppConstant.SP_KEY_MEMBER_INFO.
 */
public class MemberInfo implements Serializable {
    /**
     * Every value is a String, even where a name reads like a count or a flag, so callers must
     * convert it; Integer.parseInt throws on null or non-numeric text. With no setters or
     * constructor, values come only from reflection or from deserializing a stored copy.
     */
    private String nick_name;
    private String avatar;
    private String sex;
    private String birthday;
    private String qq;
    private String level;
    private String material_level_id;
    private String is_set_user_type;
    private String is_buy;
    private String is_audition;
    private String appoint_countnum;
    private String total_appoint_num;
    private String month_appoint_num;
    private String week_appoint_num;
    private String week_target_appoint_num;
    private String recommen_courtesy;
    private String recommen_courtesy_isOpen;
    private String notestobuy;
    private String sureOrder;

    /**
     * The getters return the raw fields unchanged, null included.
     */
    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getQq() {
        return qq;
    }

    public String getLevel() {
        return level;
    }

    public String getMaterial_level_id() {
        return material_level_id;
    }

    public String getIs_set_user_type() {
        return is_set_user_type;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getIs_audition() {
        return is_audition;
    }

    public String getAppoint_countnum() {
        return appoint_countnum;
    }

    public String getTotal_appoint_num() {
        return total_appoint_num;
    }

    public String getMonth_appoint_num() {
        return month_appoint_num;
    }

    public String getWeek_appoint_num() {
        return week_appoint_num;
    }

    public String getWeek_target_appoint_num() {
        return week_target_appoint_num;
    }

    public String getRecommen_courtesy() {
        return recommen_courtesy;
    }

    public String getRecommen_courtesy_isOpen() {
        return recommen_courtesy_isOpen;
    }

    public String getNotestobuy() {
        return notestobuy;
    }

    public String getSureOrder() {
        return sureOrder;
    }
}
