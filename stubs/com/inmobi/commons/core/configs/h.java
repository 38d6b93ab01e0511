// Stand-in for a missing part of InMobi's SDK (bundled fragment): the click-pinging config
// (a: retries of a ping, f: pinging switched off).
package com.inmobi.commons.core.configs;

public class h {
    public int a = 2;
    public boolean f;
}
