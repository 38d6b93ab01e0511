/*
 * Shows a list of the other hidden folders of the same kind (image or video) and moves every
 * hidden item of the current folder into the folder the user picks. onCreate loads the folder
 * list, drops the entry at the clicked position and builds the adapter, which draws a radio mark
 * on the selected row. The move button starts AsyncTaskRunner, which re-files each item in the
 * hide database, clears the source folder and its cover record, then tells the matching album
 * screen to refresh. The selected row index is shared by the item listener, the adapter and the
 * background task.
 */
package melretix.gallerylock.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.Hide_and_Unhide_DB;
import melretix.gallerylock.R;
import melretix.gallerylock.database.CoverPhoto_DataBase;
import melretix.gallerylock.database.FolderNmaeDatabase;
import melretix.gallerylock.fragment.Hide_ImageAlbumActivity;
import melretix.gallerylock.fragment.Hide_video_AlbumActivity;
import melretix.gallerylock.view.HidendataStore;

import java.util.ArrayList;

public class AllFolderListDilog extends Dialog implements View.OnClickListener{

	public Dialog d;
	ListView listViewsmall;
	TextView cancelbtn,cancelbtn2;
	RelativeLayout smalllist;
	RelativeLayout largelist;
	TextView movebtn,movebtn2;
	/**
	 * Position of the source folder in the full folder list; it is removed both from the displayed
	 * list and from the list rebuilt in the background task, so row indices agree between the two.
	 */
	int clickpo=0;
	ListView listviewlarge;
	String dilogtype="";
	String foldrname;
	public Activity activity;
	Alldolderadpter alldolderadpter;
	/**
	 * Row chosen in the displayed list, or -1 while nothing is picked; the move button will not
	 * start the task until this is set.
	 */
	int imageclickpossition=-1;
	ArrayList<HidendataStore> hideimagepath;
	FolderNmaeDatabase folderNmaeDatabase;
	CoverPhoto_DataBase coverPhoto_DataBase;
	ArrayList<String[]> LockedAppDatalist;
	ArrayList<String>foldernamelist;
	ViewPager viewPager;
	String fname;
	/**
	 * A dilogtype of "VIDEO" in any case selects video folders and records; any other value
	 * selects images.
	 */
	public AllFolderListDilog(Activity a,String foldername,int positionclick,String dilogtype) {
		super(a);
		activity=a;
		fname=foldername;
		folderNmaeDatabase=new FolderNmaeDatabase(activity);
		clickpo=positionclick;
		this.dilogtype=dilogtype;
		coverPhoto_DataBase=new CoverPhoto_DataBase(activity);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderlistview);
		folderNmaeDatabase=new FolderNmaeDatabase(activity);
		// The current folder is left out and a trailing empty row is appended
		if (dilogtype.equalsIgnoreCase("VIDEO")) {
			LockedAppDatalist=folderNmaeDatabase.get_allfoldername("videofolder");
			// Example: folders [A, B, C] with clickpo 1 become [A, C, ""], so displayed row 1 now
			// means C.
			LockedAppDatalist.remove(clickpo);
			LockedAppDatalist.add(new String[]{""});
		}else{
			LockedAppDatalist=folderNmaeDatabase.get_allfoldername("imagefolder");
			LockedAppDatalist.remove(clickpo);
			LockedAppDatalist.add(new String[]{""});
		}
		getfirstlistviewid();
	}
@SuppressLint("WrongConstant") @Override
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.ctext:
		dismiss();
		break;
	case R.id.utext:
		if (imageclickpossition!=-1) {
			// execute runs onPreExecute on this thread before returning, so the progress dialog is
			// already showing when this dialog is dismissed.
			new AsyncTaskRunner().execute("");	
			dismiss();
		}else{
			// The literal 0 is Toast.LENGTH_SHORT, which is why WrongConstant is suppressed on
			// this method.
			Toast.makeText(activity, activity.getResources().getString(R.string.Select_folder_to_move_V), 0).show();
		}
		
		break;
	default:
		break;
	}
}
/**
 * Sets the row's radio image to the checked drawable when ischake is true, otherwise to the
 * unchecked one.
 */
