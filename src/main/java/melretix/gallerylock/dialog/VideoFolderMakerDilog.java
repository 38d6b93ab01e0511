/*
 * Shows one dialog that either creates a new video folder or renames an existing one, depending on
 * which constructor was used. An empty renamefolder means create mode. A non-empty one prefills
 * the field and switches the title and button to rename text. On confirm, the name is checked for
 * being empty and for an existing match in FolderNmaeDatabase, then stored with type
 * "videofolder", and the video album screen's static instance is told to refresh its list.
 */
package melretix.gallerylock.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.R;
import melretix.gallerylock.database.FolderNmaeDatabase;
import melretix.gallerylock.fragment.Hide_video_AlbumActivity;

public class VideoFolderMakerDilog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView canceltext, unhidetext, orgnalpathtextview, titlename;
    EditText editText;
    FolderNmaeDatabase folderNmaeDatabase;
    /**
     * renamefolder holds the shown name, which prefills the field and selects the mode;
     * rename_no_ch is the value renamefolder() uses to find the row to change.
     */
    String rename_no_ch = "", renamefolder = "";

    public VideoFolderMakerDilog(Activity a) {
        super(a);
        this.activity = a;
        folderNmaeDatabase = new FolderNmaeDatabase(activity);
    }


    public VideoFolderMakerDilog(Activity a, String rename_folder, String renam_nochang) {
        super(a);
        this.activity = a;
        this.renamefolder = rename_folder;
        this.rename_no_ch = renam_nochang;
        folderNmaeDatabase = new FolderNmaeDatabase(activity);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_dilog);

        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        titlename = (TextView) findViewById(R.id.foldertitlename);
        editText = (EditText) findViewById(R.id.foldernametext);

        if (!renamefolder.equalsIgnoreCase("")) {
            editText.setText("" + renamefolder);
            titlename.setText(activity.getString(R.string.Rename_V));
            unhidetext.setText(activity.getString(R.string.Rename_V));
        }

        // Opened only after the EditText is bound, so that focus can move into it.
        Keyboard_Hide_Unhide.open_keyBoard(activity, editText);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
                dismiss();
                break;

            case R.id.utext:
                // This is create mode, since only the three-argument constructor sets
                // renamefolder.
                if (renamefolder.equalsIgnoreCase("")) {

                    if (editText.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(activity,
                                activity.getResources().getString(R.string.EnterFolderNametoCreate_Toast_V),
                                Toast.LENGTH_SHORT).show();
                    } else if (folderNmaeDatabase.is_folder_name_avlable(editText
                            .getText().toString())) {
                        Toast.makeText(
                                activity,
                                activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V),
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // A true result from is_folder_name_avlable is treated as the name already
                        // being taken; otherwise the row is stored with the current time in
                        // milliseconds, as a string, as its second value.
                        folderNmaeDatabase.insertApp_Data(editText.getText()
                                .toString(), System.currentTimeMillis() + "", "videofolder");
                        // Goes through the static instance of Hide_video_AlbumActivity, so that
                        // screen must already exist when this confirms; false marks an added
                        // folder and true, below, a renamed one.
                        Hide_video_AlbumActivity.hide_video_AlbumActivity
                                .update_adpter_after_Add_folder(editText.getText()
                                        .toString(), false);
                    }
                } else {
                    if (editText.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(
                                activity,
                                activity.getResources().getString(R.string.Folder_rename_cant_empty_Toast_V),
                                Toast.LENGTH_SHORT).show();
                    } else if (folderNmaeDatabase.is_folder_name_avlable(editText
                            .getText().toString())) {
                        Toast.makeText(
                                activity,
                                activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V),
                                Toast.LENGTH_SHORT).show();

                    } else {

                        // Changes the row found by the original rename_no_ch value to the newly
                        // typed name.
                        folderNmaeDatabase.renamefolder(editText.getText()
                                .toString(), rename_no_ch, "videofolder");
                        Hide_video_AlbumActivity.hide_video_AlbumActivity
                                .update_adpter_after_Add_folder(editText.getText()
                                        .toString(), true);

                    }

                }
                // Runs after every branch of the confirm button, including the empty and duplicate
                // cases, so a rejected name also closes the dialog after its toast.
                Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
                dismiss();
                break;
            default:
                break;
        }
    }
}
