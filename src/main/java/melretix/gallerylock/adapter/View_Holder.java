/*
 * Holds the views of one row in a list of apps that each have an on/off switch. It looks up the
 * title, icon, switch and row layout, and hides the divider image and text by default. On short
 * screens it also shrinks the switch.
 */
package melretix.gallerylock.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;

public class View_Holder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView description;
    public ImageView appicon;
    public SwitchCompat checkbox;
    public TextView textimage;
    public ImageView marzineimage;
    public CardView cardView;
    public RelativeLayout relativeLayout;

    @SuppressLint("WrongConstant")
    public View_Holder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.app_text);
        appicon = (ImageView) itemView.findViewById(R.id.app_icon);
        checkbox = (SwitchCompat) itemView.findViewById(R.id.checkbox);
        marzineimage = (ImageView) itemView.findViewById(R.id.chageimage);
        textimage = (TextView) itemView.findViewById(R.id.dividername);
        // Both start hidden, so a binding adapter has to make them visible for rows that need
        // them.
        marzineimage.setVisibility(View.INVISIBLE);
        textimage.setVisibility(View.INVISIBLE);
        relativeLayout = (RelativeLayout) itemView.findViewById(R.id.c1);
        // When the static HomeActivity.height is 900 or less, the switch is set to 45 by 25 pixels
        // so it fits the smaller row.
        if (HomeActivity.height<=900) {

            checkbox.setSwitchMinWidth(45);
            checkbox.setWidth(45);
            checkbox.setHeight(25);
        }
    }
}
