// Stand-in for MobVista's MobVistaConstans (com.mobvista.msdk): SDK switches the adapter sets before
// start-up. The stand-in reads none of them.
package com.mobvista.msdk;

public class MobVistaConstans {

    public static boolean PRELOAD_RESULT_IN_SUBTHREAD;
    public static boolean INIT_UA_IN;
}
