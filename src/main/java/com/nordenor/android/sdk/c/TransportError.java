package com.nordenor.android.sdk.c;

/**
 * Exception style class encapsulating service communication exceptions.
 */
public class TransportError extends RequestError {

    public TransportError() {
        super();
    }

    /**
     * Keeps the underlying cause for callers and logs.
     */
    public TransportError(final Throwable cause) {
        super(cause);
    }
}
