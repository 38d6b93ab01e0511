/*
 * Shows a list of language names and, when a row is tapped, asks the user to confirm a restart
 * before switching the app's language. Each row's title comes from the FeddProperties list passed
 * in. The row whose position equals the stored language position shows both marker images. The
 * tapped position is saved through Saveboolean and also picks a code from the versions array, so
 * the data list and that array must have the same order and length. Confirming relaunches the
 * app's launch activity and finishes the current one.
 */
package independenceday.photovideolock.launguage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.settings.Saveboolean;

import java.util.ArrayList;

public class CardViewDataAdapter extends RecyclerView.Adapter<CardViewDataAdapter.ViewHolder> {
    /**
     * Language codes indexed by row position. The first entry is copied from
     * LanguageList.systamlanguage when the adapter object is built, so a later change to that
     * static field does not reach this array.
     */
    final String[] versions = { LanguageList.systamlanguage, "en", "de", "es","fr","pt","ru","it","in","hi","ar","ko","zh","ja"};
    private ArrayList<FeddProperties> dataSet;
    private Activity activity;
    Typeface tf_regular;


    // This is the subclass ViewHolder class
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvVersionName;
        public FeddProperties feed;
        ImageView languagemarke;
        ImageView selectlanguage;
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tvVersionName = (TextView) itemLayoutView.findViewById(R.id.counteryname);
            languagemarke = (ImageView) itemLayoutView.findViewById(R.id.lanmark);
            selectlanguage = (ImageView) itemLayoutView.findViewById(R.id.selectlanguage);
            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's feed is set in onBindViewHolder, so the row position is found
                    // by searching dataSet for it. For example, tapping the third row (German)
                    // gives 2, which later selects "de".
                    int position =dataSet.indexOf(feed);
                    RestartAppDilog(position, dataSet.get(position).getTitle());

                }
            });
        }
    }


    public CardViewDataAdapter(ArrayList<FeddProperties> os_versions, Activity activity) {
        this.activity = activity;
        this.dataSet = os_versions;
        // The font is loaded once per adapter and reused for every bound row.
        tf_regular = Typeface.createFromAsset(activity.getAssets(), "fonts/aqa.otf");
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.languageadpter, null);

        // create ViewHolder
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;

    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData
        FeddProperties fp = dataSet.get(position);
        viewHolder.tvVersionName.setText(fp.getTitle());
        viewHolder.tvVersionName.setTypeface(tf_regular);
        // Visibility is set in both branches because holders are recycled; a reused row would
        // otherwise keep the markers of an earlier selected row.
        if (Saveboolean.get_lan_possition(activity) == position) {
            viewHolder.selectlanguage.setVisibility(View.VISIBLE);
            viewHolder.languagemarke.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectlanguage.setVisibility(View.INVISIBLE);
            viewHolder.languagemarke.setVisibility(View.INVISIBLE);
        }

        // Stored so the click listener can look up this row's item.
        viewHolder.feed=fp;

    }

    // Return the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Only the positive button saves the
     * choice and restarts; cancel leaves every setting as it was.
     */
    private void RestartAppDilog(final int po, final String Nmae) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(R.string.language_Notice)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.Restart), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Runs in this order: close the tracked activities, save the position and
                        // display name, then apply the language code and relaunch. The values are
                        // stored before Change_language_app finishes the activity.
                        KillAllActivity.chake_and_kill_activity();
                        Saveboolean.savelan_possition(activity, po);
                        Saveboolean.SaveFullLanguageName(activity, "" + Nmae);
                        // The position doubles as the index into the code array, e.g. position 3
                        // gives "es".
                        Change_language_app(versions[po]);
                    }

                });

        builder1.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }


        });
        AlertDialog alert11 = builder1.create();
        alert11.setTitle(R.string.language_title);
        alert11.show();
    }

    /**
     * Stores the language code, then starts the package's launch intent with CLEAR_TOP and
     * finishes this activity so it does not stay on the back stack.
     */
    @SuppressLint("WrongConstant")
    private void Change_language_app(String lan) {

        Saveboolean.Language(activity, lan);
        Intent i = activity.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);

        activity.finish();

    }

}
