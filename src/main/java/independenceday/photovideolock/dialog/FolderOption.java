/*
 * Shows the action menu for one folder entry: delete, rename, move and set as cover. The
 * constructor takes element 0 of the chosen `folder_list` entry as the shown title and element 1
 * as `name_no_name`. `onCreate` queries the hidden items for that `name_no_name` from
 * `Hide_and_Unhide_DB`, choosing video or image by `foldertype`. It uses that count and the folder
 * count to hide actions. `onClick` either starts `Cover_pic_Activity` or opens one follow-up
 * dialog for the chosen action, passing the folder's name, `name_no_name` or list position, and
 * this menu is dismissed in every handled case.
 */
package independenceday.photovideolock.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.Cover_pic_Activity;
import independenceday.photovideolock.database.FolderNmaeDatabase;
import independenceday.photovideolock.view.HidendataStore;

import java.util.ArrayList;

public class FolderOption extends Dialog
        implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView foldertitletext,deletText,renameText,moveText,setascText;
    public RelativeLayout Clickdelet,Clickrename,Clickmove,setascoverpic;
    /**
     * Holds the lowercase type "video" or "image" set in `onCreate` and sent as the `FOLDERTYPE`
     * extra; `foldertype` keeps the caller's string as given.
     */
    String folderType="";
    String foldertype;
    ArrayList<String[]> folder_list;
    String name_no_name;
    ArrayList<HidendataStore> image_hide_path;
    FolderNmaeDatabase folderNmaeDatabase;
    int folderpo;
    ViewPager viewPager;
    ArrayList<HidendataStore> hideimagepath;

    String folder_name;
    /**
     * `po` must be a valid index into `folder_list`, and that entry must hold at least two
     * strings, or the lookups below throw.
     */
    public FolderOption(Activity activity,String foldertype, ArrayList<String[]> folder_list,int po) {
        super(activity);
        this.activity = activity;
        this.foldertype=foldertype;
        this.folder_list=folder_list;
        folderNmaeDatabase=new FolderNmaeDatabase(activity);

        this.folderpo=po;
        folder_name=folder_list.get(po)[0];
        name_no_name=folder_list.get(po)[1];

    }
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderoption);

        // A new database helper is built on each `onCreate` and is used only for the query that
        // fills `hideimagepath`.
        Hide_and_Unhide_DB  hide_and_un_Hide_db =new Hide_and_Unhide_DB(activity);


        // Only a case-insensitive match on "VIDEO" picks video; any other value, such as "photo",
        // falls through to the image query.
        if(foldertype.equalsIgnoreCase("VIDEO")){

            hideimagepath=hide_and_un_Hide_db.getAllapps_lock_unlock("video",name_no_name);
            folderType="video";
        }else{
            hideimagepath=hide_and_un_Hide_db.getAllapps_lock_unlock("image",name_no_name);
            folderType="image";
        }


        foldertitletext=(TextView)findViewById(R.id.foldername);
        deletText=(TextView)findViewById(R.id.Deletefolder);
        renameText=(TextView)findViewById(R.id.renamefolder);
        moveText=(TextView)findViewById(R.id.movefolder);
        setascText=(TextView)findViewById(R.id.setascoverpictext);


        Clickdelet=(RelativeLayout)findViewById(R.id.deletelayout);
        Clickrename=(RelativeLayout)findViewById(R.id.renamelayout);
        Clickmove=(RelativeLayout)findViewById(R.id.movelayout);
        setascoverpic=(RelativeLayout)findViewById(R.id.setascover);

        Clickdelet.setOnClickListener(this);
        Clickrename.setOnClickListener(this);
        Clickmove.setOnClickListener(this);
        setascoverpic.setOnClickListener(this);
        foldertitletext.setText(""+folder_name);

        // With no hidden items the folder has nothing to move or use as a cover, so both rows are
        // hidden.
        if(hideimagepath.size()==0){
            Clickmove.setVisibility(View.GONE);
            setascoverpic.setVisibility(View.GONE);
        }

        // With a single folder, delete and move are hidden; move can be hidden by either check.
        if(folder_list.size()==1){
            Clickdelet.setVisibility(View.GONE);
            Clickmove.setVisibility(View.GONE);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.deletelayout:
                // Delete dismisses before opening its follow-up, while rename and move open theirs
                // first and then dismiss; in each case this menu closes.
                dismiss();
                deleteimage_dilog_Call();
                break;

            case R.id.renamelayout:
                if(foldertype.equalsIgnoreCase("VIDEO")){
                    rename_video_dilog_Call();
                    dismiss();
                }else{
                    renamedilog_dilog_Call();
                    dismiss();
                }
               break;


            case R.id.movelayout:
                // The move dialog gets "VIDEO" in upper case but "image" in lower case, so its
                // type strings differ in case.
                if(foldertype.equalsIgnoreCase("VIDEO")){
                    movefolder_dilog_Call("VIDEO");
                    dismiss();
                }else{
                    movefolder_dilog_Call("image");
                    dismiss();
                }
                break;


            case R.id.setascover:
                // `FOLDERNAME` carries `name_no_name` (element 1) and `FOLDERENAME` carries the
                // shown title (element 0).
                Intent i = new Intent(activity,Cover_pic_Activity.class);
                i.putExtra("FOLDERNAME",name_no_name);
                i.putExtra("FOLDERENAME",folder_name);
                i.putExtra("FOLDERTYPE",folderType);
                activity.startActivity(i);
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Each follow-up dialog calls `requestFeature` before `show()`, because `show()` runs the
     * dialog's `onCreate` and `setContentView`, after which `requestFeature` throws. It then sets
     * a transparent window background so only the layout's own drawing is visible.
     */
    private void renamedilog_dilog_Call() {

        FolderDilog unhideDilog = new FolderDilog(activity,folder_name,name_no_name);
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void rename_video_dilog_Call() {
        VideoFolderMakerDilog unhideDilog = new VideoFolderMakerDilog(activity,folder_name,name_no_name);
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }




    private void movefolder_dilog_Call(String dilogtype) {

        // Move identifies the source folder by `name_no_name` and its list position, not by the
        // shown title.
        AllFolderListDilog unhideDilog = new AllFolderListDilog(activity,name_no_name,folderpo,dilogtype);
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    private void deleteimage_dilog_Call() {

        // Delete receives the raw `foldertype` string and the list position only.
        DeleteFolderDilog imageDeleteDilog = new DeleteFolderDilog(activity,foldertype,folderpo);
        imageDeleteDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        imageDeleteDilog.show();
        imageDeleteDilog.setCanceledOnTouchOutside(false);
        imageDeleteDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
