package com.nordenor.android.sdk.c;

/**
 * Default retry policy for requests.
 */
public class DefaultRetryPolicy  implements RetryPolicy {
    /** The current timeout in milliseconds. */
    private int timeoutMs;

    /** The current retry count. */
    private int retryCount;

    /** The maximum number of attempts. */
    private final int maxRetries;

    /** The backoff multiplier for the policy. */
    private final float backoffMultiplier;

    /**
     * Constructs a new retry policy.
     * @param initTimeoutMs The initial timeout for the policy.
     * @param maxRetries The maximum number of retries.
     * @param multiplier Backoff multiplier for the policy.
     */
    public DefaultRetryPolicy(final int initTimeoutMs, final int maxRetries, final float multiplier) {
        timeoutMs = initTimeoutMs;
        this.maxRetries = maxRetries;
        backoffMultiplier = multiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return timeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return retryCount;
    }
    /**
     * Constructs a new retry policy using the default timeouts.
     */
    public DefaultRetryPolicy() {
        // Defaults: 2500 ms timeout, one retry, timeout doubled on retry.
        this(2500, 1, 1.0F);
    }

    /**
     * Returns true if this policy has attempts remaining, false otherwise.
     */
    protected boolean hasAttemptRemaining() {
        // Inclusive bound: with maxRetries 1, the first retry passes and the second throws.
        return retryCount <= maxRetries;
    }

    @Override
    public void retry(final RequestError error) throws RequestError {
        retryCount++;
        // The timeout grows by timeoutMs times the multiplier, truncated to int: 2500 with 1.0
        // gives 5000, then 10000.
        timeoutMs += (timeoutMs * backoffMultiplier);
        if (!hasAttemptRemaining()) {
            throw error;
        }
    }
}
