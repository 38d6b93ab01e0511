/*
 * Shows the intruder-detection settings as a RecyclerView of Movie rows, each with a title and a
 * subtitle. Row 2 opens a dialog for the number of wrong attempts. The chosen index is saved with
 * Saveboolean.save_incorrectpass and the list is rebuilt so its subtitle shows the new value. Row
 * 4 opens HowtoWork after a 50 ms timer, switching back to the UI thread first. The label array
 * maptype is shared by the list and the dialog, so it must exist before the adapter is built.
 */
package independenceday.photovideolock.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HowtoWork;
import independenceday.photovideolock.adapter.AdpterIntruder;
import independenceday.photovideolock.model.Movie;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class IntrudurSettings extends AppCompatActivity {
    /**
     * Attempt labels: index i reads "(i+1) Times", and index 0 uses the singular "Time" string.
     * The index is also the value that gets saved.
     */
    CharSequence[] maptype;
    public static IntrudurSettings intrudurSettings;
    private List<Movie> movieList;
    private RecyclerView recyclerView;
    private AdpterIntruder mAdapter;
    RelativeLayout nativeaddlayout;
    View includedLayout;
    private RelativeLayout ll;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        intrudurSettings = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intrudur_settings);
        KillAllActivity.kill_activity(intrudurSettings);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        String time = getResources().getString(R.string.Time);
        String times = getResources().getString(R.string.Times);
        // Exactly ten labels, indexes 0 to 9. Setadpter indexes this array with the saved value,
        // so that value must stay within 0 to 9.
        maptype = new CharSequence[]{"1 " + time, "2 " + times, "3 " + times, "4 " + times, "5 " + times, "6 " + times, "7 " + times, "8 " + times, "9 " + times, "10 " + times};
        actiobar();
        Setadpter();
        // Click positions follow the row order in Setadpter: 2 is the times setting and 4 is "How
        // it work". Taps on other rows do nothing in this listener.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int posi) {
                        if (posi == 2) {
                            Incorrectpoup();
                        } else if (posi == 4) {

                            // Timer runs its task on a background thread, so startActivity is
                            // posted back with runOnUiThread. Each tap creates a new Timer.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {

                                @Override
                                public void run() {
                                    timer.cancel();
                                    intrudurSettings.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(IntrudurSettings.this, HowtoWork.class));
                                            // Called right after startActivity so the push-down
                                            // animations apply to this transition.
                                            intrudurSettings.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                        }
                                    });
                                }
                            }, 50L);


                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));

    }

    /**
     * Builds a new list and a new adapter on every call. It runs once from onCreate and again
     * after each dialog choice, so row 2 always shows the saved count.
     */
    private void Setadpter() {
        movieList = new ArrayList<>();
        movieList.add(new Movie("Intruder Selfe", "Intruder detector is turned ON"));
        movieList.add(new Movie("" + getResources().getString(R.string.induderselfr), getResources().getString(R.string.unlocking_wrong)));
        // The saved value selects the label directly. A saved 2 shows maptype[2], "3 Times".
        movieList.add(new Movie(getResources().getString(R.string.Times_Settings), "" + maptype[Saveboolean.get_incorrectpass(getApplicationContext())]));
        movieList.add(new Movie(getResources().getString(R.string.Sound), getResources().getString(R.string.When_takes_auto_photo)));
        movieList.add(new Movie(getResources().getString(R.string.How_it_work), ""));
        mAdapter = new AdpterIntruder(movieList, intrudurSettings);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    private void Incorrectpoup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.wrongAttempr));
        // The tapped index is saved as it is, so the stored value is the number of attempts minus
        // one. Picking "5 Times" saves 4, and Setadpter then redraws the list with that label.
        builder.setItems(maptype, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                Saveboolean.save_incorrectpass(getApplicationContext(), item);
                Setadpter();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Same toolbar setup as the account screen, with the settings icon and the action_settings
     * title, cut to 12 characters in the same way.
     */
    @RequiresApi(api = 21)
    private void actiobar() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, (ViewGroup) null);
        TextView titleView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView iconView = (ImageView) customNav.findViewById(R.id.imageView2);
        iconView.setImageResource(R.drawable.settingicon);
        String title = this.getResources().getString(R.string.action_settings);
        if (title.length() > 12) {
            title = title.substring(0, 9) + "...";
        }

        titleView.setText(title);
        this.getSupportActionBar().setDisplayOptions(16);
        this.getSupportActionBar().setCustomView(customNav);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }

    }
}
