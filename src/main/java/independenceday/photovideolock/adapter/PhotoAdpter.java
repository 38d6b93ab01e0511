/*
 * Lists image files given as an array of paths, showing each as a center-cropped picture with its
 * last-modified time below it. Each bind reads the file's timestamp and turns it into text through
 * lastmodifardate, which builds a new formatter on every call.
 */
package independenceday.photovideolock.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import independenceday.photovideolock.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PhotoAdpter  extends RecyclerView.Adapter<PhotoAdpter.MyViewHolder> {

    String moviesList[];
    Activity activity;
    public PhotoAdpter(String[]  moviesList,Activity ac) {
        this.moviesList = moviesList;
        this.activity=ac;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.potolistadpter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // If the path does not exist, File.lastModified() returns 0, so the caption shows the
        // start of the epoch in the device's time zone.
        String imagepath =moviesList[position];

    Glide.with(activity)
                .load(Uri.fromFile(new File(imagepath)).toString())
                .centerCrop()

                .placeholder(R.drawable.lodingim)
                .into(holder.setImageView);
        // The two leading spaces in the caption are kept as part of the text.
        holder.settime_andd_ate.setText("  "+lastmodifardate(new File(imagepath).lastModified()));

    }

    @Override
    public int getItemCount() {
        return moviesList.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView settime_andd_ate;
        ImageView setImageView;

        public MyViewHolder(View view) {
            super(view);
            settime_andd_ate = (TextView)view.findViewById(R.id.textView1);
            setImageView = (ImageView)view.findViewById(R.id.piclayout);

        }
    }
    /**
     * The pattern uses HH, which is the 24-hour clock, so 14:05 and 02:05 give different text.
     */
    private String lastmodifardate(long milliSec)
    {
        // The formatter uses the device's default locale and time zone, and the pattern puts three
        // spaces between the date and the time; the Calendar only turns the milliseconds into a
        // Date.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy   HH:mm");
        Calendar calendar = Calendar.getInstance();
        long milliSeconds = milliSec;
        calendar.setTimeInMillis(milliSeconds);
        System.out.println(formatter.format(calendar.getTime()));
        return  formatter.format(calendar.getTime());
    }
}
