/*
 * Confirmation dialog for deleting a hidden folder. Cancel only closes it, while confirm passes
 * the folder's list position to update_adpter_after_delete_folder on the video or image album
 * screen and then closes.
 */
package melretix.gallerylock.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.fragment.Hide_ImageAlbumActivity;
import melretix.gallerylock.fragment.Hide_video_AlbumActivity;

public class DeleteFolderDilog extends Dialog implements View.OnClickListener{

	public Dialog d;
	public Activity activity;
	public TextView orgnalpathtextview,canceltext,unhidetext;
	int folderpo;
	String foldertype;
	/**
	 * A type of "VIDEO" in any case targets the video album screen and any other value targets the
	 * image album; po is the folder's position in that screen's list.
	 */
	public DeleteFolderDilog(Activity a,String type,int po) {
		super(a);
		foldertype=type;
		activity=a;
		folderpo=po;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderdeletelayout);
		orgnalpathtextview=(TextView) findViewById(R.id.deletetext1);
		canceltext=(TextView) findViewById(R.id.ctext);
		unhidetext=(TextView) findViewById(R.id.utext);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
		orgnalpathtextview.setText(activity.getResources().getString(R.string.delete_folder_alert_V));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			dismiss();
			break;
		case R.id.utext:
			if (foldertype.equalsIgnoreCase("VIDEO")) {
				Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_delete_folder(folderpo);
				dismiss();
			}else{
				Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_delete_folder(folderpo);
				dismiss();	
			}
			
			break;
		default:
			break;
		}
		
	}

}
