package com.nordenor.android.sdk.c;

/**
 * Indicates that there was a server side error.
 */
public class ServerError extends ResponseError {
    /**
     * Keeps the response so callers can read the status and body.
     */
    public ServerError(final NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public ServerError() {
        super();
    }
}
