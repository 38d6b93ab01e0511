package com.nordenor.android.sdk.c;

/**
 * Indicates that there was a network error when performing a request.
 */
public class ConnectionError extends TransportError {
    /**
     * Creates a new ConnectionError
     * @param cause the cause of the connection error
     */
    public ConnectionError(final Throwable cause) {
        // Passes the cause up so the original failure stays available.
        super(cause);
    }

    /**
     * For connection failures with no underlying cause.
     */
    public ConnectionError() {
    }
}
