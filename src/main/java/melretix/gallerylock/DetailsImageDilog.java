/*
 * Shows read-only details for the image on the pager's current page. The display name and original
 * path come from the stored original path, while the modification date, size, EXIF date and pixel
 * dimensions are read from the hidden copy on disk. onCreate gathers every value before binding
 * them to the labels, and both buttons only dismiss the dialog.
 */
package melretix.gallerylock;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import melretix.gallerylock.view.HidendataStore;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DetailsImageDilog extends Dialog implements View.OnClickListener {
	public Dialog d;
	public TextView canceltext, unhidetext, imagenameText, datetakenText, lastmodiText, sizeText, dimensionText,
			orignalpathText;
	String imagename = "", imagesize = "", lastmodife = "", orignalpath = "", resolution = "", takentime = "";
	public Activity activity;
	ViewPager viewPager;
	ArrayList<HidendataStore> image_hide_path;

	public DetailsImageDilog(Activity a, ViewPager viewP, ArrayList<HidendataStore> imagelist) {
		super(a);
		activity = a;
		viewPager = viewP;
		image_hide_path = imagelist;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailsimagedilog);
		// The list index is the pager's current item, so the list passed in must be the one
		// backing the pager.
		String imagehidenpath = image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();

		File imagefile = new File(imagehidenpath);

		imagename = new File(image_hide_path.get(viewPager.getCurrentItem()).getImage_orignal_path()).getName();
		// lastModified and length return 0 for a missing file, which gives the epoch date and a
		// size of "0".
		lastmodife = lastmodifardate(imagefile.lastModified());
		imagesize = getFileSize(imagefile.length());
		orignalpath = image_hide_path.get(viewPager.getCurrentItem()).getImage_orignal_path();

		// If EXIF cannot be read, the taken date and the dimensions stay empty strings; a file
		// without a datetime tag shows 00:00:00 instead.
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(imagehidenpath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exif != null) {
			String dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
			if (dateTime == null) {
				dateTime = "00:00:00"; 
			}
			takentime = dateTime;
			resolution = getDropboxIMGSize(Uri.fromFile(new File(imagehidenpath)));
		}
		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext = (TextView) findViewById(R.id.utext);
		imagenameText = (TextView) findViewById(R.id.name);
		datetakenText = (TextView) findViewById(R.id.namedatetaken);
		lastmodiText = (TextView) findViewById(R.id.lastmodifi);
		sizeText = (TextView) findViewById(R.id.size);
		dimensionText = (TextView) findViewById(R.id.dimension);
		orignalpathText = (TextView) findViewById(R.id.orignalpath);


		String name = activity.getResources().getString(R.string.Name_V);
		String datetkn = activity.getResources().getString(R.string.Date_taken_V);
		String Last_Modified = activity.getResources().getString(R.string.Last_Modified_V);
		String Size = activity.getResources().getString(R.string.Size_V);
		String Dimension = activity.getResources().getString(R.string.Dimension_V);
		String OriginalPath = activity.getResources().getString(R.string.Orignal_Path_V);
		imagenameText.setText(name + " : " + imagename);
		datetakenText.setText(datetkn + " : " + takentime);
		lastmodiText.setText(Last_Modified + " : " + lastmodife);
		sizeText.setText(Size + " : " + imagesize);
		dimensionText.setText(Dimension + " : " + resolution);
		orignalpathText.setText(OriginalPath + " : " + orignalpath);

		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both buttons only close the dialog; nothing is changed on disk or in the database.
		switch (v.getId()) {
		case R.id.ctext:
			dismiss();
			break;
		case R.id.utext:
			dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Picks the unit from the log base 1024 of the size. For 1536 bytes the ratio is about 1.06,
	 * so the group is 1, and 1536/1024 prints as 1.5 KB; 500 bytes gives group 0 and 500 B. Sizes
	 * of zero or less return "0" with no unit, which also keeps log10 away from zero.
	 */
	public static String getFileSize(long size) {
		if (size <= 0)
			return "0";
		final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " "
				+ units[digitGroups];
	}

	private String lastmodifardate(long milliSec) {
		// Create a DateFormatter object for displaying the date as dd/MM/yyyy
		String time;
		// Formats in the device's default time zone, day first, with a four-digit year.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

		// Create a calendar object that will convert the date and time value in
		// milliseconds to date.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milliSec);
		System.out.println(formatter.format(calendar.getTime()));
		time = formatter.format(calendar.getTime());
		return time;

	}

	/**
	 * Decodes only the header because inJustDecodeBounds is set, so no pixel memory is allocated.
	 * The text puts height before width, so an image 3000 wide and 4000 tall reads 4000x3000. It
	 * also overwrites the resolution field as a side effect.
	 */
	private String getDropboxIMGSize(Uri uri) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		File file1 = new File(uri.getPath());
		String filePath = file1.getAbsolutePath();
		BitmapFactory.decodeFile(filePath, options);
		int imageHeight = options.outHeight;
		int imageWidth = options.outWidth;
		resolution = imageHeight + "x" + imageWidth;
		return resolution;
	}
}
