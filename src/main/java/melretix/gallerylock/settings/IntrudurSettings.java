/*
 * Builds the intruder settings list: a RecyclerView of five fixed Movie rows, one of which shows
 * how many wrong attempts are allowed. That count is stored through Saveboolean as an index into
 * the maptype labels. onCreate prepares the labels before the adapter, because the third row reads
 * them, and then listens for item taps. The third row opens a chooser that saves the picked index
 * and rebuilds the list, and the fifth row opens HowtoWork after a short delay. The static
 * instance field serves both as the adapter's activity and as the way back to the UI thread from
 * the timer.
 */
package melretix.gallerylock.settings;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.activity.HowtoWork;
import melretix.gallerylock.adapter.AdpterIntruder;
import melretix.gallerylock.model.Movie;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class IntrudurSettings extends AppCompatActivity {

    View includedLayout;

    private RelativeLayout ll;
    /**
     * Ten labels, one per allowed count: index i reads as i+1 followed by the Times string, except
     * index 0, which uses the singular Time string.
     */
    CharSequence[] maptype;


    private RecyclerView recyclerView;
    private AdpterIntruder mAdapter;
    private List<Movie> movieList;
    RelativeLayout nativeaddlayout;
    /**
     * Latest created instance; set before super.onCreate, so it is non-null by the time the
     * adapter and the timer use it.
     */
    public static IntrudurSettings intrudurSettings;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        intrudurSettings = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intrudur_settings);
        KillAllActivity.kill_activity(intrudurSettings);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        String Time = getResources().getString(R.string.Time);
        String Times = getResources().getString(R.string.Times);
        // maptype must exist before Setadpter runs, since that method indexes it with the saved
        // value.
        maptype = new CharSequence[]{"1 " + Time, "2 " + Times, "3 " + Times, "4 " + Times, "5 " + Times, "6 " + Times, "7 " + Times, "8 " + Times, "9 " + Times, "10 " + Times};
        actiobar();
        Setadpter();
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the order in which rows are added in Setadpter: 2 is the
                // attempt-count row and 4 is the how-it-works row; taps on other rows do nothing.
                if (position == 2) {
                    Incorrectpoup();
                } else if (position == 4) {
                    // The launch is delayed 50 ms on a Timer thread, so it is posted back with
                    // runOnUiThread before the activity is started.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            intrudurSettings.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent=new Intent(IntrudurSettings.this, HowtoWork.class);
                                    startActivity(intent);
                                    // overridePendingTransition comes right after startActivity,
                                    // so the push-down animations apply to this transition.
                                    intrudurSettings.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                }
                            });
                        }
                    }, 50);

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }

    private void Setadpter() {
        // A fresh list and adapter are made on each call, so calling it again after a save redraws
        // every row with the new count.
        movieList = new ArrayList<>();
        movieList.add(new Movie("Intruder Selfe", "Intruder detector is turned ON"));
        movieList.add(new Movie("" + getResources().getString(R.string.induderselfr), getResources().getString(R.string.unlocking_wrong)));
        // The saved value is used directly as an index into maptype, so it must lie in 0..9; the
        // chooser only ever saves positions in that range. A saved 2, for example, shows "3 "
        // followed by the Times string.
        movieList.add(new Movie(getResources().getString(R.string.Times_Settings), "" + maptype[Saveboolean.get_incorrectpass(getApplicationContext())]));
        movieList.add(new Movie(getResources().getString(R.string.Sound), getResources().getString(R.string.When_takes_auto_photo)));
        movieList.add(new Movie(getResources().getString(R.string.How_it_work), ""));
        // The adapter receives the static instance, which refers to this activity once its
        // onCreate has run.
        mAdapter = new AdpterIntruder(movieList, IntrudurSettings.intrudurSettings);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

    }

    private void Incorrectpoup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.wrongAttempr));
        // The chooser lists the same maptype labels, so the tapped position is exactly the index
        // that is saved and later read back in Setadpter.
        builder.setItems(maptype, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The value is saved before the list is rebuilt, so Setadpter reads the new value.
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

    @RequiresApi(api = 21)
    private void actiobar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.settingicon);
        String short_name = getResources().getString(R.string.action_settings);
        // Over 12 characters, the title keeps its first 9 plus an ellipsis; 12 or fewer are shown
        // whole.
        if (short_name.length() > 12)
            short_name = short_name.substring(0, 9) + "...";
        textView.setText(short_name);
        // This call clears every other display option, which is why home and up are re-enabled
        // just after it.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();
            // Clearing the translucent flag and enabling system bar backgrounds lets the window
            // draw the status bar in the colour set next.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }
    }


}
