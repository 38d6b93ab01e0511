/*
 * Binds app rows to a RecyclerView, each with its name in an asset font, its icon from
 * PackageManager and a lock switch. The switch is checked when the package is in the static
 * lockedapp list, which is loaded from DataBaseAdapter. Turning a switch on inserts the app into
 * DataBaseAdapter with 1 and sets status 2 in DataBaseUnlockapp1. Turning it off inserts with 2,
 * sets status 1, then removes the app from DataBaseAdapter; Settings goes through a confirmation
 * dialog first. After a click, updatelokedapplist reloads lockedapp, so later binds show the new
 * state.
 */
package melretix.gallerylock.unlock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.Installapplication;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.model.UnlockAppData;

import java.util.ArrayList;

public class Recycler_Unlockedapp_Adapter extends
		RecyclerView.Adapter<View_Holder_Unlockedapp> {
	boolean buttonclick = true;
	RecyclerView recycle;
	Context context;
	DataBaseAdapter db;
	DataBaseUnlockapp1 dataBaseUnlockapp;
	ImageView iconinfo ;
	TextView infotext;
	Typeface tf_regular;
	View v;
	private boolean poup = true;

	/**
	 * Static, so every instance and updatelokedapplist share one list; each reload replaces it
	 * rather than editing it.
	 */
	public static ArrayList<String> lockedapp;

	ArrayList<UnlockAppData> list = new ArrayList<>();

	public Recycler_Unlockedapp_Adapter(ArrayList<UnlockAppData> arrlist,
									  Context context, RecyclerView recyclerView) {

		this.list = arrlist;
		this.context = context;
		this.recycle = recyclerView;
		db = new DataBaseAdapter(context);
        dataBaseUnlockapp = new DataBaseUnlockapp1(context);
		lockedapp = new ArrayList<>();

		lockedapp = db.getAllLockappPakge();
	}
	 /**
	  * Overwritten on every bind, so click handlers read list.get(position) instead of this field.
	  */
	 UnlockAppData lockedAppData;

	@Override
	public View_Holder_Unlockedapp onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		// Only the most recently inflated row is kept in v.
		v = LayoutInflater.from(viewGroup.getContext()).inflate(
				R.layout.applicationlist_item, viewGroup, false);

		return new View_Holder_Unlockedapp(v);

	}

	// binds the app name, icon and lock state to the row
	@Override
	public void onBindViewHolder(View_Holder_Unlockedapp holder, final int position) {
		lockedAppData = list.get(position);
		// The font is loaded from assets again on every bind.
		tf_regular = Typeface.createFromAsset(context.getAssets(),
				"fonts/aqa.otf");

		holder.title.setText(lockedAppData.getName());
		holder.title.setTypeface(tf_regular);

		// A missing package only skips the icon; the switch is still bound below.
		try {
			// "Incoming Call" uses a bundled drawable, since its icon is not looked up by package;
			// "Package installer" also gets its title replaced by a string resource.
			if (lockedAppData.getName().equalsIgnoreCase("Incoming Call")){
				holder.appicon.setImageDrawable(context.getResources().getDrawable(R.drawable.incomingcall));
			}
			else if (lockedAppData.getName().equalsIgnoreCase("Package installer")){
				holder.title.setText(context.getResources().getString(R.string.install_uninstall));
				holder.appicon.setImageDrawable(context.getPackageManager().getApplicationIcon(lockedAppData.getA_pakagename()));
			}
			else {

				holder.appicon.setImageDrawable(context.getPackageManager().getApplicationIcon(lockedAppData.getA_pakagename()));
			}
		} catch (PackageManager.NameNotFoundException e) {
			holder.appicon.setImageDrawable(null);
		}
			// Set on every bind because recycled holders keep the previous row's switch state.
			if (isloked(lockedAppData.getA_pakagename()))
				holder.checkbox.setChecked(true);
			else
				holder.checkbox.setChecked(false);

			// The listener captures the position from bind time; the check below skips clicks if
			// the list has since shrunk below it.
			holder.checkbox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (position < list.size()) {
						// is the switch checked?
						if (((CompoundButton) v).isChecked()) {
							((CompoundButton) v).setChecked(true);

							// Locking: DataBaseAdapter gets flag 1 and this table gets status 2,
							// the reverse of the unlock branch.
							UnlockAppData lockedAppData1 = list.get(position);

							db.insertApp(lockedAppData1.getName(), lockedAppData1.getA_pakagename(),1);

							dataBaseUnlockapp.update_lock_unlock_app(lockedAppData1.getName(), lockedAppData1.getA_pakagename(),2);

						} else {
							// Only "Settings", matched ignoring case, needs confirmation before it
							// is unlocked.
							if (list.get(position).getName().equalsIgnoreCase("Settings")){

								Setting_alert(position,holder.checkbox);
							}
							else {

								UnlockAppData lockedAppData1 = list.get(position);
								db.insertApp(lockedAppData1.getName(), lockedAppData1.getA_pakagename(),2);

								dataBaseUnlockapp.update_lock_unlock_app(lockedAppData1.getName(), lockedAppData1.getA_pakagename(),1);
								db.remove(lockedAppData1.getA_pakagename());
								((CompoundButton) v).setChecked(false);

							}

						}
						// Runs right after the click, even while the Settings dialog is still
						// open; its Unlock button reloads again afterward.
						updatelokedapplist(context);
					}
				}
			});


	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public void onAttachedToRecyclerView(RecyclerView recycleView) {
		super.onAttachedToRecyclerView(recycleView);
	}


	/**
	 * While poup is true, the switch is forced back on and a non-cancelable dialog is shown on
	 * UnlockedApplication.unlockedApplication. Lock only clears
	 * Installapplication.settinglock_unlock; Unlock performs the normal unlock writes and unchecks
	 * the switch. poup belongs to each adapter instance, so a new adapter asks again.
	 */
	private void Setting_alert(final int position, final SwitchCompat btn) {

		try{
			// Once the user picks Unlock, poup stays false and later Settings switches in this
			// adapter unlock without the dialog.
			if (poup){
				btn.setChecked(true);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						UnlockedApplication.unlockedApplication);
				builder.setMessage(R.string.settings_lock_info)
						.setCancelable(false)
						.setPositiveButton("Lock", new DialogInterface.OnClickListener() {
							// Lock leaves both databases untouched, so the Settings row stays
							// locked and its switch stays on.
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								Installapplication.settinglock_unlock = false;
							}
						})
						.setNegativeButton("Unlock", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								poup= false;
								Installapplication.settinglock_unlock = false;
								UnlockAppData lockedAppData1 = list.get(position);
								db.insertApp(lockedAppData1.getName(), lockedAppData1.getA_pakagename(),2);
								dataBaseUnlockapp.update_lock_unlock_app(lockedAppData1.getName(), lockedAppData1.getA_pakagename(),1);
								db.remove(lockedAppData1.getA_pakagename());
								btn.setChecked(false);
								updatelokedapplist(context);

							}
						});

				AlertDialog alert = builder.create();
				alert.setTitle("Notification");
				alert.show();
			}
			else {
				// The click already unchecked the switch, so only the database writes remain.
				UnlockAppData lockedAppData1 = list.get(position);
				db.insertApp(lockedAppData1.getName(), lockedAppData1.getA_pakagename(),2);
				dataBaseUnlockapp.update_lock_unlock_app(lockedAppData1.getName(), lockedAppData1.getA_pakagename(),1);
				db.remove(lockedAppData1.getA_pakagename());
			}

		}catch (Exception e){
			// Any exception is printed and dropped; the switch keeps whatever state it had at that
			// point.
			System.out.println("e"+e);
		}

	}


	/**
	 * A linear search of lockedapp by package name.
	 */
	private boolean isloked(String paString) {
		if (lockedapp.contains(paString))
			return true;
		else
			return false;

	}



	/**
	 * Works out the row from the clicked view, removes that package from this table and inserts it
	 * into DataBaseAdapter with 1; clicks without a position do nothing.
	 */
	class MyOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int itemPosition = recycle.getChildPosition(v);

			if (itemPosition != RecyclerView.NO_POSITION) {
				UnlockAppData lockedAppData1 = list.get(itemPosition);
				dataBaseUnlockapp.remove(lockedAppData1.getA_pakagename());
				db.insertApp(lockedAppData1.getName(), lockedAppData1.getA_pakagename(),1);
			}

		}
	}



	/**
	 * Static so it can run without an adapter instance; it does not notify the adapter, so
	 * switches only change on the next bind.
	 */
	public static void updatelokedapplist(Context con) {
		System.out.println("settotoototafsar");
		DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(con);
		lockedapp = new ArrayList<>();
		lockedapp = dataBaseAdapter.getAllLockappPakge();

	}

}
