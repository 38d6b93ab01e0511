/*
 * Mutable holder pairing a Drawable icon with two strings and an int status, read and written
 * through plain getters and setters with no validation.
 */
package melretix.gallerylock.model;

import android.graphics.drawable.Drawable;

public class Applications {

	private Drawable icon;
	private String a_name;
	private String a_pakagename;
	private int status;
	

	/**
	 * Stores each argument as given, with no null checks, so statusapp becomes the value isStatus
	 * returns.
	 */
	public Applications(Drawable icon, String a_name, String pakagename, int statusapp) {
		this.icon = icon;
		this.a_name = a_name;
		this.a_pakagename=pakagename;
		this.status=statusapp;

		
	}	
	/**
	 * Leaves the icon and both strings null and status 0 until the setters fill them.
	 */
	public Applications()
	{
		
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

	public void setName(String  a_name) {
		this.a_name = a_name;
	}
	public String getA_pakagename() {
		return a_pakagename;
	}

	public void setA_pakagename(String a_pakagename) {
		this.a_pakagename = a_pakagename;
	}
	public int isStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
