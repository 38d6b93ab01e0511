/*
 * Lets the user pick another folder of the same media kind and moves every hidden item of the
 * source folder into it. The constructor stores the source folder name `fname`, its index
 * `clickpo` in the full folder list, and the dialog type. `onCreate` builds the target list and
 * `getfirstlistviewid` binds it to the adapter and click handlers. A row tap stores its index in
 * `imageclickpossition`, which the adapter reads to draw the checked marker. The move button runs
 * `AsyncTaskRunner`, which re-registers the source folder's records under the chosen folder,
 * removes the old ones, drops the source folder's cover-photo entry and refreshes the album screen
 * through its static instance.
 */
package independenceday.photovideolock.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.R;
import independenceday.photovideolock.database.CoverPhoto_DataBase;
import independenceday.photovideolock.database.FolderNmaeDatabase;
import independenceday.photovideolock.fragment.Hide_ImageAlbumActivity;
import independenceday.photovideolock.fragment.Hide_video_AlbumActivity;
import independenceday.photovideolock.view.HidendataStore;

import java.util.ArrayList;

public class AllFolderListDilog extends Dialog implements android.view.View.OnClickListener {
    public Activity activity;
    public Dialog d;
    TextView movebtn, movebtn2, cancelbtn, cancelbtn2;
    ListView listViewsmall, listviewlarge;
    RelativeLayout smalllist, largelist;
    ArrayList<String> foldernamelist;
    Alldolderadpter alldolderadpter;
    ViewPager viewPager;
    String foldrname;
    /**
     * Index of the source folder in the unfiltered folder list; both `onCreate` and the background
     * task remove this index so their lists line up.
     */
    int clickpo = 0;
    String fname, dilogtype = "";
    FolderNmaeDatabase folderNmaeDatabase;
    /**
     * Row index of the chosen target folder in the displayed list; -1 means nothing is chosen, and
     * the move button then only shows a toast.
     */
    int imageclickpossition = -1;
    ArrayList<String[]> LockedAppDatalist;
    ArrayList<HidendataStore> hideimagepath;
    CoverPhoto_DataBase coverPhoto_DataBase;