private void changbuttoncolor(ImageView image,boolean ischake){
	if (ischake) {
		image.setImageDrawable(activity.getResources().getDrawable(R.drawable.rbtnck));	
	}else{
		image.setImageDrawable(activity.getResources().getDrawable(R.drawable.rbtnc));
	}
}
private void getfirstlistviewid(){
	listViewsmall=(ListView)findViewById(R.id.listView1);
	cancelbtn=(TextView)findViewById(R.id.ctext);
	movebtn=(TextView)findViewById(R.id.utext);
	alldolderadpter=new Alldolderadpter(LockedAppDatalist, activity);
	listViewsmall.setAdapter(alldolderadpter);
	movebtn.setOnClickListener(this);
	cancelbtn.setOnClickListener(this);
	listViewsmall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The trailing blank row can never be selected, so tapping it keeps the previous
			// choice.
			if (position!=LockedAppDatalist.size()-1) {
				imageclickpossition=position;
				System.out.println("imageclickpossition="+imageclickpossition);
				// Redraws every row so that getView moves the radio mark to the new position.
				alldolderadpter.notifyDataSetChanged();
			}
			
			
		}
	});
}
public class AsyncTaskRunner extends AsyncTask<String, String, String> {
	ProgressDialog progress;
	@Override
	protected String doInBackground(String... params) {
		if (dilogtype.equalsIgnoreCase("VIDEO")) {
			Hide_and_Unhide_DB  hide_and_Unhide_DB=new Hide_and_Unhide_DB(activity);
			// The list is re-read and the same clickpo removed, so imageclickpossition points at
			// the folder the user saw; the blank row is not appended here, and since it can never
			// be selected the indices still match.
			ArrayList<String[]>na=folderNmaeDatabase.get_allfoldername("videofolder");
			na.remove(clickpo);
			hideimagepath=hide_and_Unhide_DB.getAllapps_lock_unlock("video",fname);
			for (int i = 0; i <hideimagepath.size(); i++) {
				hide_and_Unhide_DB.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(),hideimagepath.get(i).getHiden_folder_path(),"video",na.get(imageclickpossition)[1]);
			}
			hide_and_Unhide_DB.remove_after_movefile(fname);
			dismiss();
			
		}else{
			Hide_and_Unhide_DB  hide_and_Unhide_DB=new Hide_and_Unhide_DB(activity);
			ArrayList<String[]>na=folderNmaeDatabase.get_allfoldername("imagefolder");
			na.remove(clickpo);
			hideimagepath=hide_and_Unhide_DB.getAllapps_lock_unlock("image",fname);
			for (int i = 0; i <hideimagepath.size(); i++) {
				hide_and_Unhide_DB.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(),hideimagepath.get(i).getHiden_folder_path(),"image",na.get(imageclickpossition)[1]);
			}
			hide_and_Unhide_DB.remove_after_movefile(fname);
			dismiss();
		}
		return "ok";
	}
@Override
protected void onPostExecute(String result) {
	// doInBackground returns "ok" when it finishes, so on completion the source folder's cover
	// record is deleted and the album screen is refreshed through its static instance.
	if (result.equalsIgnoreCase("ok")) {
		if (dilogtype.equalsIgnoreCase("VIDEO")) {
			coverPhoto_DataBase.Delete_folder(fname);
			progress.dismiss();	
			Hide_video_AlbumActivity.hide_video_AlbumActivity.update_after_movefolderimage();
		}else{
			coverPhoto_DataBase.Delete_folder(fname);
			progress.dismiss();	
			Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_after_movefolderimage();
		}
	}
}
@Override
protected void onPreExecute() {
	progress = new ProgressDialog(activity);
	progress.setMessage(activity.getResources().getString(R.string.File_moves_V));
	progress.show();
	// Back presses and outside taps cannot close the progress dialog while the move is running.
	progress.setCancelable(false);
	progress.setCanceledOnTouchOutside(false);
}
}
public class Alldolderadpter extends BaseAdapter{
	
	ArrayList<String[]>folder_list_name;
	private LayoutInflater l_Inflater;
	public Alldolderadpter(ArrayList<String[]>folder_list,Activity activity){
		folder_list_name=folder_list;	
		l_Inflater = LayoutInflater.from(activity);
	}
	@Override
	public int getCount() {
		return folder_list_name.size();
	}

	@Override
	public Object getItem(int position) {
		return folder_list_name.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@SuppressLint("WrongConstant") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.folderlistadpter, null);
			holder = new ViewHolder();
			holder.txt_itemName = (TextView) convertView.findViewById(R.id.fanem);
			holder.radioButton=(ImageView)convertView.findViewById(R.id.rbtn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}			
		// Row views are recycled, so both branches must reset the radio image and its visibility
		// on every call.
		if (position==imageclickpossition) {
			changbuttoncolor(holder.radioButton, true);
		}else{
			changbuttoncolor(holder.radioButton,false);
		}
		if (position==folder_list_name.size()-1) {
			holder.radioButton.setVisibility(View.INVISIBLE);
		}else{
			holder.radioButton.setVisibility(View.VISIBLE);
		}
		// Field 0 of each folder entry is the displayed name; the trailing blank row shows an
		// empty label.
		holder.txt_itemName.setText(folder_list_name.get(position)[0]);
		return convertView;
	}
	class ViewHolder {
		ImageView radioButton;
		TextView txt_itemName;
	}
}
}
