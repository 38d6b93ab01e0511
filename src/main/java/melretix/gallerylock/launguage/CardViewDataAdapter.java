/*
 * Shows the language choices as a list and switches the app language when a row is tapped.
 * LanguageList supplies one FeddProperties per display name, and onBindViewHolder fills each row
 * and marks the one at the saved position. A tap opens a confirm dialog; Restart saves the
 * position and name, passes the matching code from versions to Saveboolean.Language and relaunches
 * the app. Row positions index both dataSet and versions, so the two must keep the same length and
 * order.
 */
package melretix.gallerylock.launguage;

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

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.settings.Saveboolean;

import java.util.ArrayList;

public class CardViewDataAdapter extends RecyclerView.Adapter<CardViewDataAdapter.ViewHolder> {
    private ArrayList<FeddProperties> dataSet;
    private Activity activity;
    Typeface tf_regular;
    /**
     * Language codes in the same order as LanguageList's display names, so row 2 (the German
     * title) maps to "de". Entry 0 is copied from LanguageList.systamlanguage when the adapter is
     * built, so that field has to be filled before the adapter is created.
     */
    final String[] versions = {LanguageList.systamlanguage, "en", "de", "es", "fr", "pt", "ru", "it", "in", "hi", "ar", "ko", "zh", "ja"};


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvVersionName;
        /**
         * Item set by onBindViewHolder; the click listener finds the row's position from this
         * item, not from the holder.
         */
        public FeddProperties feed;
        ImageView languagemarke, selectlanguage;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tvVersionName = itemLayoutView.findViewById(R.id.counteryname);
            languagemarke = itemLayoutView.findViewById(R.id.lanmark);
            selectlanguage = itemLayoutView.findViewById(R.id.selectlanguage);
            itemLayoutView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // Looking feed up in dataSet gives the same index that picks the code from
                    // versions and is saved as the selected position.
                    int position = dataSet.indexOf(feed);
                    RestartAppDilog(position, dataSet.get(position).getTitle());

                }
            });


        }
    }

    public CardViewDataAdapter(ArrayList<FeddProperties> os_versions, Activity activity1) {
        this.dataSet = os_versions;
        this.activity = activity1;
        // The font is loaded from assets once here and then applied to every row title in
        // onBindViewHolder.
        this.tf_regular = Typeface.createFromAsset(activity.getAssets(), "fonts/aqa.otf");


    }


    @Override
    public CardViewDataAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.languageadpter, null);

        // create ViewHolder

        CardViewDataAdapter.ViewHolder viewHolder = new CardViewDataAdapter.ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        FeddProperties fp = dataSet.get(i);
        viewHolder.tvVersionName.setText(fp.getTitle());
        viewHolder.tvVersionName.setTypeface(this.tf_regular);
        // Only the row whose index equals the saved position shows both marks. Other rows use
        // INVISIBLE, so they keep their layout size, and recycled holders drop marks left from an
        // earlier binding.
        if (Saveboolean.get_lan_possition(activity) == i) {
            viewHolder.selectlanguage.setVisibility(View.VISIBLE);
            viewHolder.languagemarke.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectlanguage.setVisibility(View.INVISIBLE);
            viewHolder.languagemarke.setVisibility(View.INVISIBLE);
        }
        viewHolder.feed = fp;
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    /**
     * Asks the user to confirm a restart; po is the tapped row index and Nmae is its display
     * title. Only Restart changes anything, and setCancelable(false) stops back or an outside
     * touch from dismissing the dialog.
     */
    private void RestartAppDilog(final int po, final String Nmae) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.language_Notice)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.Restart), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Tracked activities are closed first, then the position and title are
                        // saved so the relaunched list marks the chosen row.
                        KillAllActivity.chake_and_kill_activity();
                        Saveboolean.savelan_possition(activity, po);
                        Saveboolean.SaveFullLanguageName(activity, "" + Nmae);
                        Change_language_app(versions[po]);

                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.setTitle(R.string.language_title);
        alert.show();
    }

    /**
     * Passes the code to Saveboolean.Language, then starts the app's own launch intent and
     * finishes this activity, so the app comes up again from its entry point.
     */
    @SuppressLint("WrongConstant")
    private void Change_language_app(String lan) {
        Saveboolean.Language(activity, lan);
        Intent i = activity.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        // CLEAR_TOP removes any activities above the launch activity if it is already in the task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        activity.finish();
    }
}
