package com.nordenor.android.sdk.c;

/**
 * Indicates that there was an error parsing the response from the server.
 */
public class ParseError extends RequestError {
    /**
     * Keeps the response whose body failed to parse.
     */
    public ParseError(final NetworkResponse networkResponse) {
        super(networkResponse);
    }


    public ParseError() {
        super();
    }

    /**
     * Creates a new ParseError.
     * @param cause the cause of the parse error
     */
    public ParseError(final Throwable cause) {
        // Keeps the exception raised while parsing.
        super(cause);
    }
}
