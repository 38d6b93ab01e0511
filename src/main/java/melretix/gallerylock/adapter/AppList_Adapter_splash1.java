/*
 * Shows a list of promoted apps, each with a name, an icon loaded from a URL by Glide and a
 * blinking tag image. The three lists passed in are read at the same position. The row count comes
 * from the links list, so the name and icon lists must hold at least as many entries. Tapping a
 * row opens its link with ACTION_VIEW, and a toast appears when no installed app can handle it.
 */
package melretix.gallerylock.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder> {
    private static LayoutInflater inflater = null;
    Context context;
    int width;

    ArrayList<String> dLink = new ArrayList<String>();
    ArrayList<String> dName = new ArrayList<String>();
    ArrayList<String> dIcon = new ArrayList<String>();
    SparseBooleanArray mSparseBooleanArray;

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView txtname;
        public ImageView imgIcon,tag_image;
        public int position = getAdapterPosition();

        public MyViewHolder(View view)
        {
            super(view);

            imgIcon = (ImageView) view.findViewById(R.id.imglogo);
            txtname = (TextView)view.findViewById(R.id.txtname);
            tag_image = (ImageView)view.findViewById(R.id.tag_image);

        }
    }
    public AppList_Adapter_splash1(Context dCon, ArrayList<String> dLinkUrl, ArrayList<String> dIcon, ArrayList<String> dName) {

        context = dCon;
        dLink = dLinkUrl;
        this.dName= dName;
        this.dIcon = dIcon;
        mSparseBooleanArray = new SparseBooleanArray(dLink.size());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_appstore_splash, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        holder.txtname.setText(dName.get(position));

        // The blink animation is loaded and started again on every bind, so a recycled row
        // restarts its tag animation.
        Animation animBlink = AnimationUtils.loadAnimation(context, R.anim.blink);
        holder.tag_image.startAnimation(animBlink);
        holder.txtname.setSelected(true);
        // Shows the launcher icon while the URL loads, then cross-fades to the loaded image.
        Glide.with(context).load(dIcon.get(position)).placeholder(R.mipmap.ic_launcher).crossFade().into(holder.imgIcon);

        View itemView=holder.itemView;

        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // The link is read and parsed for the bound position only when the row is tapped.
                Uri uri = Uri.parse(dLink.get(position));
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(myAppLinkToMarket);

                } catch (ActivityNotFoundException e)
                {
                    // Reached when no installed activity can handle the link.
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
}
