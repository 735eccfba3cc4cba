package com.pelvolix.framework.exception;

/**
 * A request the server answered with a failure status; carries the server's code and message.
 */
public class RepositoryException extends RuntimeException {

    private final String code;

    public RepositoryException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
