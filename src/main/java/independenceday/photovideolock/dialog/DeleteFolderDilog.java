/*
 * Asks the user to confirm a folder delete. Cancel just closes the dialog. Confirm hands the
 * folder position to `update_adpter_after_delete_folder` on the video or image album screen's
 * static instance, chosen by the folder type, and then closes. The dialog does no deleting itself;
 * the album screen does the work.
 */
package independenceday.photovideolock.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.fragment.Hide_ImageAlbumActivity;
import independenceday.photovideolock.fragment.Hide_video_AlbumActivity;

public class DeleteFolderDilog extends Dialog implements
        android.view.View.OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView orgnalpathtextview, unhidetext, canceltext;
    String foldertype;
    /**
     * Position of the folder in the album screen's list; it is passed through unchanged on
     * confirm.
     */
    int folderpo;

    public DeleteFolderDilog(Activity a, String type, int po) {
        super(a);
        foldertype = type;
        activity = a;
        folderpo = po;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdeletelayout);
        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);

        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        orgnalpathtextview.setText(activity.getResources().getString(R.string.delete_folder_alert_V));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:

                // A type other than "VIDEO" (case-insensitive) is sent to the image album screen.
                if (foldertype.equalsIgnoreCase("VIDEO")) {
                    Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_delete_folder(folderpo);
                    dismiss();
                }else{
                    Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_delete_folder(folderpo);
                    dismiss();
                }

                break;
            default:
                break;
        }
    }

}
