// Stand-in for the ad SDK's missing core: retry policy of its HTTP request layer.
package com.nordenor.android.sdk.c;

public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    void retry(RequestError error) throws RequestError;
}
