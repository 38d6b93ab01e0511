/*
 * Holds the views of one app-list row that has a switch. The divider image and text start hidden,
 * and the switch is shrunk on screens whose stored height is 900 pixels or less.
 */
package independenceday.photovideolock.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;

public class View_Holder extends RecyclerView.ViewHolder {
    public TextView title;
    public CardView cardView;
    public TextView description;
    public ImageView appicon;
    public SwitchCompat checkbox;
    public RelativeLayout relativeLayout;
    public ImageView marzineimage;
    public TextView  textimage;

    @SuppressLint("WrongConstant")
    public View_Holder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.app_text);
        appicon=(ImageView)itemView.findViewById(R.id.app_icon);
        checkbox=(SwitchCompat)itemView.findViewById(R.id.checkbox);
        marzineimage=(ImageView)itemView.findViewById(R.id.chageimage);
        textimage=(TextView)itemView.findViewById(R.id.dividername);
        marzineimage.setVisibility(View.INVISIBLE);
        textimage.setVisibility(View.INVISIBLE);
        relativeLayout=(RelativeLayout)itemView.findViewById(R.id.c1);

        int ht=HomeActivity.height;
        // HomeActivity.height must already be set, since a value of 0 also takes this branch.
        // These setters take pixels, so the switch becomes 45 by 25 pixels.
        if(ht<=900){
            checkbox.setSwitchMinWidth(45);
            checkbox.setWidth(45);
            checkbox.setHeight(25);
        }
    }
}
