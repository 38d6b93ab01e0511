/*
 * Lists image files from an array of paths, each row a center-cropped Glide thumbnail with the
 * file's last-modified time under it.
 */
package melretix.gallerylock.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PhotoAdpter extends RecyclerView.Adapter<PhotoAdpter.MyViewHolder> {
    String moviesList[];
    Activity activity;

    /**
     * The array is kept by reference, and its length is the item count.
     */
    public PhotoAdpter(String m[], Activity ac) {
        moviesList = m;
        activity = ac;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.potolistadpter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String imagepath = moviesList[position];
        Glide.with(activity)
                .load(Uri.fromFile(new File(imagepath)).toString())
                .centerCrop()
                .placeholder(R.drawable.lodingim)
                .into(holder.setImageView);
        // File.lastModified() returns 0 for a missing file, which prints as the epoch start in the
        // device time zone; two spaces are put before the date.
        holder.settime_andd_ate.setText("  " + lastmodifardate(new File(imagepath).lastModified()));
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
            settime_andd_ate = (TextView) view.findViewById(R.id.textView1);
            setImageView = (ImageView) view.findViewById(R.id.piclayout);

        }
    }

    /**
     * Formats a millisecond time as day/month/year, three spaces, then hours and minutes, printing
     * it once and returning it.
     */
    private String lastmodifardate(long miLISEC) {
        // "HH" is a 24-hour clock, so 09:30 and 21:30 print differently; a new
        // formatter is made on every call.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy   HH:mm");
        long milliSeconds = miLISEC;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        System.out.println(formatter.format(calendar.getTime()));
        return formatter.format(calendar.getTime());
    }


}
