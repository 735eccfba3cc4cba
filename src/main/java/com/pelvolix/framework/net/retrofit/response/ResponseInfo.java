/*
 * Generic answer envelope whose payload type T varies by request; status has no setter, so only
 * reflection fills it.
 */
package com.pelvolix.framework.net.retrofit.response;

/**
 * Envelope of every server answer: {"status":{"succeed":1,"error_code":0,"error_message":""},"data":...}
 */
public class ResponseInfo<T> {

    /**
     * Public, unlike status, so it can also be set directly.
     */
    public T data;
    private Status status;

    public T getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public static class Status {
        private int succeed;
        private int error_code;
        private String error_message;

        public int getSucceed() {
            return succeed;
        }

        public int getErrorCode() {
            return error_code;
        }

        public String getErrorMessage() {
            return error_message;
        }
    }
}
