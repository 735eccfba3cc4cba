/*
 * Serializable so SPUtils can store it; changing its fields changes the default serial id, and a
 * copy stored earlier then reads back as null.
 */
package com.pelvolix.framework.util;

import java.io.Serializable;

/**
 * The login answer, stored by SPUtils under AppConstant.SP_KEY_LOGIN_INFO.
 */
public class LoginInfo implements Serializable {
    private String user_id;
    private String token;
    private String phone;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
