package com.nordenor.android.sdk.c;

import java.util.Map;

/**
 * Data and headers returned from a network request.
 */
public class NetworkResponse {
    /**
     * Creates a new network response.
     * @param statusCode the HTTP status code
     * @param data Response body
     * @param headers Headers returned with this response
     * @param notModified True if the data was not modified
     * @param networkTimeMs Round-trip network time to receive network response
     */
    public NetworkResponse(final int statusCode, final byte[] data, final Map<String, String> headers,
                           final boolean notModified, final long networkTimeMs) {
        // The array and map are stored by reference; the fields are final but their contents can
        // still change.
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }

    /**
     * Shorthand for a plain success: status 200, not "not modified", network time 0.
     */
    public NetworkResponse(final byte[] data, final Map<String, String> headers) {
        this(200, data, headers, false, 0);
    }

    /** The HTTP status code. */
    public final int statusCode;

    /** Response body. */
    public final byte[] data;

    /** Response headers. */
    public final Map<String, String> headers;

    /** True if the data was not modified. */
    public final boolean notModified;

    /** Round-trip network time to receive network response. */
    public final long networkTimeMs;
}
