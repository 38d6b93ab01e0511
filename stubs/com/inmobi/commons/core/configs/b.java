// Stand-in for a missing part of InMobi's SDK (bundled fragment): the config store, which fills a config
// with the values it holds.
package com.inmobi.commons.core.configs;

public final class b {
    private static final b INSTANCE = new b();
    private final h stored = new h();

    public static b a() {
        return INSTANCE;
    }

    public void a(h config, Object listener) {
        config.a = stored.a;
        config.f = stored.f;
    }
}
