/*
 * Backs a list or grid of folders, each entry a String array whose slot 0 is the label and slot 1
 * the key used for cover lookups. For every row, getView first asks CoverPhoto_DataBase for a
 * cover path for the current media type and key. It then falls back to the path from
 * Hide_and_Unhide_DB.getcoverpic. The chosen file is loaded by Glide, with the placeholder picked
 * by the type string.
 */
package melretix.gallerylock.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.Hide_and_Unhide_DB;
import melretix.gallerylock.R;
import melretix.gallerylock.database.CoverPhoto_DataBase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.io.File;
import java.util.ArrayList;

public class FolderListAdpter extends BaseAdapter {
    private LayoutInflater l_Inflater;
    /**
     * Each array needs at least two slots: slot 0 is shown as the name and slot 1 is passed to
     * both database lookups.
     */
    ArrayList<String[]> folder_list_name;
    CoverPhoto_DataBase coverPhoto_DataBase;
    /**
     * Compared ignoring case with "video" and "image"; any other value loads no cover at all.
     */
    String imageviewType;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    ArrayList<String[]> conerpicArrayList;
    Activity activity;

    public FolderListAdpter(ArrayList<String[]> folder_list, Activity activity, String activitytype) {
        this.activity = activity;
        folder_list_name = folder_list;
        l_Inflater = LayoutInflater.from(activity);
        // Both database helpers are created once here and then queried on every getView call.
        coverPhoto_DataBase = new CoverPhoto_DataBase(activity);
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
        imageviewType = activitytype;
    }

    public int getCount() {
        return folder_list_name.size();
    }

    public Object getItem(int i) {
        return folder_list_name.get(i);
    }

    public long getItemId(int i) {
        // The row position doubles as its id, so ids do not stay stable if the list is reordered.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        ViewHolder viewHolder;
        String foldernaem;
        // A recycled row already carries its holder in the view tag, so inflation and findViewById
        // run only for new rows.
        if (view == null) {
            view = l_Inflater.inflate(R.layout.recylevirefolderadpter, null);
            viewHolder = new ViewHolder();
            viewHolder.txt_itemName = (TextView) view.findViewById(R.id.fanem);
            viewHolder.coverpic = (ImageView) view.findViewById(R.id.coverpic);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both lookups run for every row on every getView, on the calling thread, even when the
        // first one will be used.
        conerpicArrayList = coverPhoto_DataBase.get_coverpic("" + imageviewType, folder_list_name
                .get(i)[1]);
        foldernaem = hide_and_Unhide_DB.getcoverpic("" + imageviewType, folder_list_name
                .get(i)[1]);

        // The string "null" marks no custom cover, so an empty result and a stored value equal to
        // "null" (ignoring case) take the same fallback path.
        String conerpic = "null";

        if (conerpicArrayList.size() > 0) {
            conerpic = conerpicArrayList.get(0)[1];
        }

        // With no row, the fallback is used; with a row whose file was deleted, the fallback is
        // used too; only an existing file keeps the custom cover.
        if (conerpic.equalsIgnoreCase("null")) {
            conerpic = foldernaem;
        } else {
            File filepath = new File(conerpic);
            if (!filepath.exists()) {
                conerpic = foldernaem;
            }
        }
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(viewHolder.coverpic);
        if (imageviewType.equalsIgnoreCase("video")) {
            Glide.with(activity).load(Uri.fromFile(new File(conerpic)).
                    toString()).placeholder(R.drawable.vloding).into(imageViewTarget);
        } else if (imageviewType.equalsIgnoreCase("image")) {
            Glide.with(activity).load(Uri.fromFile(new File(conerpic)).
                    toString()).placeholder(R.drawable.limage).into(imageViewTarget);
        }
        // The label comes from slot 0 whatever cover path was chosen.
        viewHolder.txt_itemName.setText(folder_list_name.get(i)[0]);

        return view;
    }

    class ViewHolder {
        ImageView coverpic;
        TextView txt_itemName;

    }
}
