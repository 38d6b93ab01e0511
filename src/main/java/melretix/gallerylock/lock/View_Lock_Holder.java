/*
 * Holds the title, icon and switch views of one locked-app row so the adapter can bind them
 * without looking them up again.
 */
package melretix.gallerylock.lock;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;

public class View_Lock_Holder extends RecyclerView.ViewHolder {
    TextView title,description;
    ImageView appicon;
    SwitchCompat checkbox;
    public View_Lock_Holder(View itemView) {

        super(itemView);

        this.title =(TextView)itemView.findViewById(R.id.app_text);
        this.appicon =(ImageView)itemView.findViewById(R.id.app_icon);
        this.checkbox =(SwitchCompat) itemView.findViewById(R.id.checkbox);
        // On screens whose stored HomeActivity height is 900 or less, the switch is shrunk to 45
        // by 25 pixels with a 45-pixel minimum width.
        if (HomeActivity.height<=900){
            checkbox.setSwitchMinWidth(45);
            checkbox.setWidth(45);
            checkbox.setHeight(25);
        }


    }
}
