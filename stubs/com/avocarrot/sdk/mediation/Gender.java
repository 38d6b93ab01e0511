// Stand-in for Avocarrot's Gender (com.avocarrot.sdk.mediation): the user's gender for targeting.
package com.avocarrot.sdk.mediation;

public enum Gender {
    MALE, FEMALE
}
