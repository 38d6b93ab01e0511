// Stand-in for a missing part of InMobi's SDK (bundled fragment): the error reporter; it logs events.
package com.inmobi.commons.core.d;

import android.util.Log;

public final class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public void a(b event) {
        Log.w("InMobi", "Reported error", event.a);
    }
}
