/*
 * Fragment that lists classic themes in a grid: the four built-in drawables at positions 0–3, then
 * every image stored in `DataBaseImage` from position 4 on. Long-pressing a stored image asks for
 * confirmation, then removes it from the database, from `db.imagename` and from the grid. When the
 * theme type is "TWO" it also shifts the saved selected index. Static fields expose the grid, its
 * data and this instance so `setwall` can rebuild the adapter from outside. Two helpers read a
 * Base64 string from preferences and decode it to a bitmap.
 */
package independenceday.photovideolock.fragment;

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

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.model.Item;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.theme.CustomGridViewAdapter;
import independenceday.photovideolock.theme.DataBaseImage;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class CalassicTheams  extends Fragment {

   /**
    * Grid positions 0 to 3 come from this array; the loop below reads exactly four entries.
    */
   public static int [] theamdraeable={R.drawable.t1d1,R.drawable.t2d2,R.drawable.t3d3,
           R.drawable.t4d4
   };
   public static int wallpaperNo=0;
    /**
     * Set in `onCreateView` and used by `setwall` to get an activity for the new adapter.
     */
    public static CalassicTheams oneFragment;
    View rootView;
    static GridView gridView;
    static ArrayList<Item> gridArray ;
    public static CustomGridViewAdapter customGridAdapter;
    boolean isclick=true;
    List<byte[]> saveimage;
    DataBaseImage db;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_calassic_theams,
                container, false);
        oneFragment=this;
        // The grid list is rebuilt from scratch each time the view is created.
        gridArray = new ArrayList<>();
          db=new DataBaseImage(getActivity());
          // Stored images are appended in the order returned here. The long-press maps grid
          // position p to `db.imagename` index p-4, so both lists must share one order.
          saveimage=db.getAllContacts();

        for(int i = 0; i<4; i++){

            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    theamdraeable[i]);
            gridArray.add(new Item(icon, ""));
        }

        for(int i=0; i<saveimage.size(); i++) {
            // `decodeStream` returns null for bytes it cannot decode, so such an entry gets a null
            // bitmap.
            Bitmap icon = BitmapFactory.decodeStream(new ByteArrayInputStream(saveimage.get(i)));
            gridArray.add(new Item(icon, ""));

        }


        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        customGridAdapter = new CustomGridViewAdapter(getActivity(), R.layout.row_grid, gridArray,gridView,HomeActivity.width);
        gridView.setAdapter(customGridAdapter);



        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {

                // the first four entries are built-in themes and cannot be deleted
                if(position>3) {
               // For example, a long press at position 5 deletes the image named at `db.imagename`
               // index 1. Returning false leaves the long click unconsumed.
               deletepoup(db.imagename.get(position-4),position);
                }
                return false;
            }
        });


        return rootView;
    }

    private void deletepoup(final  String name, final int po) {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setTitle(getResources().getString(R.string.delete_title));
        adb.setMessage(getResources().getString(R.string.Are_Y_Sure_delete));
        adb.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Database row, name list and grid entry are removed in that order; the name list
                // uses `po - 4` and the grid uses `po` itself.
                db.deleteContact(name);
                db.imagename.remove(po - 4);
                gridArray.remove(po);
                if(Saveboolean.get_theamtype(getActivity()).equalsIgnoreCase("TWO")){

                    // If the deleted image was the selected theme, the selection falls back to 0,
                    // the first built-in theme. If the selection was after it, it moves down by
                    // one, e.g. selected 6 with 5 deleted becomes 5. Equality is already handled,
                    // so the second branch only applies to higher indices.
                    if(Saveboolean.get_classic_no_theam(getActivity())==po){
                        Saveboolean.saveclassic_no_theam(getActivity(),0);
                    }else if(Saveboolean.get_classic_no_theam(getActivity())>=po){
                        Saveboolean.saveclassic_no_theam(getActivity(), Saveboolean.get_classic_no_theam(getActivity())-1);
                    }
                }



                // A fresh adapter is set instead of notifying the old one, and the static field is
                // updated so `setwall` sees it.
                customGridAdapter = new CustomGridViewAdapter(getActivity(), R.layout.row_grid, gridArray,gridView,HomeActivity.width);
                gridView.setAdapter(customGridAdapter);



            }
        });

        adb.setNegativeButton(getResources().getString(R.string.NO), null);
        adb.show();

    }

    /**
     * Does nothing until `onCreateView` has created an adapter; otherwise it rebuilds the grid
     * from the current `gridArray`.
     */
    public static void setwall(){
        if(customGridAdapter!=null){
            customGridAdapter = new CustomGridViewAdapter(oneFragment.getActivity(), R.layout.row_grid, gridArray,gridView,HomeActivity.width);
            gridView.setAdapter(customGridAdapter);

        }
    }

    public  String getImage( Activity cActivity) {
        // Mode 0 is private mode; a missing "Image" key yields an empty string.
        SharedPreferences prefs = cActivity.getSharedPreferences("PROJECT_NAME", 0);
        return prefs.getString("Image","");

    }
    /**
     * Returns null if Base64 decoding throws; `decodeByteArray` also yields null for bytes that
     * are not an image.
     */
    public Bitmap StringToBitMap(String image){
        try{
            byte [] encodeByte= Base64.decode(image,Base64.DEFAULT);
            Bitmap bitmap= BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        }catch(Exception e){
            e.getMessage();
            return null;
        }
    }

}
