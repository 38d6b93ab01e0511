/*
 * Holds the views of one unlocked-app row, its name text, icon and switch, looked up once per
 * inflated row so binding needs no repeated findViewById calls. When HomeActivity.height is at
 * most 900, the switch is made smaller.
 */
package melretix.gallerylock.unlock;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;

public class View_Holder_Unlockedapp extends RecyclerView.ViewHolder {

    TextView title;
    TextView description;
    ImageView appicon;
    SwitchCompat checkbox;

    public View_Holder_Unlockedapp(View v) {
        super(v);
        title = (TextView) v.findViewById(R.id.app_text);
        appicon = (ImageView) v.findViewById(R.id.app_icon);
        checkbox = (SwitchCompat) v.findViewById(R.id.checkbox);
        if (HomeActivity.height <= 900) {
            checkbox.setSwitchMinWidth(45);
            checkbox.setWidth(45);
            checkbox.setHeight(25);

        }

    }

}
