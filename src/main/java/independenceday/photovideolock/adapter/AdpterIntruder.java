/*
 * Binds a fixed settings list of Movie rows and decorates each row by its position. Position 0
 * gets a button instead of an icon, positions 1 and 3 get switches, and position 4 hides its
 * divider line. The switches read and write Saveboolean flags "INTRUDERSELFE" (row 1) and
 * "CLICKSOUND" (row 3), so they stay set between launches. Icons and tints come from the
 * five-entry arrays upbg and coloricor, indexed by position, so the list must hold at most five
 * rows or the lookup throws ArrayIndexOutOfBoundsException.
 */
package independenceday.photovideolock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.model.Movie;
import independenceday.photovideolock.settings.Saveboolean;

import java.util.List;

public class AdpterIntruder extends RecyclerView.Adapter<AdpterIntruder.MyViewHolder> {
    /**
     * Tint per row position, paired with the icon at the same index in upbg.
     */
    String[] coloricor = {"#ffffff", "#80C4B5", "#6597EA", "#C297CD", "#F29488"};
    int[] upbg = {R.drawable.helpmv, R.drawable.intdur, R.drawable.ipass, R.drawable.sound, R.drawable.helpmv};
    Activity activity;
    private List<Movie> moviesList;

    public AdpterIntruder(List<Movie> moviesList, Activity ac) {
        this.moviesList = moviesList;
        activity = ac;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Movie movie = moviesList.get(position);
        holder.title.setText(movie.getTitle());
        holder.genre.setText(movie.getGenre());
        // Only rows 1 and 3 show a switch; other rows keep theirs invisible.
        if (position == 1 || position == 3) {
            holder.switchbutton.setVisibility(View.VISIBLE);
            // Clears a recycled holder's old listener before setting the checked state; the new
            // listener is attached below.
            holder.switchbutton.setOnCheckedChangeListener(null);
            // Sets the checked state from the saved flag while no listener is attached, so binding
            // does not write the flag back.
            setchaked_unchaked(position, holder);
        } else {
            holder.switchbutton.setVisibility(View.INVISIBLE);
        }
        if (position == 0) {
            holder.button1.setVisibility(View.VISIBLE);
            holder.button1.setBackgroundColor(Color.parseColor("#ffffff"));
            // The leading spaces pad the label inside the button.
            holder.button1.setText("        " + activity.getResources().getString(R.string.induderselfr));
            holder.texticon.setVisibility(View.INVISIBLE);
        } else {
            holder.texticon.setVisibility(View.VISIBLE);
            holder.button1.setVisibility(View.INVISIBLE);
        }
        holder.texticon.setImageResource(upbg[position]);
        holder.texticon.setColorFilter(Color.parseColor(coloricor[position]));
        linevisibility(position, holder.lineimageview);
        // Attached on every row, but it saves only for positions 1 and 3; the position is captured
        // at bind time.
        holder.switchbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (position == 1) {
                    Saveboolean.savebooleandata(activity, "INTRUDERSELFE", isChecked);
                } else if (position == 3) {
                    Saveboolean.savebooleandata(activity, "CLICKSOUND", isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * Checked only when the row matches and its saved flag is true; for example, row 3 with
     * CLICKSOUND false, or any other row, ends up unchecked.
     */
    private void setchaked_unchaked(int position, MyViewHolder holder) {
        if (position == 1 && Saveboolean.getbooleandata(activity, "INTRUDERSELFE")) {
            holder.switchbutton.setChecked(true);
        } else if (position == 3 && Saveboolean.getbooleandata(activity, "CLICKSOUND")) {
            holder.switchbutton.setChecked(true);
        } else {
            holder.switchbutton.setChecked(false);
        }
    }

    @SuppressLint("WrongConstant")
    private void linevisibility(int po, ImageView im) {
        // Row 4, the last decorated row, has no separator line below it.
        if (po == 4) {
            im.setVisibility(View.INVISIBLE);
        } else {
            im.setVisibility(View.VISIBLE);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView genre;
        ImageView texticon;
        ImageView lineimageview;
        Button button1;
        SwitchCompat switchbutton;

        /**
         * Starts with button, switch and icon invisible; onBindViewHolder shows the ones each
         * position needs.
         */
        @SuppressLint("WrongConstant")
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtTitle);
            genre = (TextView) view.findViewById(R.id.discrption);
            button1 = (Button) view.findViewById(R.id.button1);
            button1.setVisibility(View.INVISIBLE);
            switchbutton = (SwitchCompat) view.findViewById(R.id.settingcheckbox);
            switchbutton.setVisibility(View.INVISIBLE);
            lineimageview = (ImageView) view.findViewById(R.id.lineimageview);
            texticon = (ImageView) view.findViewById(R.id.imageView1);
            texticon.setVisibility(View.INVISIBLE);
            // On screens where HomeActivity.height is 900 or less, the switch shrinks to 45 by 25
            // pixels.
            if (HomeActivity.height <= 900) {
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }
        }
    }
}
