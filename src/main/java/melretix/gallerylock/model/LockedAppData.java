/*
 * Mutable holder pairing a Drawable icon with two strings and a boolean status, read and written
 * through plain getters and setters with no validation.
 */
package melretix.gallerylock.model;

import android.graphics.drawable.Drawable;

public class LockedAppData {

	private Drawable icon;
	private String a_name;
	private String a_pakagename;
	private boolean status;
	

	public LockedAppData(Drawable icon, String a_name, String pakagename, boolean statusapp) {
		this.icon = icon;
		this.a_name = a_name;
		this.a_pakagename=pakagename;
		this.status=statusapp;

		
	}	
	/**
	 * Leaves the icon and both strings null and status false until the setters are called.
	 */
	public LockedAppData()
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
	 * Returns the flag exactly as last set by the constructor or setStatus.
	 */
	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

}
