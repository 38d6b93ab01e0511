// Stand-in for Avocarrot's Avocarrot (com.avocarrot.sdk): global user targeting and test switches. No
// request reaches a server, so they are not kept.
package com.avocarrot.sdk;

import com.avocarrot.sdk.mediation.Gender;

import java.util.Date;
import java.util.List;

public class Avocarrot {

    public static void setUserBirthday(Date birthday) {
    }

    public static void setUserGender(Gender gender) {
    }

    public static void setUserInterests(List<String> interests) {
    }

    public static void setTestMode(boolean testMode) {
    }

    public static void setDebugMode(boolean debugMode) {
    }
}
