// Stand-in for Avocarrot's ResponseStatus (com.avocarrot.sdk.mediation): why a load failed.
package com.avocarrot.sdk.mediation;

public enum ResponseStatus {
    NO_FILL
}
