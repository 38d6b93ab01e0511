// Stand-in for the ad SDK's missing core: the publisher's targeting parameters.
package com.nordenor.android.sdk.type;

import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TargetingParams {
    private int age;
    private Gender gender;
    private boolean forChildren;
    private Date birthdayDate;
    private Location location;
    private String language;
    private String city;
    private String region;
    private final List<String> interests = new ArrayList<String>();
    private final List<String> keywords = new ArrayList<String>();
    private final List<String> searchQueries = new ArrayList<String>();
    private final List<String> categories = new ArrayList<String>();

    public int getAge() { return age; }
    public Gender getGender() { return gender; }
    public boolean isForChildren() { return forChildren; }
    public Date getBirthdayDate() { return birthdayDate; }
    public Location getLocation() { return location; }
    public String getLanguage() { return language; }
    public String getCity() { return city; }
    public String getRegion() { return region; }
    public List<String> getInterests() { return interests; }
    public List<String> getKeywords() { return keywords; }
    public List<String> getSearchQueries() { return searchQueries; }
    public List<String> getCategories() { return categories; }
}
