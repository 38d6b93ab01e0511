/*
 * Mutable holder pairing a Drawable icon with two strings and an int status; it matches
 * Applications field for field but is a separate type.
 */
package melretix.gallerylock.model;

import android.graphics.drawable.Drawable;

public class UnlockAppData {

	private Drawable icon;
	private String a_name;
	private String a_pakagename;
	private int status;
	

	public UnlockAppData(Drawable icon, String a_name, String pakagename, int statusapp) {
		this.icon = icon;
		this.a_name = a_name;
		this.a_pakagename=pakagename;
		this.status=statusapp;

		
	}	
	/**
	 * Leaves the icon and both strings null and status 0 until the setters run.
	 */
	public UnlockAppData()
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
	/**
	 * Returns the stored int unchanged; setStatus accepts any int, so no range is kept.
	 */
	public int isStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
