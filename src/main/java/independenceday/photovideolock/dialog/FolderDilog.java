/*
 * Creates or renames an image folder. An empty `renamefolder` (the one-argument constructor) means
 * create mode. A non-empty one pre-fills the name field and switches the title and button text to
 * rename. On confirm, an empty name or one that `is_folder_name_avlable` reports as existing is
 * rejected with a toast. Otherwise the folder is inserted or renamed under the "imagefolder" type,
 * and the image album screen is told through `update_adpter_after_Add_folder`, whose second
 * argument is false for a create and true for a rename. The soft keyboard is opened in `onCreate`
 * and closed on either button.
 */
package independenceday.photovideolock.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import independenceday.photovideolock.R;
import independenceday.photovideolock.database.FolderNmaeDatabase;
import independenceday.photovideolock.fragment.Hide_ImageAlbumActivity;

public class FolderDilog extends Dialog implements
        android.view.View.OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView orgnalpathtextview, titlename, unhidetext, canceltext;
    String rename_no_ch = "";
    String renamefolder = "";
    FolderNmaeDatabase folderNmaeDatabase;
    public FolderDilog(Activity a) {
        super(a);
        activity = a;
        folderNmaeDatabase = new FolderNmaeDatabase(activity);
    }
    EditText editText;
    /**
     * Rename mode: `foldername` pre-fills the text field, and `nochanfe` is kept and later passed
     * to `renamefolder` with the new name.
     */
    public FolderDilog(Activity a, String foldername, String nochanfe) {
        super(a);
        activity = a;
        renamefolder = foldername;
        rename_no_ch = nochanfe;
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
                // The mode is chosen only by whether `renamefolder` is empty, not by what the user
                // typed.
                if (renamefolder.equalsIgnoreCase("")) {
                    if (editText.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.EnterFolderNametoCreate_Toast_V), Toast.LENGTH_SHORT).show();
                    } else if (folderNmaeDatabase.is_folder_name_avlable(editText.getText().toString())) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V), Toast.LENGTH_SHORT).show();
                    } else {
                        // The second value stored is the current time in milliseconds, as a
                        // string.
                        folderNmaeDatabase.insertApp_Data(editText.getText().toString(), "" + System.currentTimeMillis(), "imagefolder");
                        Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_Add_folder(editText.getText().toString(), false);
                    }
                } else {
                    if (editText.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.Folder_rename_cant_empty_Toast_V), Toast.LENGTH_SHORT).show();
                    } else if (folderNmaeDatabase.is_folder_name_avlable(editText.getText().toString())) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V), Toast.LENGTH_SHORT).show();
                    } else {
                        folderNmaeDatabase.renamefolder(editText.getText().toString(), rename_no_ch, "imagefolder");
                        Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_Add_folder(editText.getText().toString(), true);
                    }
                }

                // This runs after every branch, so the dialog closes even after a validation
                // toast.
                Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
                dismiss();
                break;
            default:
                break;
        }
    }

}
