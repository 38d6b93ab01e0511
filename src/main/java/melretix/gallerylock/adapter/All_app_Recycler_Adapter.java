/*
 * Lists installed apps with a checkbox per row that locks or unlocks each one, optionally split
 * into titled sections. Locked package names are kept in the static list lockedapp. The
 * constructor loads it from DataBaseAdapter and updatelokedapplist reloads it after each change,
 * and each bind checks a row's box by looking its package up there. A checkbox click writes the
 * change to both DataBaseAdapter and DataBaseUnlockapp1. Unlocking "Settings" first asks for
 * confirmation in a dialog, and "Incoming Call" also sets the "INCOMINGALL" boolean.
 */
package melretix.gallerylock.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.Installapplication;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.model.Applications;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.unlock.DataBaseUnlockapp1;

import java.util.ArrayList;

public class All_app_Recycler_Adapter extends RecyclerView.Adapter<View_Holder> {

	ArrayList<Applications> list;
	Context context;
	Applications allapp;
	Typeface tf_regular;
	DataBaseAdapter dataBaseAdapter;
	DataBaseUnlockapp1 dataBaseUnlockapp;
	/**
	 * Static, so every adapter instance and every caller of updatelokedapplist share one list of
	 * locked package names.
	 */
	public static ArrayList<String> lockedapp;
	View v;
	RecyclerView recycle;
	/**
	 * When false, no section header rows are drawn.
	 */
	boolean dividetlist=true;
	
	public All_app_Recycler_Adapter(ArrayList<Applications> list, Context con,RecyclerView recycle,boolean dividetlist1) {
		super();
		this.list = list;
		context = con;
		this.recycle=recycle;
		this.dividetlist=dividetlist1;
		dataBaseAdapter = new DataBaseAdapter(context);
		dataBaseUnlockapp=new DataBaseUnlockapp1(con);
		lockedapp = new ArrayList<String>();
		lockedapp = dataBaseAdapter.getAllLockappPakge();
	}

