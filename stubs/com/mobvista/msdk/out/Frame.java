// Stand-in for MobVista's Frame (com.mobvista.msdk.out): a frame of ads; the stand-in loads none.
package com.mobvista.msdk.out;

public class Frame {
}
