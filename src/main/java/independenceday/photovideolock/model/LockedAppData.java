/*
 * Holds one app's icon, display name, package name and status like the int-status beans, except
 * that the status here is a boolean. Fields change only through the setters, which store values
 * without checks.
 */
package independenceday.photovideolock.model;

import android.graphics.drawable.Drawable;

public class LockedAppData {


    private String a_name;
    private String a_pakagename;
    private boolean status;
    private Drawable icon;

    /**
     * Arguments are taken as icon, name, package name, then the status flag, not in field order.
     */
    public LockedAppData(Drawable icon, String a_name,  String pakagename, boolean statusapp) {
        super();
        this.icon = icon;
        this.a_name = a_name;
        this.a_pakagename = pakagename;
        this.status = statusapp;
    }

    /**
     * Leaves both strings and the icon null, and status false, until the setters are called.
     */
    public LockedAppData() {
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
     * Gives back the boolean flag exactly as the constructor or setStatus last stored it.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