    public AllFolderListDilog(Activity a, String fn, int positionclick, String Dilogtype) {
        super(a);
        activity = a;
        fname = fn;
        folderNmaeDatabase = new FolderNmaeDatabase(activity);
        clickpo = positionclick;
        dilogtype = Dilogtype;
        coverPhoto_DataBase = new CoverPhoto_DataBase(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderlistview);
        folderNmaeDatabase = new FolderNmaeDatabase(activity);
        // The source folder is left out and a blank, unselectable row is appended at the end
        if (dilogtype.equalsIgnoreCase("VIDEO")) {
            // Any type other than "VIDEO" (case-insensitive) takes the image branch, both here and
            // in the background task.
            LockedAppDatalist = folderNmaeDatabase.get_allfoldername("videofolder");
            LockedAppDatalist.remove(clickpo);
            LockedAppDatalist.add(new String[]{""});
        } else {
            LockedAppDatalist = folderNmaeDatabase.get_allfoldername("imagefolder");
            LockedAppDatalist.remove(clickpo);
            LockedAppDatalist.add(new String[]{""});
        }
        getfirstlistviewid();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:
                // The trailing blank row can never be selected, so a stored value here always
                // points at a real folder.
                if (imageclickpossition == -1) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.Select_folder_to_move_V), Toast.LENGTH_SHORT).show();
                } else {
                    // The task keeps using this dialog's fields after `dismiss()`; its progress
                    // dialog belongs to the activity, so it stays on screen while the move runs.
                    new AsyncTaskRunner().execute("");

                    dismiss();
                }

                break;

            default:
                break;
        }

    }

    /**
     * Adapter over the filtered folder rows; each row is a String array whose first element is
     * shown as the folder name.
     */
    public class Alldolderadpter extends BaseAdapter {
        ArrayList<String[]> folder_list_name;

        public Alldolderadpter(ArrayList<String[]> folder_list, Activity activity) {
            folder_list_name = folder_list;
            l_Inflater = LayoutInflater.from(activity);
        }

        public int getCount() {
            return folder_list_name.size();
        }

        public Object getItem(int position) {
            return folder_list_name.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("WrongConstant")
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Rows are inflated only when no recycled view is given; the `ViewHolder` tag then
                // spares repeated `findViewById` lookups.
                convertView = l_Inflater.inflate(R.layout.folderlistadpter, null);
                holder = new ViewHolder();
                holder.txt_itemName = (TextView) convertView.findViewById(R.id.fanem);
                holder.radioButton = (ImageView) convertView.findViewById(R.id.rbtn);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            // With nothing selected (-1), no row matches and every marker is drawn unchecked.
            if (position == imageclickpossition)
                changbuttoncolor(holder.radioButton, true);
            else
                changbuttoncolor(holder.radioButton, false);

            // The last row is the blank placeholder added in `onCreate`, so its marker is hidden
            // to make it look unselectable.
            if (position == (folder_list_name.size() - 1)) {
                holder.radioButton.setVisibility(View.INVISIBLE);
            } else {
                holder.radioButton.setVisibility(View.VISIBLE);
            }
            holder.txt_itemName.setText(folder_list_name.get(position)[0]);

            return convertView;

        }

        class ViewHolder {
            TextView txt_itemName;
            ImageView radioButton;
        }

        private LayoutInflater l_Inflater;
    }

    /**
     * Swaps the row marker between the checked and unchecked drawables; used only by `getView`.
     */
    private void changbuttoncolor(ImageView image, boolean ischake) {
        if (ischake) {
            image.setImageDrawable(activity.getResources().getDrawable(R.drawable.rbtnck));
        } else {
            image.setImageDrawable(activity.getResources().getDrawable(R.drawable.rbtnc));
        }
    }

    private void getfirstlistviewid() {
        listViewsmall = (ListView) findViewById(R.id.listView1);

        cancelbtn = (TextView) findViewById(R.id.ctext);
        movebtn = (TextView) findViewById(R.id.utext);

        alldolderadpter = new Alldolderadpter(LockedAppDatalist, activity);
        listViewsmall.setAdapter(alldolderadpter);

        movebtn.setOnClickListener(this);
        cancelbtn.setOnClickListener(this);

        listViewsmall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Taps on the blank last row are ignored; any other tap records the row and
                // redraws the list so the marker moves to it.
                if (!(position == (LockedAppDatalist.size() - 1))) {
                    imageclickpossition = position;
                    System.out.println("imageclickpossition=" + imageclickpossition);
                    alldolderadpter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Moves the records off the UI thread, then updates the screens in `onPostExecute`.
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {
        ProgressDialog progress;

        @Override
        protected String doInBackground(String... params) {
            if (dilogtype.equalsIgnoreCase("VIDEO")) {
                Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
                ArrayList<String[]> na = folderNmaeDatabase.get_allfoldername("videofolder");
                // Rebuilds the displayed list without the blank row, so `imageclickpossition`
                // selects the same folder. Example: folders [A, B, C] with clickpo=1 display as
                // [A, C, ""]; tapping row 1 gives na=[A, C] and picks C.
                na.remove(clickpo);
                hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("video", fname);
                for (int i = 0; i < hideimagepath.size(); i++) {
                    // Each record keeps its original and hidden paths and is inserted again,
                    // tagged with the second field of the chosen folder's row.
                    hide_and_Unhide_DB.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(), hideimagepath.get(i).getHiden_folder_path(), "video", na.get(imageclickpossition)[1]);
                }
                // Old records for the source folder are removed only after every copy has been
                // inserted.
                hide_and_Unhide_DB.remove_after_movefile(fname);
                dismiss();
            } else {
                Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
                ArrayList<String[]> na = folderNmaeDatabase.get_allfoldername("imagefolder");
                na.remove(clickpo);
                hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", fname);
                for (int i = 0; i < hideimagepath.size(); i++) {
                    hide_and_Unhide_DB.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(), hideimagepath.get(i).getHiden_folder_path(), "image", na.get(imageclickpossition)[1]);
                }
                hide_and_Unhide_DB.remove_after_movefile(fname);
                dismiss();
            }

            return "ok";
        }


        @Override
        protected void onPostExecute(String result) {
            // `doInBackground` always returns "ok", so this branch runs after every completed
            // move.
            if (result.equalsIgnoreCase("ok")) {
                if (dilogtype.equalsIgnoreCase("VIDEO")) {
                    coverPhoto_DataBase.Delete_folder(fname);
                    progress.dismiss();
                    Hide_video_AlbumActivity.hide_video_AlbumActivity.update_after_movefolderimage();
                } else {
                    coverPhoto_DataBase.Delete_folder(fname);
                    progress.dismiss();
                    Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_after_movefolderimage();

                }

            }
        }

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(activity);
            progress.setMessage(activity.getResources().getString(R.string.File_moves_V));
            progress.show();
            // The progress dialog cannot be cancelled, so the user cannot close it while records
            // are being moved.
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
        }
    }
}
