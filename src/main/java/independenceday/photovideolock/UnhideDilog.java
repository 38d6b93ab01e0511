/*
 * Restores the hidden image currently shown in a ViewPager. The dialog shows that image's original
 * path and a fixed custom folder, and lets the user pick one through two radio rows. On confirm it
 * calls Image_Video_Copy.Unhide_Image with the hidden path, the original path and the choice.
 * After a successful restore the pager moves to the next page, or the activity finishes after the
 * last one.
 */
package independenceday.photovideolock;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import independenceday.photovideolock.view.HidendataStore;

import java.io.IOException;
import java.util.ArrayList;

public class UnhideDilog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public TextView canceltext, unhidetext, custampathtextview,orgnalpathtextview;
    public Dialog d;
    RelativeLayout firstoption,secondoption;
    RadioButton f_RadioButton,s_RadioButton;
  /**
   * True when the first option is chosen, which is the one checked by default; it is passed as the
   * last argument of Unhide_Image.
   */
  boolean ispathselection=true;
  /**
   * Captured from the pager when the dialog is built, so the shown path and the restored file stay
   * the same item even if the pager moves later.
   */
  int position=0;

    ArrayList<HidendataStore> image_hide_path;
    ViewPager viewPager;

    public UnhideDilog(Activity a, ArrayList<HidendataStore> image_hide_path, ViewPager viewP) {
        super(a);
        this.activity = a;
        this.image_hide_path=image_hide_path;
        this.position=viewP.getCurrentItem();
        this.viewPager=viewP;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ratedilog_vault);
       // Requires position to be a valid index of the list, since get is called without a check.
       String orignalpath= image_hide_path.get(position).getImage_orignal_path();
        String imagename=image_hide_path.get(position).getImage_orignal_path();
        orgnalpathtextview = (TextView) findViewById(R.id.pathname);
        custampathtextview = (TextView) findViewById(R.id.custampath);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        firstoption = (RelativeLayout) findViewById(R.id.firstop);
        secondoption = (RelativeLayout) findViewById(R.id.secondop);
        // f_RadioButton is bound to radioBrrrutton2 and goes with the first option; s_RadioButton
        // is bound to radioBrrrutton1 and goes with the second.
        f_RadioButton=(RadioButton)findViewById(R.id.radioBrrrutton2);
        s_RadioButton=(RadioButton)findViewById(R.id.radioBrrrutton1);

        secondoption.setOnClickListener(this);
        firstoption.setOnClickListener(this);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);

        orgnalpathtextview.setText(""+orignalpath);
        custampathtextview.setText("/storage/emulated/0/Gallery Lock/");
        f_RadioButton.setChecked(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            case R.id.firstop:
                // The two rows keep the buttons exclusive by hand: each click checks one button
                // and clears the other.
                ispathselection=true;
                f_RadioButton.setChecked(true);
                s_RadioButton.setChecked(false);

                break;

            case R.id.secondop:
                ispathselection=false;
                f_RadioButton.setChecked(false);
                s_RadioButton.setChecked(true);

                break;
            case R.id.utext:
                unhideimage();
                dismiss();
                break;


            default:
                break;
        }
    }

    private void  unhideimage(){
    String hide_path=image_hide_path.get(position).getHiden_folder_path();
        String unhidepath=image_hide_path.get(position).getImage_orignal_path();
        try {
            new Image_Video_Copy().Unhide_Image(hide_path, unhidepath, activity, ispathselection);
            // Advances from the pager's current page, not the captured position. With 5 items and
            // page 4 showing, the activity finishes; with page 2 showing, the pager moves to page
            // 3.
            if(viewPager.getCurrentItem() + 1==image_hide_path.size()){
                activity.finish();

            }else {

                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

            }

        } catch (IOException e) {
            // On failure the pager stays put and a toast is shown. The dialog still closes,
            // because onClick dismisses after this returns.
            e.printStackTrace();
            Toast.makeText(activity, "Image could not be restored", Toast.LENGTH_LONG).show();
        }


    }

}
