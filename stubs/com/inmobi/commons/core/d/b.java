// Stand-in for a missing part of InMobi's SDK (bundled fragment): an error event for the error reporter.
package com.inmobi.commons.core.d;

public class b {
    public final Throwable a;

    public b(Throwable error) {
        a = error;
    }
}
