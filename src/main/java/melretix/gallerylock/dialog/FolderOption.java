/*
 * Shows a per-folder options dialog for a hidden image or video folder and hands each choice off
 * to another dialog or activity. The constructor takes the folder's display name and its second
 * value from the row at the given position in the folder list. onCreate loads the hidden items
 * stored under that second value, from the video or image set according to the folder type, and
 * hides options that cannot apply. onClick routes the delete, rename, move and set-cover taps, and
 * every one of these routes closes this dialog. The helper methods all set up their child dialog
 * the same way: untitled, shown, not cancelable by an outside touch, and with a transparent
 * window.
 */
package melretix.gallerylock.dialog;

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

import melretix.gallerylock.Hide_and_Unhide_DB;
import melretix.gallerylock.R;
import melretix.gallerylock.activity.Cover_pic_Activity;
import melretix.gallerylock.database.FolderNmaeDatabase;
import melretix.gallerylock.view.HidendataStore;

import java.util.ArrayList;

public class FolderOption extends Dialog implements
        android.view.View.OnClickListener {

    public Dialog d;
    public TextView renameText,
            moveText, setascText, deletText, foldertitletext;
    /**
     * Index of this folder's row in folder_list, passed on unchanged to the move and delete
     * dialogs.
     */
    int folderpo;
    public RelativeLayout Clickdelet;
    public RelativeLayout Clickrename;
    public RelativeLayout Clickmove;
    public RelativeLayout setascoverpic;
    FolderNmaeDatabase folderNmaeDatabase;
    ArrayList<String[]> folder_list;
    /**
     * folder_name is column 0 of the chosen row and is the text shown as the title; name_no_name
     * is column 1 and is the value passed to the database query, the other dialogs and the cover
     * activity.
     */
    String folder_name, name_no_name, foldertype;

    ArrayList<HidendataStore> hideimagepath, image_hide_path;
    ViewPager viewPager;
    /**
     * Lower-case type string, "video" or "image", set in onCreate and sent to the cover-picture
     * activity; foldertype keeps the caller's spelling and is compared ignoring case.
     */
    String folderType = "";

    public FolderOption(Activity a, String foldartype,
                        ArrayList<String[]> f_list, int fonder_po) {
        super(a);
        this.activity = a;
        this.foldertype = foldartype;
        this.folder_list = f_list;
        folderNmaeDatabase = new FolderNmaeDatabase(activity);
        this.folderpo = fonder_po;
        // Both reads expect fonder_po to be a valid index and each row to hold at least two
        // entries; otherwise the constructor throws before the dialog exists.
        folder_name = folder_list.get(fonder_po)[0];
        name_no_name = folder_list.get(fonder_po)[1];

    }

    public Activity activity;

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderoption);
        Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(
                activity);
        // Any type other than VIDEO, ignoring case, is treated as image.
        if (foldertype.equalsIgnoreCase("VIDEO")) {
            hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("video",
                    name_no_name);
            folderType = "video";
        } else {
            hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image",
                    name_no_name);
            folderType = "image";
        }

        foldertitletext = (TextView) findViewById(R.id.foldername);
        deletText = (TextView) findViewById(R.id.Deletefolder);
        renameText = (TextView) findViewById(R.id.renamefolder);
        moveText = (TextView) findViewById(R.id.movefolder);
        setascText = (TextView) findViewById(R.id.setascoverpictext);

        Clickdelet = (RelativeLayout) findViewById(R.id.deletelayout);
        Clickrename = (RelativeLayout) findViewById(R.id.renamelayout);
        Clickmove = (RelativeLayout) findViewById(R.id.movelayout);
        setascoverpic = (RelativeLayout) findViewById(R.id.setascover);

        Clickdelet.setOnClickListener(this);
        Clickrename.setOnClickListener(this);
        Clickmove.setOnClickListener(this);
        setascoverpic.setOnClickListener(this);

        foldertitletext.setText("" + folder_name);

        // With no hidden items there is nothing to move or to pick a cover from, so both rows are
        // removed.
        if (hideimagepath.size() == 0) {
            Clickmove.setVisibility(View.GONE);
            setascoverpic.setVisibility(View.GONE);
        }
        // A list with a single folder leaves no other folder to move into, and delete is not
        // offered either; Move can be hidden by both checks, which is harmless.
        if (folder_list.size() == 1) {
            Clickdelet.setVisibility(View.GONE);
            Clickmove.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Dismisses before showing the delete dialog, while the rename and move branches show
            // their dialog first and dismiss afterwards.
            case R.id.deletelayout:
                dismiss();
                deleteimage_dilog_Call();
                break;

            case R.id.renamelayout:
                if (foldertype.equalsIgnoreCase("VIDEO")) {
                    rename_video_dilog_Call();
                    dismiss();
                } else {
                    renamedilog_dilog_Call();
                    dismiss();
                }

                break;

            case R.id.movelayout:

                if (foldertype.equalsIgnoreCase("VIDEO")) {
                    movefolder_dilog_Call("VIDEO");
                    dismiss();
                } else {
                    movefolder_dilog_Call("image");
                    dismiss();
                }

                break;

            // The cover picker opens as a separate activity; the extras carry the second value,
            // the display name and the lower-case type.
            case R.id.setascover:
                Intent intent = new Intent(activity, Cover_pic_Activity.class);
                intent.putExtra("FOLDERNAME", name_no_name);
                intent.putExtra("FOLDERENAME", folder_name);
                intent.putExtra("FOLDERTYPE", folderType);
                activity.startActivity(intent);
                dismiss();
                break;

            default:
                break;
        }
    }

    private void renamedilog_dilog_Call() {

        FolderDilog unhideDilog = new FolderDilog(activity, folder_name,
                name_no_name);
        // requestFeature has to come before show(), because show() runs the child's onCreate and
        // setContentView, after which Android rejects feature requests.
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        // A transparent window background means only the child's own layout is drawn, without the
        // default dialog frame behind it.
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    private void rename_video_dilog_Call() {

        VideoFolderMakerDilog unhideDilog = new VideoFolderMakerDilog(activity,
                folder_name, name_no_name);

        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * type arrives as "VIDEO" or "image", exactly as onClick spells it.
     */
    private void movefolder_dilog_Call(String type) {
        AllFolderListDilog unhideDilog = new AllFolderListDilog(activity,
                name_no_name, folderpo, type);

        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    private void deleteimage_dilog_Call() {
        DeleteFolderDilog imageDeleteDilog = new DeleteFolderDilog(activity,
                foldertype, folderpo);
        imageDeleteDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        imageDeleteDilog.show();
        imageDeleteDilog.setCanceledOnTouchOutside(false);
        imageDeleteDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

}
