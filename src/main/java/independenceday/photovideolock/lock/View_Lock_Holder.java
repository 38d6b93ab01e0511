/*
 * Caches one row's title, icon and switch views, looked up once per inflated row so binding avoids
 * repeated view searches.
 */
package independenceday.photovideolock.lock;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;

public class View_Lock_Holder extends RecyclerView.ViewHolder {
	TextView title, description;
	ImageView appicon;
	SwitchCompat checkbox;
	public View_Lock_Holder(View itemView) {
		super(itemView);
		title = (TextView) itemView.findViewById(R.id.app_text);
		appicon = (ImageView) itemView.findViewById(R.id.app_icon);
		checkbox=(SwitchCompat) itemView.findViewById(R.id.checkbox);

// smaller switch on low-resolution screens
if(HomeActivity.height<=900){
	// The threshold comes from HomeActivity.height; at 900 or below the switch is fixed at 45 by
	// 25 pixels.
	checkbox.setSwitchMinWidth(45);
	checkbox.setWidth(45);
	checkbox.setHeight(25);
}


	}
}
