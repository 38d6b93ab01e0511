/*
 * Dialog that creates a new video folder or renames an existing one, using a single text field.
 * Which mode it runs in depends on `renamefolder`: the one-argument constructor leaves it empty
 * for create, and the three-argument one fills it for rename. On confirm, the typed name must be
 * non-empty and `is_folder_name_avlable` must return false. The name is then inserted or renamed
 * in `FolderNmaeDatabase` with the "videofolder" tag, and the static `Hide_video_AlbumActivity`
 * instance is told to refresh. The keyboard is opened when the dialog is built and closed by
 * either button.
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
import independenceday.photovideolock.fragment.Hide_video_AlbumActivity;

public class VideoFolderMakerDilog extends Dialog
        implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView 	canceltext,unhidetext,orgnalpathtextview,titlename;
    EditText editText;
    FolderNmaeDatabase folderNmaeDatabase;
    /**
     * Both fields stay empty in create mode; an empty `renamefolder` is the test that picks create
     * over rename.
     */
    String rename_no_ch="";
    String renamefolder="";

    public VideoFolderMakerDilog(Activity activity) {
        super(activity);
        this.activity = activity;
        folderNmaeDatabase=new FolderNmaeDatabase(activity);
    }

    /**
     * `foldername` pre-fills the field, and `nochanfe` is passed unchanged as the second argument
     * of `renamefolder`.
     */
    public VideoFolderMakerDilog(Activity activity, String foldername, String nochanfe) {
        super(activity);
        this.activity = activity;
        renamefolder=foldername;
        rename_no_ch=nochanfe;
        folderNmaeDatabase=new FolderNmaeDatabase(activity);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_dilog);


        canceltext=(TextView)findViewById(R.id.ctext);
        unhidetext=(TextView)findViewById(R.id.utext);
        titlename=(TextView)findViewById(R.id.foldertitlename);
        editText=(EditText)findViewById(R.id.foldernametext);

        // Rename mode swaps the title and confirm label to the rename string and pre-fills the
        // current name.
        if(!renamefolder.equalsIgnoreCase("")){
            editText.setText(""+renamefolder);
            titlename.setText(activity.getString(R.string.Rename_V));
            unhidetext.setText(activity.getString(R.string.Rename_V));
        }
        Keyboard_Hide_Unhide.open_keyBoard(activity,editText);

        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ctext:

                Keyboard_Hide_Unhide.close_keyBoard(activity,editText);
                dismiss();
                break;

            case R.id.utext:

           if(renamefolder.equalsIgnoreCase("")) {

               // Only an exactly empty string is rejected; a name of spaces passes this check.
               if (editText.getText().toString().equalsIgnoreCase("")) {
                   Toast.makeText(activity, activity.getResources().getString(R.string.EnterFolderNametoCreate_Toast_V), Toast.LENGTH_SHORT).show();
               } else {
                   // A true result is treated as "name already taken" and blocks the insert.
                   boolean checkfolderavlabe = folderNmaeDatabase.is_folder_name_avlable(editText.getText().toString());
                   if (checkfolderavlabe == true) {
                       Toast.makeText(activity, activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V), Toast.LENGTH_SHORT).show();

                   } else {
                       // The current time in milliseconds is stored as the second value. The
                       // static album activity instance must be set before this runs; its refresh
                       // flag is false for a new folder and true for a rename.
                       folderNmaeDatabase.insertApp_Data(editText.getText().toString(), "" + System.currentTimeMillis(), "videofolder");
                       Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_Add_folder(editText.getText().toString(), false);
                   }

               }
           }else{

               if (editText.getText().toString().equalsIgnoreCase("")) {
                   Toast.makeText(activity, activity.getResources().getString(R.string.Folder_rename_cant_empty_Toast_V), Toast.LENGTH_SHORT).show();
               } else {
                   boolean checkfolderavlabe = folderNmaeDatabase.is_folder_name_avlable(editText.getText().toString());
                   if (checkfolderavlabe == true) {
                       Toast.makeText(activity, activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V), Toast.LENGTH_SHORT).show();

                   } else {
                       folderNmaeDatabase.renamefolder(editText.getText().toString(),rename_no_ch,"videofolder");
                       Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_Add_folder(editText.getText().toString(), true);
                   }

               }
           }


                // Runs after every confirm outcome, including failed validation, so the dialog
                // closes even when an error toast is shown.
                Keyboard_Hide_Unhide.close_keyBoard(activity,editText);

                dismiss();
                break;


            default:
                break;
        }
        }



}
