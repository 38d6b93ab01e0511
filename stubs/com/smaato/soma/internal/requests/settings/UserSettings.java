// Stand-in for Smaato's UserSettings (com.smaato.soma.internal.requests.settings): user targeting of a
// request. No request reaches a server, so the settings are not kept.
package com.smaato.soma.internal.requests.settings;

public class UserSettings {

    public void setAge(int age) {
    }

    public void setUserGender(Gender gender) {
    }

    public void setCity(String city) {
    }

    public void setRegion(String region) {
    }

    public void setCOPPA(boolean coppa) {
    }

    public void setLatitude(double latitude) {
    }

    public void setLongitude(double longitude) {
    }

    public void setKeywordList(String keywords) {
    }

    public void setSearchQuery(String searchQuery) {
    }

    public enum Gender {
        MALE, FEMALE
    }
}