	@Override
	public View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		v = LayoutInflater.from(parent.getContext()).inflate(R.layout.applicationlist_item, parent,false);
		View_Holder vh = new View_Holder(v); 
		return vh;
	}
	
   @SuppressLint("WrongConstant")
	@Override
	public void onBindViewHolder(final View_Holder holder, final int position) {
		allapp = list.get(position);
		
		// Whenever the static Installapplication.toplistsize is 6 it is lowered to 5, so with six
		// top entries the second header falls at position 5 and shows the gallery title.
		if(Installapplication.toplistsize==6){
			Installapplication.toplistsize--;
		}
              // section header rows are only used when the list is divided
              if ((position == 0||position==Installapplication.toplistsize||allapp.getA_pakagename().equalsIgnoreCase("SPACE"))&&dividetlist) {
            	// Header rows hide the app layout and show a text title. Position 0 gets the
            	// Advanced title and position 5 the gallery apps title; any other header, such as
            	// toplistsize when it is not 5 or a "SPACE" package row, gets the chat apps title.
            	if(position==0){  
            	holder.relativeLayout.setVisibility(View.GONE);
            	holder.textimage.setVisibility(View.VISIBLE);
            	holder.textimage.setText(context.getResources().getString(R.string.Advanced));
            	}else if(position==5){
            		holder.relativeLayout.setVisibility(View.GONE);
                	holder.textimage.setVisibility(View.VISIBLE);
                	holder.textimage.setText(context.getResources().getString(R.string.GalleryApps));
            	}else{
            		holder.relativeLayout.setVisibility(View.GONE);
                	holder.textimage.setVisibility(View.VISIBLE);
                	holder.textimage.setText(context.getResources().getString(R.string.chatapps));
            	}
              } else {
            	  // Ordinary app rows restore the layout that a recycled header holder may have
            	  // hidden.
            	  holder.relativeLayout.setVisibility(0);
            	  holder.textimage.setVisibility(View.INVISIBLE);
            	  holder.marzineimage.setVisibility(View.INVISIBLE);
              }
            
              
        
		// The font is loaded from assets on every bind.
		tf_regular = Typeface.createFromAsset(context.getAssets(),"fonts/aqa.otf");
		
		// getAppNameFromPakagename gives an empty title for a package that is not installed.
		holder.title.setText(getAppNameFromPakagename(allapp.getA_pakagename()));
		holder.title.setTypeface(tf_regular);
		
		// An uninstalled package throws NameNotFoundException, which leaves the row with its
		// recycled icon; the checkbox is still bound below.
		try {
			 // Entries matched by display name get their own title, and "Incoming Call" gets a
			 // bundled icon instead of a package icon.
			 if(allapp.getName().equalsIgnoreCase("Incoming Call")){	
				 holder.appicon.setImageDrawable(context.getResources().getDrawable(R.drawable.incomingcall));
				 holder.title.setText("Incoming Call");
			 }else if(allapp.getName().equalsIgnoreCase("Package installer")){
				 holder.title.setText(context.getResources().getString(R.string.install_uninstall));
				 holder.appicon.setImageDrawable(context.getPackageManager().getApplicationIcon(allapp.getA_pakagename()));
			 }else{
			 holder.appicon.setImageDrawable(context.getPackageManager().getApplicationIcon(allapp.getA_pakagename()));
			 holder.title.setText(getAppNameFromPakagename(allapp.getA_pakagename()));
			 }	
		} catch (PackageManager.NameNotFoundException e) {
		}
             // The box is set from the cached list, not by a database query.
             if (isloked(allapp.getA_pakagename())) {
		    	holder.checkbox.setChecked(true);
		      } else {
		    	holder.checkbox.setChecked(false);
		      }
           holder.checkbox.setOnClickListener(new View.OnClickListener() {
	       @Override
	       public void onClick(View v) {
	          final Applications applications = list.get(position);
	               // By the time the listener runs the box has already toggled, so isChecked is
	               // the new state. Checked locks the app by inserting it and writing status 2 to
	               // the unlock table; unchecked writes status 1 and removes it.
	               if (((CompoundButton)v).isChecked()) {
		          ((CompoundButton)v).setChecked(true);
		          dataBaseAdapter.insertApp(applications.getName(), applications.getA_pakagename(), 1);
		          dataBaseUnlockapp.update_lock_unlock_app(applications.getName(),applications.getA_pakagename(),2);
		          if(applications.getName().equalsIgnoreCase("Incoming Call")){
		        	  Saveboolean.savebooleandata(context, "INCOMINGALL", true);
		          }
		        } else {
		           // Unchecking "Settings" is undone at once and left to the dialog, so the row
		           // stays locked unless Unlock is chosen.
		           if (applications.getName().equalsIgnoreCase("Settings")) {
		        	  ((CompoundButton) v).setChecked(true);
		        	  Setting_alert(applications,v);
		        	}else{
		        		dataBaseUnlockapp.update_lock_unlock_app(applications.getName(),applications.getA_pakagename(),1);
		            ((CompoundButton) v).setChecked(false);
					dataBaseAdapter.remove(applications.getA_pakagename());
					if(applications.getName().equalsIgnoreCase("Incoming Call")){
						Saveboolean.savebooleandata(context, "INCOMINGALL", false);
			          }
		        }
		        }
		         // Runs right after the click, before any dialog answer; an Unlock in
		         // Setting_alert refreshes it again.
		         updatelokedapplist(context);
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
	
	private void Setting_alert(final Applications applications, final View v){
		AlertDialog.Builder bulider = new AlertDialog.Builder(context);
		bulider.setMessage(R.string.settings_lock_info)
			.setCancelable(false)
			.setPositiveButton("Lock",
					new DialogInterface.OnClickListener() {
				// Lock only closes the dialog, so the app stays locked.
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			})
			.setNegativeButton("Unlock",
					new DialogInterface.OnClickListener() {
							// Unlock does the same work as unchecking any other app.
							public void onClick(DialogInterface dialog, int id) {
							dataBaseUnlockapp.update_lock_unlock_app(applications.getName(),applications.getA_pakagename(),1);
			                ((CompoundButton) v).setChecked(false);
			                dataBaseAdapter.remove(applications.getA_pakagename());
			                updatelokedapplist(context);
							}
									});
		AlertDialog alert = bulider.create();
		alert.setTitle("Notification");
		alert.show();
	}
	/**
	 * ArrayList.contains compares with equals, so the match is exact and case-sensitive.
	 */
	private boolean isloked(String paString) {
		return lockedapp.contains(paString);
	}
    
	/**
	 * Builds a new list from the database and replaces the static one; rows already on screen show
	 * the change only when they bind again.
	 */
	public static void updatelokedapplist(Context con){
		System.out.println("settotoototafsar");
	DataBaseAdapter	dataBaseAdapter1 = new DataBaseAdapter(con);
		lockedapp = new ArrayList<String>();
		lockedapp = dataBaseAdapter1.getAllLockappPakge();
	}

	@SuppressLint("WrongConstant")
	private String getAppNameFromPakagename(String pakagename){
	    String name = "";
	    try {
	    	PackageManager packageManager = context.getPackageManager();
	        // Reads the app's label from the PackageManager; a package that is not installed gives
	        // an empty name instead of throwing.
	        ApplicationInfo ai = packageManager.getApplicationInfo(pakagename, PackageManager.GET_META_DATA);
	        String applicationName =(String) packageManager.getApplicationLabel(ai);
	        return applicationName;
	    } catch (PackageManager.NameNotFoundException e) {
	        name="";
	    }
	    return name;
	}
}
