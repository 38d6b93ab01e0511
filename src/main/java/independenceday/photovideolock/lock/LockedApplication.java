/*
 * Lists the apps stored as locked in a RecyclerView, with wave swipe-to-refresh and a search bar.
 * onCreate loads the full list from DataBaseAdapter and builds a Recycler_View_Adapter that shares
 * this screen's empty-state icon and text, so either side can show them when nothing is left.
 * Searching goes through SerchListView. serchlist_loakapp then rebuilds the adapter from either
 * the full stored list or a prefix-filtered one. The static lockedApplication holds the latest
 * instance, so the adapter can open dialogs with an Activity context.
 */
package independenceday.photovideolock.lock;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.SerchListView;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.model.LockedAppData;

import java.util.ArrayList;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

public class LockedApplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
	/**
	 * Assigned in onCreate; Recycler_View_Adapter builds its Settings confirmation dialog on this
	 * instance because it only holds the application context itself.
	 */
	public static LockedApplication lockedApplication;
	DataBaseAdapter dataBaseAdapter;
	/**
	 * Replaced with a fresh database list by onCreate, getFilterList and serchlist_loakapp; the
	 * adapter built from it removes rows from the same object.
	 */
	public ArrayList<LockedAppData> lockedapp;
	SerchListView serchListView;
	LinearLayout layout;
	EditText sertext;
	TextView textinco;
	ImageView iconinfo;
	Recycler_View_Adapter adapter;
	private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;
	/**
	 * Result of the latest getFilterList call; serchlist_loakapp reads its size to decide the
	 * empty state, so it must be filled first.
	 */
	ArrayList<LockedAppData> aaList;

	ImageView cleartext, backserch;
	String noappsareloked ;

	@Override
	@SuppressLint("WrongConstant")
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockapp);
		// Set before the adapter exists, so the adapter's Settings dialog always finds an Activity
		// to attach to.
		lockedApplication=this;
		noappsareloked=getResources().getString(R.string.N0_Apps_R_Loked);

		// Both helpers look up views, so they must run after setContentView.
		initView();
		actiobar();
		dataBaseAdapter = new DataBaseAdapter(LockedApplication.this.getApplicationContext());
		// This empty list is replaced at once by the database result on the next line.
		lockedapp = new ArrayList<>();
		lockedapp = dataBaseAdapter.getAllLockedapp();

		textinco = (TextView) findViewById(R.id.infotextlock);
		iconinfo = (ImageView) findViewById(R.id.iconlockunlok);
		iconinfo.setVisibility(View.INVISIBLE);
		textinco.setVisibility(View.INVISIBLE);
		layout = (LinearLayout) findViewById(R.id.linearLayout_search);
		serchListView = new SerchListView(this);
		backserch = (ImageView) findViewById(R.id.image_search_back);
		sertext = (EditText) findViewById(R.id.editText1);
		cleartext = (ImageView) findViewById(R.id.clearSearch);

		// The empty-state views start invisible and are shown only when no app is locked; the
		// adapter shows them again later if its last row is removed.
		if (lockedapp.size() == 0) {
			iconinfo.setVisibility(View.VISIBLE);
			textinco.setVisibility(View.VISIBLE);
			iconinfo.setImageResource(R.drawable.lockedappicon);
			textinco.setText(noappsareloked);

		}

		RecyclerView recycle = (RecyclerView)findViewById(R.id.recyclerview);
		adapter = new Recycler_View_Adapter(lockedapp, getApplication(),recycle, iconinfo, textinco);
		recycle.setAdapter(adapter);
		recycle.setLayoutManager(new LinearLayoutManager(this));
		RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
		// Added rows animate for 1000 ms and removed rows for 300 ms; serchlist_loakapp repeats
		// these values each time it rebuilds the list.
		itemAnimator.setAddDuration(1000L);
		itemAnimator.setRemoveDuration(300L);
		recycle.setItemAnimator(itemAnimator);

	}

	private void initView() {
		mWaveSwipeRefreshLayout = (WaveSwipeRefreshLayout) findViewById(R.id.main_swipe);
		mWaveSwipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
		// This activity receives the pull-to-refresh callback in onRefresh.
		mWaveSwipeRefreshLayout.setOnRefreshListener(this);
		mWaveSwipeRefreshLayout.setWaveColor(getResources().getColor(R.color.primary));
	}


	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}


	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The home/up item and the toolbar navigation listener both end in onBackPressed.
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.serchview:
				// show the keyboard once the search bar animation has started
				new Handler().postDelayed(new Runnable() {
					public void run() {
						@SuppressLint("WrongConstant") InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
						// Forces the soft keyboard on, then focuses the search field so typed text
						// lands there.
						imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
						sertext.requestFocus();
					}
				}, 400);


				// Hands the search bar views and the "LOCKEDAPP" tag to SerchListView.
				serchListView.serchanimation(layout, backserch, sertext, cleartext, "LOCKEDAPP");
				break;

		}
		// Every item is reported handled, so the superclass never sees any selection.
		return true;
	}

	@Override
	public void onRefresh() {
		// Refreshing does not re-read the database; it only redraws the adapter's current list.
		refresh();
		System.out.println("dddcc");
	}

	private void refresh() {
		// After 3000 ms the current adapter redraws and the wave animation stops; the null check
		// covers a refresh before any adapter exists.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(adapter!=null)
					adapter.notifyDataSetChanged();
				mWaveSwipeRefreshLayout.setRefreshing(false);
			}
		}, 3000);
	}

	public ArrayList<LockedAppData> getFilterList(String s) {

		// Re-reads the database on every call, so filtering always runs on the full stored set
		// rather than on an earlier filtered result.
		lockedapp = dataBaseAdapter.getAllLockedapp();
		int len=lockedapp.size();
		aaList = new ArrayList<>();
		for (int i=0;i<len;i++){
			LockedAppData userNames = lockedapp.get(i);
			// Case-insensitive prefix match: with query "ca", "Camera" becomes "CAMERA" and starts
			// with "CA" so it is kept, while "My Camera" is dropped because only the start of the
			// name counts.
			String name = userNames.getName().toUpperCase();
			String ss = s.toUpperCase();
			System.out.println("S1="+name+" s "+ss);
			if (name.startsWith(ss)) {

				aaList.add(userNames);
			}
		}
		return aaList;
	}
	@SuppressLint("WrongConstant")
	public void serchlist_loakapp(String searchText) {
		// An empty query restores the full stored list; any other text goes through getFilterList.
		if (searchText.equalsIgnoreCase("")) {
			lockedapp = dataBaseAdapter.getAllLockedapp();
			RecyclerView recycle = (RecyclerView)findViewById(R.id.recyclerview);
			// A new adapter replaces the old one rather than updating it, and the field is
			// reassigned so refresh redraws the list actually on screen.
			adapter = new Recycler_View_Adapter(lockedapp, getApplication(),recycle, iconinfo, textinco);
			recycle.setAdapter(adapter);
			recycle.setLayoutManager(new LinearLayoutManager(this));
			RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
			itemAnimator.setAddDuration(1000L);
			itemAnimator.setRemoveDuration(300L);
			recycle.setItemAnimator(itemAnimator);
			if (lockedapp.size() == 0) {
				iconinfo.setVisibility(View.VISIBLE);
				textinco.setVisibility(View.VISIBLE);
				iconinfo.setImageResource(R.drawable.lockedappicon);
				textinco.setText(noappsareloked);
			} else {
				// With rows to show, the empty-state views are hidden; their image and text are
				// still reset so they are ready if the list empties.
				iconinfo.setVisibility(View.INVISIBLE);
				textinco.setVisibility(View.INVISIBLE);
				iconinfo.setImageResource(R.drawable.lockedappicon);
				textinco.setText(noappsareloked);

			}
		}

		else {
			RecyclerView recycle = (RecyclerView)findViewById(R.id.recyclerview);
			// getFilterList runs here as an argument and assigns aaList, which the size check
			// below depends on.
			adapter = new Recycler_View_Adapter(getFilterList(searchText), getApplication(),recycle, iconinfo, textinco);
			recycle.setAdapter(adapter);
			recycle.setLayoutManager(new LinearLayoutManager(this));
			RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
			itemAnimator.setAddDuration(1000L);
			itemAnimator.setRemoveDuration(300L);
			recycle.setItemAnimator(itemAnimator);
			if (aaList.size() == 0) {

				iconinfo.setVisibility(View.VISIBLE);
				textinco.setVisibility(View.VISIBLE);
				iconinfo.setImageResource(R.drawable.lockedappicon);
				textinco.setText(noappsareloked);

			}
			else{
				iconinfo.setVisibility(View.INVISIBLE);
				textinco.setVisibility(View.INVISIBLE);
				iconinfo.setImageResource(R.drawable.lockedappicon);
				textinco.setText(noappsareloked);
			}
		}

	}

	@SuppressLint("WrongConstant")
	@Override
	protected void onPause() {
		super.onPause();
		@SuppressLint("WrongConstant") InputMethodManager imm =
				(InputMethodManager)getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
		// Hides the keyboard whenever the screen leaves the foreground, using the search field's
		// window token.
		imm.hideSoftInputFromWindow(sertext.getWindowToken(), 0);
	}
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	private void actiobar() {

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		ActionBar actionBar = getSupportActionBar();
		LayoutInflater inflator = LayoutInflater.from(this);
		View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
		TextView title = (TextView) v.findViewById(R.id.screen_title);
		ImageView icon_top = (ImageView) v.findViewById(R.id.imageView2);
		icon_top.setImageResource(R.drawable.imageicon);
		String text=getResources().getString(R.string.Lapp);
		// Titles over 12 characters are cut to the first 9 plus "...", so a 15-character title
		// becomes 12 characters.
		if (text.length() > 12)
			text = "" + text.substring(0, 9) + "...";

		title.setText(text);
		// Only the inflated custom view shows as the bar's content, replacing the default title.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(v);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// For setStatusBarColor to take effect, translucent status must be cleared and system bar
		// background drawing enabled.
		if (Build.VERSION.SDK_INT > 19) {
			Window window = getWindow();
			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
