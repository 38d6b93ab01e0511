// Stand-in for the ad SDK's missing core: targeting gender.
package com.nordenor.android.sdk.type;

public enum Gender {
    MALE
}
