/*
 * Fills one list row per folder with the folder's name and a cover thumbnail, choosing the cover
 * from two database lookups each time a row is drawn. Each folder entry is a String array: index 0
 * is the name shown and index 1 is the key passed to both lookups, together with the media type.
 * The CoverPhoto_DataBase result wins when it names an existing file; otherwise the path from
 * Hide_and_Unhide_DB is used. Glide then loads the chosen path with a placeholder picked by the
 * media type.
 */
package independenceday.photovideolock.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.R;
import independenceday.photovideolock.database.CoverPhoto_DataBase;

import java.io.File;
import java.util.ArrayList;

public class FolderListAdpter extends BaseAdapter {
    Activity activity;
    ArrayList<String[]> folder_list_name;
    private LayoutInflater l_Inflater;
    ArrayList<String[]> conerpicArrayList;
    CoverPhoto_DataBase coverPhoto_DataBase;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    String imageviewType;

    public FolderListAdpter(ArrayList<String[]> folder_list, Activity activity, String activitytype) {
        this.activity = activity;
        this.folder_list_name = folder_list;
        l_Inflater = LayoutInflater.from(activity);
        coverPhoto_DataBase = new CoverPhoto_DataBase(activity);
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
        imageviewType = activitytype;
    }

    @Override
    public int getCount() {
        return folder_list_name.size();
    }

    @Override
    public Object getItem(int position) {
        return folder_list_name.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with a folder when the list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only a fresh view is inflated and given a ViewHolder in its tag; a reused view gets its
        // holder back from the tag and skips findViewById.
        if (convertView == null) {
            convertView = l_Inflater.inflate(
                    R.layout.recylevirefolderadpter, null);
            holder = new ViewHolder();
            holder.txt_itemName = (TextView) convertView.findViewById(R.id.fanem);
            holder.coverpic = (ImageView) convertView.findViewById(R.id.coverpic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // conerpicArrayList is a field that every getView call overwrites; only index 1 of its
        // first entry is read below.
        conerpicArrayList = coverPhoto_DataBase.get_coverpic("" + imageviewType, folder_list_name.get(position)[1]);

        String foldernaem = hide_and_Unhide_DB.getcoverpic("" + imageviewType, folder_list_name.get(position)[1]);

        // Prefer the chosen cover picture; fall back to the folder's own picture when none is set or the file is gone
        String conerpic = "null";
        // An empty result keeps the "null" marker, which the check below treats the same as a
        // stored "null" string. For example, a folder with no row here ends up with foldernaem.
        if (conerpicArrayList.size() > 0)
            conerpic = conerpicArrayList.get(0)[1];

        if (conerpic.equalsIgnoreCase("null")) {

            conerpic = foldernaem;


        } else if (!new File(conerpic).exists()) {

            conerpic = foldernaem;
        }


        GlideDrawableImageViewTarget iimageViewTarget = new GlideDrawableImageViewTarget(holder.coverpic);
        // Only "video" and "image" (ignoring case) start a load, with vloding or limage as the
        // placeholder; for any other type, no request is made for this row.
        if (imageviewType.equalsIgnoreCase("video"))
            Glide.with(activity).load(Uri.fromFile(new File(conerpic)).toString()).placeholder(R.drawable.vloding).into(iimageViewTarget);
        else if (imageviewType.equalsIgnoreCase("image"))
            Glide.with(activity).load(Uri.fromFile(new File(conerpic)).toString()).placeholder(R.drawable.limage).into(iimageViewTarget);


        holder.txt_itemName.setText(folder_list_name.get(position)[0]);

        return convertView;
    }

    class ViewHolder {

        ImageView coverpic;
        TextView txt_itemName;
    }
}
