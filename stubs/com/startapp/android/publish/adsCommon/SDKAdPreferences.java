// Stand-in for StartApp's SDKAdPreferences (com.startapp.android.publish.adsCommon): user targeting.
// No request reaches a server, so it is not kept.
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {

    public void setAge(int age) {
    }

    public void setGender(Gender gender) {
    }

    public enum Gender {
        MALE, FEMALE
    }
}
