/*
 * Closes the app's open screens whenever the Home key is pressed or long-pressed. kill_activity
 * registers a HomeWatcher listener once per process, and that listener calls
 * chake_and_kill_activity. That method finishes every activity whose static self-reference is set.
 * The activities own those static fields; this class only reads them and never clears them, so
 * which screens get finished depends on each activity keeping its own field current.
 */
package melretix.gallerylock;

import android.app.Activity;
import android.content.Context;

import melretix.gallerylock.activity.All_Album_Image;
import melretix.gallerylock.activity.Cover_pic_Activity;
import melretix.gallerylock.activity.GalleryExample;
import melretix.gallerylock.activity.HowtoWork;
import melretix.gallerylock.activity.Installapplication;
import melretix.gallerylock.activity.MustReadActivity;
import melretix.gallerylock.activity.PhotoListActivity;
import melretix.gallerylock.activity.PrivacyPolicy;
import melretix.gallerylock.activity.Show_All_Album_Image;
import melretix.gallerylock.activity.Show_All_Album_Video;
import melretix.gallerylock.activity.Show_Hide_image_Gridview;
import melretix.gallerylock.activity.Videoes_Album_Activity;
import melretix.gallerylock.activity.Videoplayer_Activity;
import melretix.gallerylock.launguage.LanguageList;
import melretix.gallerylock.photo.TabbarActivityMain;
import melretix.gallerylock.security.GallerySecurityExample;
import melretix.gallerylock.settings.Change_Emial_id;
import melretix.gallerylock.settings.Changepassword;
import melretix.gallerylock.settings.GmailId_Info;
import melretix.gallerylock.settings.IntrudurSettings;
import melretix.gallerylock.settings.KeyboardColorChange;
import melretix.gallerylock.settings.LauncherHide;
import melretix.gallerylock.settings.Settings;
import melretix.gallerylock.settings.Theamemain;
import melretix.gallerylock.settings.Uninstallfragement;
import melretix.gallerylock.unlock.UnlockedApplication;
import melretix.gallerylock.view.HomeWatcher;
import melretix.gallerylock.view.OnHomePressedListener;

public class KillAllActivity {

    /**
     * Application context the HomeWatcher was started with. It is null until the first
     * kill_activity call and is the only state this class holds.
     */
    private static Context sWatchedContext;

    /**
     * One HomeWatcher, bound to the application context, is started on the first call; later
     * calls reuse it.
     */
    public static void kill_activity(Activity activity)
    {
        // This is a reference comparison. Activities of one process return the same application
        // context object, so every call after the first returns here and no second watcher is
        // started.
        if (sWatchedContext == activity.getApplicationContext()) {
            return;
        }
        sWatchedContext = activity.getApplicationContext();
        HomeWatcher mHomeWatcher;
        mHomeWatcher = new HomeWatcher(sWatchedContext);
        // Short and long Home presses are handled the same way; both close every tracked screen.
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override public void onHomePressed() {

                chake_and_kill_activity();
            }
            @Override public void onHomeLongPressed() {
                chake_and_kill_activity();
            }
        });
        mHomeWatcher.startWatch();
    }

    /**
     * Each null check skips a screen that was never opened or whose field is not set. All checks
     * sit in one try, so a RuntimeException from any finish() skips every screen after it and is
     * discarded without logging.
     */
    public static void chake_and_kill_activity(){

        try {
            if (TabbarActivityMain.tabbarActivityMain!=null){
                TabbarActivityMain.tabbarActivityMain.finish();
            }
            if (Show_Hide_image_Gridview.show_Hide_image_Gridview!=null){
                Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
            }

            if (All_Album_Image.All_Album_Image!=null){
                All_Album_Image.All_Album_Image.finish();
            }

            if (Show_All_Album_Image.show_All_Album_Image!=null){
                Show_All_Album_Image.show_All_Album_Image.finish();
            }
            // Show_Hide_Video_Gridview and RecyleviewActivityMain need no import because they are
            // in this same package.
            if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null){
                Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
            }
            if (Videoes_Album_Activity.videoes_Album_Activity!=null){
                Videoes_Album_Activity.videoes_Album_Activity.finish();
            }
            if (Show_All_Album_Video.show_All_Album_Video!=null){
                Show_All_Album_Video.show_All_Album_Video.finish();
            }
            if (GalleryExample.galleryExample!=null){
                GalleryExample.galleryExample.finish();
            }
            if (Videoplayer_Activity.videoplayer_Activity!=null){
                Videoplayer_Activity.videoplayer_Activity.finish();
            }
            if (Cover_pic_Activity.cover_pic_Activity!=null){
                Cover_pic_Activity.cover_pic_Activity.finish();
            }
            if (PhotoListActivity.photoListActivity!=null){
                PhotoListActivity.photoListActivity.finish();
            }
            if (IntrudurSettings.intrudurSettings!=null){
                IntrudurSettings.intrudurSettings.finish();
            }
            if (GallerySecurityExample.gallerySecurityExample!=null){
                GallerySecurityExample.gallerySecurityExample.finish();
            }
            if (HowtoWork.howtoWork!=null){
                HowtoWork.howtoWork.finish();
            }
            if (Settings.setting!=null){
               Settings.setting.finish();
            }
            if (Uninstallfragement.uninstallfragement!=null){
                Uninstallfragement.uninstallfragement.finish();
            }
            if (LauncherHide.launcherHide!=null){
                LauncherHide.launcherHide.finish();
            }
            if (Theamemain.theamemain!=null){
                Theamemain.theamemain.finish();
            }
            if (Change_Emial_id.change_Emial_id!=null){
                Change_Emial_id.change_Emial_id.finish();
            }
            if (Changepassword.changepassword!=null){
                Changepassword.changepassword.finish();
            }
            if (GmailId_Info.gmailId_Info!=null){
                GmailId_Info.gmailId_Info.finish();
            }
            if (Installapplication.installapplication!=null){
                Installapplication.installapplication.finish();
            }
            if (UnlockedApplication.unlockedApplication!=null){
                UnlockedApplication.unlockedApplication.finish();
            }
            if (KeyboardColorChange.keyboardColorChange!=null){
                KeyboardColorChange.keyboardColorChange.finish();
            }
            if (MustReadActivity.mustReadActivity!=null){
                MustReadActivity.mustReadActivity.finish();
            }
            if (PrivacyPolicy.privacyPolicy!=null){
                PrivacyPolicy.privacyPolicy.finish();
            }
            if (LanguageList.languageList!=null){
                LanguageList.languageList.finish();
            }
            // RecyleviewActivityMain exposes its instance under the name tabbarActivityMain. It is
            // a different field from the TabbarActivityMain one checked first.
            if (RecyleviewActivityMain.tabbarActivityMain!=null){
                RecyleviewActivityMain.tabbarActivityMain.finish();
            }
        }catch (RuntimeException e){}
    }
}
