/*
 * Shows a grid of theme pictures: four built-in drawables first, then every image stored in
 * DataBaseImage, in the order they are returned. A long press on a stored image deletes it after
 * confirmation. The grid, its list, the adapter and the fragment instance live in static fields,
 * so the static setwall() can rebuild the adapter from elsewhere once onCreateView has run. A
 * deletion removes the database row and the list entry, shifts the saved classic theme index to
 * match, and rebuilds the adapter. Two further helpers read an "Image" string from preferences and
 * decode a Base64 string into a bitmap.
 */
package melretix.gallerylock.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.model.Item;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.theme.CustomGridViewAdapter;
import melretix.gallerylock.theme.DataBaseImage;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class CalassicTheams extends Fragment {
    public static int wallpaperNo = 0;
    /**
     * Its four entries fill grid positions 0 to 3, matching the fixed loop bound of 4 in
     * onCreateView.
     */
    public static int[] theamdraeable = {R.drawable.t1d1,
            R.drawable.t2d2,
            R.drawable.t3d3,
            R.drawable.t4d4
    };
    static ArrayList<Item> gridArray;
    static GridView gridView;
    public static CustomGridViewAdapter customGridAdapter;
    public static CalassicTheams oneFragment;
    List<byte[]> saveimage;
    DataBaseImage db;
    View rootView;

    public CalassicTheams() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    boolean isclick = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater
                .inflate(R.layout.fragment_calassic_theams, container, false);

        oneFragment = this;

        gridArray = new ArrayList<Item>();

        db = new DataBaseImage(getActivity());
        saveimage = db.getAllContacts();

        for (int i = 0; i < 4; i++) {
            gridArray.add(new Item(BitmapFactory.decodeResource(
                    getResources(), theamdraeable[i]), ""));
        }

        // Stored byte arrays are decoded in order, so the i-th stored image lands at grid position
        // 4 + i.
        for (int i = 0; i < saveimage.size(); i++) {
            ByteArrayInputStream imageStream = new ByteArrayInputStream(
                    saveimage.get(i));
            gridArray.add(new Item(BitmapFactory.decodeStream(imageStream), ""));

        }

        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        customGridAdapter = new CustomGridViewAdapter(getActivity(),
                R.layout.row_grid, gridArray, gridView, HomeActivity.width);
        gridView.setAdapter(customGridAdapter);

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // the first four entries are built-in themes and cannot be deleted
                if (position > 3) {
                    // Converts the grid position back to a stored-image index, e.g. position 6
                    // maps to imagename entry 2; this depends on imagename following the same
                    // order as the images from getAllContacts.
                    deletepoup(db.imagename.get(position - 4), position);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return rootView;

    }


    private void deletepoup(final String name, final int po) {

        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.delete_title))
                .setMessage(getResources().getString(R.string.Are_Y_Sure_delete))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        db.deleteContact(name);
                        // remove(int) removes by position, so po still refers to the grid
                        // position.
                        gridArray.remove(po);

                        if (Saveboolean.get_theamtype(getActivity()).equalsIgnoreCase("TWO")) {

                            // Keeps the saved selection on the same picture: a deleted selection
                            // falls back to 0, the first built-in; a later selection moves down
                            // one, e.g. saved 7 with po 5 becomes 6; earlier ones stay as they
                            // are.
                            if (Saveboolean.get_classic_no_theam(getActivity()) == po) {
                                Saveboolean.saveclassic_no_theam(getActivity(), 0);
                            } else if (Saveboolean.get_classic_no_theam(getActivity()) >= po) {
                                Saveboolean.saveclassic_no_theam(getActivity(),
                                        Saveboolean.get_classic_no_theam(getActivity()) - 1);
                            }

                        }

                        // A fresh adapter is built instead of notifying the old one, and the
                        // static field is replaced so that setwall() rebuilds from the same list.
                        customGridAdapter = new CustomGridViewAdapter(getActivity(),
                                R.layout.row_grid, gridArray, gridView, HomeActivity.width);
                        gridView.setAdapter(customGridAdapter);

                    }
                })
                .setNegativeButton(getResources().getString(R.string.NO), null).show();

    }


    public static void setwall() {
        // The null check skips the rebuild until onCreateView has assigned the adapter, which is
        // also when oneFragment and gridView are set.
        if (customGridAdapter != null) {
            customGridAdapter = new CustomGridViewAdapter(oneFragment.getActivity(),
                    R.layout.row_grid, gridArray, gridView, HomeActivity.width);
            gridView.setAdapter(customGridAdapter);
        }
    }


    public String getImage(Activity cActivity) {
        SharedPreferences prefs = cActivity.getSharedPreferences(
                // 0 - for private mode
                "PROJECT_NAME", 0);
        // Returns an empty string when no "Image" value has been saved.
        return prefs.getString("Image", "");
    }

    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64
                    .decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0,
                    encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            // Malformed Base64 throws IllegalArgumentException, which is caught here and gives
            // null; bytes that are not an image also give null from decodeByteArray.
            e.getMessage();

            return null;
        }
    }
}
