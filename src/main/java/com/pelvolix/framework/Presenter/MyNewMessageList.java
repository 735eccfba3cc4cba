/*
 * Holds a list response whose items keep every value as a string. With private fields and no
 * setters or constructors, only reflection, such as a JSON mapper, can fill them.
 */
package com.pelvolix.framework.Presenter;

import java.util.List;

/**
 * Response payload of the message and class-time lists.
 */
public class MyNewMessageList {

    /**
     * Stays null unless filled, so callers check it before iterating.
     */
    private List<MessageList> list;

    public List<MessageList> getList() {
        return list;
    }

    /**
     * Times and identifiers arrive as text; any parsing or comparison is left to the caller.
     */
    public static class MessageList {
        private String msg_id;
        private String title;
        private String msg;
        private String status;
        private String insert_time;
        private String msg_type;
        private String opera_id;
        private String spp_type;
        private String app_time;

        public String getMsg_id() {
            return msg_id;
        }

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public String getStatus() {
            return status;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public String getOpera_id() {
            return opera_id;
        }

        public String getSpp_type() {
            return spp_type;
        }

        public String getApp_time() {
            return app_time;
        }
    }
}
