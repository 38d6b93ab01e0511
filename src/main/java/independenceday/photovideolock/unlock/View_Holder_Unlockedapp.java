/*
 * Looks up the name label, icon and switch of one row in the app list once, when the holder is
 * created.
 */
package independenceday.photovideolock.unlock;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;

public class View_Holder_Unlockedapp extends RecyclerView.ViewHolder {

    TextView title;
    TextView description;
    ImageView appicon;
    SwitchCompat checkbox;

    public View_Holder_Unlockedapp(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.app_text);
        appicon =itemView.findViewById(R.id.app_icon);
        checkbox = (SwitchCompat) itemView.findViewById(R.id.checkbox);
        // When HomeActivity.height is 900 or less, the switch is shrunk to 45 by 25 pixels.
        if (HomeActivity.height <= 900) {
            checkbox.setSwitchMinWidth(45);
            checkbox.setWidth(45);
            checkbox.setHeight(25);
        }


    }
}
