/*
 * Creates a new image folder or renames an existing one, depending on which constructor built the
 * dialog. On confirm it checks the entered name against empty input and against names already in
 * the folder database, then writes the new or renamed folder and refreshes the image album screen
 * through its static instance. The soft keyboard opens when the dialog is built and closes when
 * either button dismisses it.
 */
package melretix.gallerylock.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.R;
import melretix.gallerylock.database.FolderNmaeDatabase;
import melretix.gallerylock.fragment.Hide_ImageAlbumActivity;

public class FolderDilog extends Dialog implements
		android.view.View.OnClickListener {

	public Activity activity;
	public Dialog d;
	public TextView orgnalpathtextview, canceltext, unhidetext, titlename;
	FolderNmaeDatabase folderNmaeDatabase;
	EditText editText;
	/**
	 * Empty means create mode; the rename constructor sets it to the folder's current name, which
	 * also prefills the text field.
	 */
	String renamefolder = "";
	/**
	 * Passed to the database rename call together with the new name to identify the folder being
	 * renamed.
	 */
	String rename_no_ch = "";

	public FolderDilog(Activity a) {
		super(a);
		activity = a;
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
	}

	public FolderDilog(Activity a, String foldername, String nochanfe) {
		super(a);
		activity = a;
		renamefolder = foldername;
		rename_no_ch = nochanfe;
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folder_dilog);
		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext = (TextView) findViewById(R.id.utext);
		titlename = (TextView) findViewById(R.id.foldertitlename);
		editText = (EditText) findViewById(R.id.foldernametext);
		// A non-empty folder name switches the dialog to rename mode
		if (!renamefolder.equalsIgnoreCase("")) {
			editText.setText("" + renamefolder);
			titlename.setText(activity.getString(R.string.Rename_V));
			unhidetext.setText(activity.getString(R.string.Rename_V));
		}
		Keyboard_Hide_Unhide.open_keyBoard(activity, editText);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);

	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
			dismiss();
			break;
		case R.id.utext:
			// Create path: an empty name, or one the database reports as taken, only shows a
			// toast; otherwise the folder is stored in the image category with the current time in
			// milliseconds as its second value, and the album list receives the name with false,
			// where the rename path passes true.
			if (renamefolder.equalsIgnoreCase("")) {
				if (editText.getText().toString().equalsIgnoreCase("")) {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.EnterFolderNametoCreate_Toast_V),
							0).show();
				} else if (folderNmaeDatabase.is_folder_name_avlable(editText
						.getText().toString())) {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.Folder_name_already_exists_Toast_V),
							0).show();
				} else {
					folderNmaeDatabase.insertApp_Data(editText.getText()
							.toString(), "" + System.currentTimeMillis(),
							"imagefolder");
					Hide_ImageAlbumActivity.hide_ImageAlbumActivity
							.update_adpter_after_Add_folder(editText.getText()
									.toString(), false);
				}
			} else {
				// Rename path runs the same two checks before renaming the folder within the image
				// category.
				if (editText.getText().toString().equalsIgnoreCase("")) {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.Folder_rename_cant_empty_Toast_V),
							0).show();
				} else if (folderNmaeDatabase.is_folder_name_avlable(editText
						.getText().toString())) {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.Folder_name_already_exists_Toast_V),
							0).show();
				} else {
					folderNmaeDatabase.renamefolder(editText.getText()
							.toString(), rename_no_ch, "imagefolder");
					Hide_ImageAlbumActivity.hide_ImageAlbumActivity
							.update_adpter_after_Add_folder(editText.getText()
									.toString(), true);
				}
			}
			// Reached after every confirm tap, including taps that only showed a warning toast, so
			// the dialog closes in all three outcomes.
			Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
			dismiss();
			break;
		default:
			break;
		}

	}

}
