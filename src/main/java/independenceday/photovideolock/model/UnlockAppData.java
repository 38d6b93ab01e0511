/*
 * Holds one app's icon, display name, package name and an int status, with the same shape and
 * accessors as Applications. Values pass straight through the constructor and setters into the
 * fields without checks or defaults.
 */
package independenceday.photovideolock.model;

import android.graphics.drawable.Drawable;

public class UnlockAppData {

    private String a_name;
    private String a_pakagename;
    private int status;
    private Drawable icon;

    /**
     * Argument order is icon, name, package name, status, which differs from the field order.
     */
    public UnlockAppData(Drawable icon, String a_name,  String pakagename, int statusapp) {
        super();
        this.icon = icon;
        this.a_name = a_name;
        this.a_pakagename = pakagename;
        this.status = statusapp;
    }

    /**
     * Leaves the name, package name and icon null, and status 0, until they are set.
     */
    public UnlockAppData() {
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;

    }

    public String getName() {
        return a_name;
    }

    public void setName(String a_name) {
        this.a_name = a_name;
    }

    public String getA_pakagename() {
        return a_pakagename;
    }

    public void setA_pakagename(String a_pakagename) {
        this.a_pakagename = a_pakagename;
    }

    /**
     * Returns the int status unchanged, not a boolean.
     */
    public int isStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
