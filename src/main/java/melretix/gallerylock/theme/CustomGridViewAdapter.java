/*
 * Shows a grid of items, each cell with a title and a bitmap background, and records which cell
 * the user picks. On first inflation, getView sizes the image from the width given to the
 * constructor and caches the cell's views in a RecordHolder tag. Each bind shows a keyboard marker
 * on positions above 3, and a tick on the position stored through Saveboolean. The click listener,
 * set on the grid during every bind, saves the picked item's image as Base64 PNG for positions
 * above 3. It then stores the picked position and the type "TWO", builds a new adapter over the
 * same data and updates ColorTheams and Theamemain.
 */
package melretix.gallerylock.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.fragment.ColorTheams;
import melretix.gallerylock.model.Item;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.settings.Theamemain;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class CustomGridViewAdapter extends ArrayAdapter<Item> {

    /**
     * layoutResourceId is the row layout inflated for each new cell; height is never assigned
     * here.
     */
    int layoutResourceId ,height;
    ArrayList<Item> data = new ArrayList<Item>();
    /**
     * Shared by every call and reassigned on each getView, so it only refers to the row bound most
     * recently.
     */
    RecordHolder holder = null;
    Context context;
    CustomGridViewAdapter customGridAdapter;
    GridView gridView ;
    int width ;
    String [] colorname = {"#1CFF2E","#007BFF","#58CF65","#001342","#00897A","#007EFF"};


    /**
     * The same list goes to ArrayAdapter and to data, so getCount and data.get(position) read one
     * list.
     */
    public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> data, GridView gr,int w) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.gridView = gr;
        this.width = w;
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled cell whose views and sizes are already set up.
        View row = convertView;
        if (row == null) {

            // The context must be an Activity instance, or this cast throws.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.item_text);
            holder.imageItem = (ImageView) row.findViewById(R.id.item_image);
            holder.tickbutton = (ImageView) row.findViewById(R.id.tickbutton);
            holder.classlick_keyboard = (ImageView) row.findViewById(R.id.keybord_image);
            // New cells start with the tick hidden; the check further down decides if it shows.
            holder.tickbutton.setVisibility(View.INVISIBLE);
            row.setTag(holder);

            // Integer division happens first, so a width of 1080 gives 10*70 = 700, h = 116 and a
            // height of 816; any width below 100 gives a 0 by 0 image.
            int w = (width/100)*70;
            int h = w/6;
            int hw = w +h;
            holder.imageItem.getLayoutParams().height = hw;
            holder.imageItem.getLayoutParams().width = w;

        } else {
            // Recycled cells keep the size from their first inflation, since sizing only runs on
            // the inflate branch.
            holder = (RecordHolder) row.getTag();
        }

        final Item item = data.get(position);
        holder.txtTitle.setText(item.getTitle());
        holder.imageItem.setBackground(new BitmapDrawable(context.getResources(), item.getImage()));
        // Both branches are needed because a recycled cell may still show the marker from an
        // earlier position.
        if (position>3){
            holder.classlick_keyboard.setVisibility(View.VISIBLE);
        }
        else {
            holder.classlick_keyboard.setVisibility(View.INVISIBLE);
        }


        // When the stored selection matches this position, the tick shows and 1000 is written
        // through savecolor_no_theam.
        if (Saveboolean.get_classic_no_theam(context) == position){
            holder.tickbutton.setVisibility(View.VISIBLE);
            Saveboolean.savecolor_no_theam(context,1000);
        }
        else {
            holder.tickbutton.setVisibility(View.INVISIBLE);
        }

        // Each bind replaces the grid's listener; this does not matter because the clicked
        // position p comes from the click itself.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {

                    // Only cells after the first four store an image; the others only save the
                    // position and type.
                    if (p>3) {
                        Bitmap m_bitmap1 = data.get(p).getImage();

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        m_bitmap1.compress(Bitmap.CompressFormat.PNG, 100, baos);

                        String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        saveImger(encodedImage, context);
                    }
                    Saveboolean.saveclassic_no_theam(context,p);
                    Saveboolean.savetheamtype(context,"TWO");

                // A fresh adapter rebinds every visible cell, so the tick moves to the position
                // just saved; it takes its width from HomeActivity.width, not from this adapter's
                // width.
                customGridAdapter = new CustomGridViewAdapter(context,
                        R.layout.row_grid, data,gridView, HomeActivity.width);
                gridView.setAdapter(customGridAdapter);

                // Scrolls the rebuilt grid back to the clicked cell, which setAdapter would
                // otherwise leave at the top.
                gridView.setSelection(p);
                Saveboolean.savecolor_no_theam(context,1000);
                // Passes the color number just stored through Saveboolean, plus one.
                ColorTheams.colorTheams.tick_hide_unhide(Saveboolean.get_color_no_theam(context)+1);
                Theamemain.chnageactionbar_button();

            }
        });

        return row;

    }

    /**
     * Held in each row's tag so that findViewById runs once per inflated cell, not on every bind.
     */
    static class RecordHolder {
        TextView txtTitle;
        ImageView imageItem , tickbutton ,classlick_keyboard;

    }
    /**
     * Writes the Base64 text under the key "Image" in the private "PROJECT_NAME" preferences,
     * replacing any earlier value; commit writes to disk on the calling thread.
     */
    public void saveImger(String Image, Context cActivity) {
        SharedPreferences sharedPreferences = cActivity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        System.out.println("game coin here save" + Image);

        editor.putString("Image", Image);
        editor.commit();
    }
}
