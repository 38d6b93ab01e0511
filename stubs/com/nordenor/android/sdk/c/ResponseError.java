// Stand-in for the ad SDK's missing core: an error response from the server.
package com.nordenor.android.sdk.c;

public class ResponseError extends RequestError {
    public ResponseError() {
    }

    public ResponseError(NetworkResponse response) {
        super(response);
    }
}
