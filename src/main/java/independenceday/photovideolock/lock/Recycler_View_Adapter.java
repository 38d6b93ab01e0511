/*
 * Shows locked apps as rows with a name, an icon and a switch that starts on; turning a switch off
 * unlocks that app. Unlocking sets the app's entry in DataBaseUnlockapp1 to 1, then removes the
 * row from the shared list with an animation, then deletes the package from DataBaseAdapter. The
 * Settings app first needs confirmation in a dialog. When the list becomes empty, the adapter
 * reveals the host screen's empty-state icon and text.
 */
package independenceday.photovideolock.lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.Installapplication;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.model.LockedAppData;
import independenceday.photovideolock.model.UnlockAppData;
import independenceday.photovideolock.unlock.DataBaseUnlockapp1;

import java.util.ArrayList;

public class Recycler_View_Adapter extends RecyclerView.Adapter<View_Lock_Holder>  {
	Context context;
	View v;
	LockedAppData lockedAppData;
	DataBaseUnlockapp1 dataBaseUnlockapp;
	DataBaseAdapter db;
	RecyclerView recycle;
	/**
	 * The caller's list object itself; remove() mutates it, so the caller sees the removals on
	 * that same object.
	 */
	ArrayList<LockedAppData> list;
	ImageView iconinfo;
	TextView infotext;
	String noappsareloked ;
	/**
	 * Cleared once the user confirms unlocking Settings, after which Setting_alert does nothing
	 * for this adapter; a new adapter, as built on each search, starts at true again.
	 */
	private boolean poup=true;

	public Recycler_View_Adapter(ArrayList<LockedAppData> list, Context applicationContext, RecyclerView recyclerView, ImageView iconinfo, TextView textinco) {
		this.list=list;
		this.context=applicationContext;
		this.recycle=recyclerView;
		db=new DataBaseAdapter(applicationContext);
		dataBaseUnlockapp=new DataBaseUnlockapp1(applicationContext);
		this.iconinfo=iconinfo;
		this.infotext=textinco;
		noappsareloked=applicationContext.getResources().getString(R.string.N0_Apps_R_Loked);

}

	@Override
	public View_Lock_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		v = LayoutInflater.from(parent.getContext()).inflate(R.layout.applicationlist_item, parent, false);
		View_Lock_Holder holder = new View_Lock_Holder(v);
		return holder;
	}

	@Override
	public void onBindViewHolder(final View_Lock_Holder holder, final int position) {
			// This field is overwritten on every bind, so the switch listener re-reads the list by
			// position instead of relying on it.
			lockedAppData = list.get(position);
		holder.title.setText(lockedAppData.getName());
			try {
				// Rows matched by name get special treatment: "Incoming Call" uses a bundled
				// drawable instead of a package icon, and "Package installer" shows the
				// install/uninstall label.
				if (lockedAppData.getName().equalsIgnoreCase("Incoming Call")) {
					holder.appicon.setImageDrawable(context.getResources().getDrawable(R.drawable.incomingcall));
				}else if (lockedAppData.getName().equalsIgnoreCase("Package installer")){
					holder.title.setText(context.getResources().getString(R.string.install_uninstall));
					holder.appicon.setImageDrawable(context.getPackageManager().getApplicationIcon(lockedAppData.getA_pakagename()));
				}else {
					// If the package is not installed this throws NameNotFoundException, and the
					// catch then skips only the icon; the switch setup below still runs.
					holder.appicon.setImageDrawable(context.getPackageManager().getApplicationIcon(lockedAppData.getA_pakagename()));
			}
			} catch (PackageManager.NameNotFoundException e) {

			}
				// Set before the new listener is attached; a listener left from an earlier bind
				// acts only when the switch turns off, so this call never unlocks anything.
				holder.checkbox.setChecked(true);
				holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
						final int current = holder.getAdapterPosition();
						// Skips rows that no longer have an adapter position, e.g. one just removed.
						if (current != RecyclerView.NO_POSITION && current < list.size()) {
							if (!isChecked) {
								final LockedAppData lockedAppData = list.get(current);
								// unlocking Settings needs a confirmation first
								if (lockedAppData.getName().equalsIgnoreCase("Settings")) {
									Setting_alert(current, holder.checkbox);
								} else {
									holder.checkbox.setChecked(false);
									// The unlock table is updated first, then the row is removed,
									// then the locked-app record is deleted.
									dataBaseUnlockapp.update_lock_unlock_app(lockedAppData.getName(), lockedAppData.getA_pakagename(), 1);
									remove(lockedAppData);
									db.remove(lockedAppData.getA_pakagename());
								}
							}
						}
					}
				});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}
	@SuppressLint("WrongConstant")
	public void remove(LockedAppData item) {
		// indexOf gives -1 when the item is not in the list; then only the redraw and empty-state
		// steps run.
		int position = list.indexOf(item);
		if (position != -1) {
			list.remove(position);
			notifyItemRemoved(position);
		}
		// A full redraw 1 s after the animated removal rebinds every row.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		},1000);
		// The last unlocked app reveals the host screen's empty-state icon and message.
		if(list.size()==0){
			iconinfo.setVisibility(View.VISIBLE);
			infotext.setVisibility(View.VISIBLE);
			iconinfo.setImageResource(R.drawable.lockedappicon);
			infotext.setText(noappsareloked);
		}

	}
	/**
	 * Copies name and package into a new unlock record; unlike the switch path, this inserts a
	 * record instead of setting an existing one to 1.
	 */
	private void addpakage_in_unlocklist(LockedAppData lockedAppData) {
		UnlockAppData unlockAppData = new UnlockAppData();
		unlockAppData.setName(lockedAppData.getName());
		unlockAppData.setA_pakagename(lockedAppData.getA_pakagename());
		dataBaseUnlockapp.Unlockapp_insertApp(unlockAppData);
	}

	private void Setting_alert(final int position, final SwitchCompat btn) {
		try {
			if (poup) {
				// The switch goes back on while the dialog is open, so it only turns off if
				// "Unlock" is chosen.
				btn.setChecked(true);
				// A dialog needs an Activity context, which comes from the static
				// LockedApplication instance because this adapter holds only the application
				// context.
				AlertDialog.Builder builder = new AlertDialog.Builder(LockedApplication.lockedApplication);
				builder.setMessage(R.string.settings_lock_info).setCancelable(false).setPositiveButton("Lock", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int id) {
						dialog.cancel();
						// Both buttons clear Installapplication.settinglock_unlock; only "Unlock"
						// changes the databases and the list.
						Installapplication.settinglock_unlock = false;
					}
				}).setNegativeButton("Unlock", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int id) {
						poup = false;
						Installapplication.settinglock_unlock = false;
						final LockedAppData lockedAppData = list.get(position);
						btn.setChecked(false);
						dataBaseUnlockapp.update_lock_unlock_app(lockedAppData.getName(), lockedAppData.getA_pakagename(), 1);
						remove(lockedAppData);
						db.remove(lockedAppData.getA_pakagename());
					}
				});
				AlertDialog alert = builder.create();
				alert.setTitle("Notification");
				alert.show();
			} }catch (Exception e){
			System.out.println("e"+e);
		}
	}

	class MyOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// getChildPosition returns -1 when the view is not a current child, and that case is
			// ignored.
			int itemPosition = recycle.getChildPosition(v);
			if(itemPosition!=-1) {
				System.out.println("d"+itemPosition);
				LockedAppData lockedAppData = list.get(itemPosition);
				addpakage_in_unlocklist(lockedAppData);
				db.remove(lockedAppData.getA_pakagename());
				remove(lockedAppData);
			}
		}
	}



}
