/*
 * Confirmation dialog for deleting the image currently shown in a ViewPager from the vault. The
 * page index is captured when the dialog is built. Confirming removes that image's row from
 * Hide_and_Unhide_DB, records it in RecyleViewDataBase and drops any cover-photo entry for it. It
 * then advances the pager, or closes the activity when the image was on the last page.
 */
package independenceday.photovideolock;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import independenceday.photovideolock.database.CoverPhoto_DataBase;
import independenceday.photovideolock.database.RecyleViewDataBase;
import independenceday.photovideolock.view.HidendataStore;

import java.util.ArrayList;

public class ImageDeleteDilog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView orgnalpathtextview,canceltext,unhidetext;
    int position = 0;
    ViewPager viewPager;
    ArrayList<HidendataStore> image_hide_path;

    public ImageDeleteDilog(Activity a, ArrayList<HidendataStore> image_hide, ViewPager viewP) {
        super(a);
        this.activity = a;
        image_hide_path = image_hide;
        // The position is fixed at construction, so delete_image acts on this index even if the
        // pager moves while the dialog is open.
        position=viewP.getCurrentItem();
        viewPager=viewP;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagedeletedilog);
        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        orgnalpathtextview.setText(activity.getResources().getString(R.string.ImageDeleteLtext));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:

                dismiss();
                break;
            case R.id.utext:
                delete_image();
                dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * The hidden file stays on disk. Only its vault row is removed, and the hidden path, the type
     * "image" and the original path are handed to RecyleViewDataBase.
     */
    private void delete_image() {
        String hide_path = image_hide_path.get(position).getHiden_folder_path();
        String unhidepath = image_hide_path.get(position).getImage_orignal_path();
        new Hide_and_Unhide_DB(activity).remove(hide_path);
        new RecyleViewDataBase(activity).insertApp_Data(hide_path,"image",unhidepath);
        CoverPhoto_DataBase coverPhoto_dataBase=new CoverPhoto_DataBase(activity);
        if(coverPhoto_dataBase.is_Coverpath_avlable(hide_path)){
            coverPhoto_dataBase.Delete_coverpath(hide_path);
        }
        // The last page has no next image, so the activity finishes. For example, with 3 images
        // and the pager at index 2, 2 + 1 == 3 triggers finish.
        if (viewPager.getCurrentItem() + 1 == image_hide_path.size()) {
            activity.finish();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }

    }

}
