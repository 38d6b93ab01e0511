/*
 * An ArrayAdapter that draws theme items in a grid, each cell showing a title and the item's
 * bitmap as its background. A tick marks the cell whose position equals the stored classic
 * selection, and a keyboard badge marks positions above 3. Each getView call also installs the
 * grid's item-click listener. On a click, positions above 3 have their bitmap PNG-encoded to
 * Base64 and saved by saveImger. The listener then stores the chosen position and theme type in
 * Saveboolean, replaces the grid's adapter with a fresh one on the same data so every cell
 * rebinds, and notifies ColorTheams and Theamemain.
 */
package independenceday.photovideolock.theme;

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

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.fragment.ColorTheams;
import independenceday.photovideolock.model.Item;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.settings.Theamemain;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class CustomGridViewAdapter extends ArrayAdapter<Item> {
    Context context;
    int layoutResourceId, width, height;
    ArrayList<Item> data = new ArrayList<Item>();
    GridView gridView;
    /**
     * One holder field shared by all getView calls; each call overwrites it with the current row's
     * holder before use, so it only holds meaning within a single call.
     */
    RecordHolder holder = null;
    String[] colorname = new String[]{"#1CFF2E", "#007BFF", "#58CF65", "#001342", "#00897A",
            "#007EFF"};
    CustomGridViewAdapter customGridAdapter;

    /**
     * w is the grid width used to size each image cell; the height field is not set here.
     */
    public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> data, GridView gr, int w) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        gridView = gr;
        this.width = w;
    }

    @Override
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.item_text);
            holder.imageItem = (ImageView) row.findViewById(R.id.item_image);
            holder.tickbutton = (ImageView) row.findViewById(R.id.tickbutton);
            holder.classlick_keyboard = (ImageView) row.findViewById(R.id.keybord_image);;

            holder.tickbutton.setVisibility(View.INVISIBLE);
            row.setTag(holder);

            // Integer division runs first and truncates, e.g. width 1080 gives 1080/100 = 10, then
            // 10 * 70 = 700; width 1079 also gives 700.
            int w = width/100 * 70;

            // The height is a sixth taller than the width: for w = 700 it is 700 + 116 = 816.
            holder.imageItem.getLayoutParams().height = w + w / 6;
            holder.imageItem.getLayoutParams().width = w;


        } else {
            // A recycled row already has its views sized and its holder attached as its tag, so
            // only the data binding below is redone.
            holder = (RecordHolder)row.getTag();

        }



        final Item item = data.get(position);
        holder.txtTitle.setText(item.getTitle());

        // setBackground needs API 16, which is why getView carries the JELLY_BEAN RequiresApi
        // annotation.
        holder.imageItem.setBackground(new BitmapDrawable(context.getResources(), item.getImage()));
        // items after the first four are custom keyboard images
        if (position > 3){
            holder.classlick_keyboard.setVisibility(View.VISIBLE);
        }else {
            holder.classlick_keyboard.setVisibility(View.INVISIBLE);
        }

        // Binding the ticked cell also writes 1000 as the color selection, the same value the
        // click handler stores.
        if (Saveboolean.get_classic_no_theam(context) == position){

            holder.tickbutton.setVisibility(View.VISIBLE);
            Saveboolean.savecolor_no_theam(context,1000);
        }else{
            holder.tickbutton.setVisibility(View.INVISIBLE);
        }

        // The listener is replaced on every bind, so the last one set is the one in effect; all of
        // them behave the same because they use the clicked position passed in, which shadows the
        // bound position.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



                if (position > 3){
                    Bitmap m_bitmap1 = data.get(position).getImage();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    m_bitmap1.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] byteArrayImage = baos.toByteArray();

                    String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);

                    saveImger(encodedImage,context);
                }
                Saveboolean.saveclassic_no_theam(context, position);
                Saveboolean.savetheamtype(context,"TWO");
                // A new adapter makes every visible cell rebind against the just-saved selection,
                // so the tick moves to the clicked cell; setSelection then scrolls to it.
                customGridAdapter = new CustomGridViewAdapter(context, R.layout.row_grid, data, gridView, HomeActivity.width);
                gridView.setAdapter(customGridAdapter);
                gridView.setSelection(position);
                Saveboolean.savecolor_no_theam(context,1000);
                // The previous line just stored 1000, so tick_hide_unhide receives 1001.
                ColorTheams.colorTheams.tick_hide_unhide(Saveboolean.get_color_no_theam(context)+1);

                Theamemain.chnageactionbar_button();
            }
        });
        return row;

    }




    static class RecordHolder
    {
        TextView txtTitle;
        ImageView imageItem;
        ImageView tickbutton,classlick_keyboard;
    }
    /**
     * Stores the Base64 text under key "Image" in the "PROJECT_NAME" preferences (mode 0,
     * private), replacing any earlier image; commit writes synchronously. The whole encoded string
     * is also printed to standard output.
     */
    public void saveImger(String Image,Context cActivity){
        SharedPreferences.Editor editor = cActivity.getSharedPreferences("PROJECT_NAME", 0).edit();
        System.out.println("game coin here save"+Image);
        editor.putString("Image", Image);
        editor.commit();

    }
}
