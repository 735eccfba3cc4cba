package com.pelvolix.framework.exception;

/**
 * A request the server answered with a failure status; carries the server's message.
 */
public class RepositoryException extends RuntimeException {

    /**
     * The message becomes getMessage(), which is what callers can show.
     */
    public RepositoryException(String code, String message) {
        super(message);
    }
}
