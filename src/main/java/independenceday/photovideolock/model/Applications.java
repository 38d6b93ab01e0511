/*
 * Holds one app's icon, display name, package name and an int status as a plain mutable bean. Each
 * field is read and written only through its getter and setter, which store and return values with
 * no checks.
 */
package independenceday.photovideolock.model;

import android.graphics.drawable.Drawable;

public class Applications {

    private String a_name;
    private String a_pakagename;
    private int status;
    private Drawable icon;

    /**
     * Arguments come icon first, then name, package name and status, which differs from the field
     * order, so callers must keep this order.
     */
    public Applications(Drawable icon, String a_name,  String pakagename, int statusapp) {
        super();
        this.icon = icon;
        this.a_name = a_name;
        this.a_pakagename = pakagename;
        this.status = statusapp;
    }

    /**
     * Leaves both strings and the icon null, and status 0, until the setters run.
     */
    public Applications() {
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
     * Returns the stored int as it is, not a boolean.
     */
    public int isStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
