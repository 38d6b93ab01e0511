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
    public void setAge(int age) { this.age = age; }
    public Gender getGender() { return gender; }
    public void setGender(Gender gender) { this.gender = gender; }
    public boolean isForChildren() { return forChildren; }
    public void setForChildren(boolean forChildren) { this.forChildren = forChildren; }
    public Date getBirthdayDate() { return birthdayDate; }
    public void setBirthdayDate(Date birthdayDate) { this.birthdayDate = birthdayDate; }
    public Location getLocation() { return location; }
    public void setLocation(Location location) { this.location = location; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
    public List<String> getInterests() { return interests; }
    public List<String> getKeywords() { return keywords; }
    public List<String> getSearchQueries() { return searchQueries; }
    public List<String> getCategories() { return categories; }
}
