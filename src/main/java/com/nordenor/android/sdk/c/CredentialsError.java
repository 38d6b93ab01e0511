/*
 * A request error whose message asks the user to re-enter credentials when an intent is held, and
 * otherwise uses the inherited message.
 */
package com.nordenor.android.sdk.c;

import android.content.Intent;

public class CredentialsError  extends RequestError {
    private Intent intent;

    public CredentialsError() {
    }

    public CredentialsError(final NetworkResponse response) {
        super(response);
    }

    @Override
    public String getMessage() {
        return intent != null ? "User needs to (re)enter credentials." : super.getMessage();
    }
}
