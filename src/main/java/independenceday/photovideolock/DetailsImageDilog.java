/*
 * Dialog showing details of the image at the ViewPager's current position in the given list. Size
 * and last-modified date come from the hidden copy, while the name and original path come from the
 * recorded original path. Date taken is read from EXIF data, and the dimensions come from a
 * bounds-only decode. Both buttons simply dismiss.
 */
package independenceday.photovideolock;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import independenceday.photovideolock.view.HidendataStore;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DetailsImageDilog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView orignalpathText, imagenameText, datetakenText, lastmodiText, sizeText, dimensionText, canceltext, unhidetext;
    ViewPager viewPager;
    ArrayList<HidendataStore> image_hide_path;
    String imagename = "", imagesize = "", lastmodife = "", orignalpath = "", resolution = "", takentime = "";

    public DetailsImageDilog(Activity a, ViewPager viewP, ArrayList<HidendataStore> imagelist) {
        super(a);
        this.activity = a;
        viewPager = viewP;
        image_hide_path = imagelist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailsimagedilog);
        // The pager's current index must be valid for the list, or get throws.
        String path = image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();
        File file = new File(path);
        imagename = new File(image_hide_path.get(viewPager.getCurrentItem()).getImage_orignal_path()).getName();
        lastmodife = lastmodifardate(file.lastModified());
        imagesize = getFileSize(file.length());
        orignalpath = image_hide_path.get(viewPager.getCurrentItem()).getImage_orignal_path();
        // If the EXIF data cannot be opened, intf stays null. Date taken and dimension then stay
        // empty strings.
        ExifInterface intf = null;
        try {
            intf = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (intf != null) {
            takentime = intf.getAttribute(ExifInterface.TAG_DATETIME);
            // When the DATETIME tag is missing, "00:00:00" is shown.
            if (takentime == null) {
                takentime = "00:00:00";
            }
            resolution = getDropboxIMGSize(Uri.fromFile(new File(path)));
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
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            // This button only dismisses the dialog; it does not unhide anything.
            case R.id.utext:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Picks a unit from the base-1024 logarithm. For example, 1536 gives log ≈ 1.06, so group 1,
     * and 1536/1024 shows as "1.5 KB". Sizes of zero or less return "0", which also keeps log10
     * away from zero. A size of 1024^5 bytes or more would index past "TB".
     */
    public static String getFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Formats in the default time zone. A missing file reports 0 from lastModified, so the epoch
     * date is shown.
     */
    private String lastmodifardate(long milliSec) {
        String dateFormat = "dd/MM/yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        long milliSeconds = milliSec;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        System.out.println(formatter.format(calendar.getTime()));
        return formatter.format(calendar.getTime());
    }

    /**
     * Only the image bounds are decoded, so no pixel memory is allocated. The result is height
     * first, then width, for example "1080x1920". If decoding fails, BitmapFactory leaves both
     * values at -1. The method also writes the result into the resolution field.
     */
    private String getDropboxIMGSize(Uri uri) {
        String res = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// important decode without allocate the
        //memory for the bitmap obj
        BitmapFactory.decodeFile(new File(uri.getPath()).getAbsolutePath(), options);
        res = "" + options.outHeight + "x" + options.outWidth;
        resolution = res;
        return res;
    }
}
