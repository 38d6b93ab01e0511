package independenceday.photovideolock.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import independenceday.photovideolock.activity.Show_Hide_image_Gridview;
import independenceday.photovideolock.view.Utility;

import java.io.File;

/**
 * Fires an hour after a share and deletes the temporary copies made for sharing.
 */
public class TimeAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Show_Hide_image_Gridview.deleteDirectory(new File(Utility.sharepath + File.separator + ".Imageshare/"));
    }
}
