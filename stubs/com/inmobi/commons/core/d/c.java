// Stand-in for a missing part of InMobi's SDK (bundled fragment): the error reporter; it logs and keeps events.
package com.inmobi.commons.core.d;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class c {
    private static final c INSTANCE = new c();
    public final List<b> b = new CopyOnWriteArrayList<b>();

    public static c a() {
        return INSTANCE;
    }

    public void a(b event) {
        Log.w("InMobi", "Reported error", event.a);
        b.add(event);
    }
}
