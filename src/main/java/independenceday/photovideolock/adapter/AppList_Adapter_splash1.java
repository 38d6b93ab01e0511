/*
 * Shows promoted apps from three parallel lists that are read by the same index: names, icon URLs
 * and links. The item count comes from dLink, so dName and dIcon must be at least as long. Glide
 * loads each icon with the launcher icon as placeholder and a cross-fade, and tapping a row opens
 * its link with ACTION_VIEW; if no app can handle the link, a toast appears instead.
 */
package independenceday.photovideolock.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import independenceday.photovideolock.R;

import java.util.ArrayList;

public class AppList_Adapter_splash1 extends
        RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder> {


    private static LayoutInflater inflater = null;
    int width;
    ArrayList<String> dLink = new ArrayList<>();
    ArrayList<String> dName = new ArrayList<>();
    ArrayList<String> dIcon = new ArrayList<>();
    private Context context;
    SparseBooleanArray mSparseBooleanArray;

    public AppList_Adapter_splash1(Context dCon, ArrayList<String> dLinkUrl,
                                   ArrayList<String> dIcon, ArrayList<String> dName) {
        context = dCon;
        dLink = dLinkUrl;
        this.dName = dName;
        this.dIcon = dIcon;
        // Sized to the number of links.
        mSparseBooleanArray = new SparseBooleanArray(dLink.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_appstore_splash, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtname.setText(dName.get(position));
        // Selecting the TextView lets a marquee-ellipsized name in the layout scroll.
        holder.txtname.setSelected(true);
        Glide.with(context).
                load(dIcon.get(position))
                .placeholder(R.mipmap.ic_launcher)
                .crossFade()
                .into(holder.imgIcon);
        View itemView = holder.itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is chosen by the position captured at bind time and parsed as given;
                // ActivityNotFoundException is the only failure caught.
                Uri uri = Uri.parse(dLink.get(position));
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

                }

            }
        });
        System.gc();
    }

    @Override
    public int getItemCount() {
        return dLink.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgIcon;
        public TextView txtname;
        public int position = getAdapterPosition();

        public MyViewHolder(View view) {
            super(view);
            imgIcon = (ImageView) view.findViewById(R.id.imglogo);
            txtname = (TextView) view.findViewById(R.id.txtname);
        }
    }

}
