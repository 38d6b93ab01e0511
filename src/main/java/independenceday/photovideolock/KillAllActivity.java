/*
 * Closes the app's screens when the Home button is pressed. kill_activity registers a HomeWatcher
 * on the application context the first time it runs. Both a Home press and a long press call
 * chake_and_kill_activity. That method checks a static instance field on each listed activity
 * class and calls finish on every non-null one. An activity that should close on Home takes part
 * only if its class and field appear in that list.
 */
package independenceday.photovideolock;

import android.app.Activity;
import android.content.Context;

import independenceday.photovideolock.activity.All_Album_Image;
import independenceday.photovideolock.activity.Cover_pic_Activity;
import independenceday.photovideolock.activity.GalleryExample;
import independenceday.photovideolock.activity.HowtoWork;
import independenceday.photovideolock.activity.Installapplication;
import independenceday.photovideolock.activity.MustReadActivity;
import independenceday.photovideolock.activity.PhotoListActivity;
import independenceday.photovideolock.activity.PrivacyPolicy;
import independenceday.photovideolock.activity.Show_All_Album_Image;
import independenceday.photovideolock.activity.Show_All_Album_Video;
import independenceday.photovideolock.activity.Show_Hide_image_Gridview;
import independenceday.photovideolock.activity.Videoes_Album_Activity;
import independenceday.photovideolock.activity.Videoplayer_Activity;
import independenceday.photovideolock.launguage.LanguageList;
import independenceday.photovideolock.photo.TabbarActivityMain;
import independenceday.photovideolock.security.GallerySecurityExample;
import independenceday.photovideolock.settings.Change_Emial_id;
import independenceday.photovideolock.settings.Changepassword;
import independenceday.photovideolock.settings.GmailId_Info;
import independenceday.photovideolock.settings.IntrudurSettings;
import independenceday.photovideolock.settings.KeyboardColorChange;
import independenceday.photovideolock.settings.LauncherHide;
import independenceday.photovideolock.settings.Settings;
import independenceday.photovideolock.settings.Theamemain;
import independenceday.photovideolock.settings.Uninstallfragement;
import independenceday.photovideolock.unlock.UnlockedApplication;
import independenceday.photovideolock.view.HomeWatcher;
import independenceday.photovideolock.view.OnHomePressedListener;

public class KillAllActivity {

    /**
     * The application context the watcher is bound to. It is compared by identity, so for a given
     * application context only one watcher is created and started.
     */
    private static Context sWatchedContext;

    public static void kill_activity(Activity activity){
        // One HomeWatcher, bound to the application context, is started on the first call; later calls reuse it.
        if (sWatchedContext == activity.getApplicationContext()) {
            return;
        }
        sWatchedContext = activity.getApplicationContext();
        // The watcher is created from the application context rather than the activity, so it is
        // not tied to the lifetime of the activity that called in.
        HomeWatcher mHomeWatcher= new HomeWatcher(sWatchedContext);
        // Both callbacks do the same thing, so short and long Home presses behave the same.
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                chake_and_kill_activity();
            }
            @Override
            public void onHomeLongPressed() {
                chake_and_kill_activity();
            }
        });
        // Watching starts only after the listener is attached.
        mHomeWatcher.startWatch();
    }

    /**
     * Each activity is checked separately, so screens that are not open are simply skipped. The
     * order is fixed, starting with the tab screen and ending with RecyleviewActivityMain. This
     * method does not reset any of the static fields after finishing an activity, so a field can
     * still point at an activity that has already been finished.
     */
    public static void chake_and_kill_activity() {
       // A RuntimeException from any finish call is caught here and silently ends the sweep, so
       // activities later in the list stay open for that press.
       try {

           if(TabbarActivityMain.tabbarActivityMain!=null){
               TabbarActivityMain.tabbarActivityMain.finish();
           }
           if(Show_Hide_image_Gridview.show_Hide_image_Gridview!=null){
               Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
           }
           if(All_Album_Image.All_Album_Image!=null){
               All_Album_Image.All_Album_Image.finish();
           }
           if(Show_All_Album_Image.show_All_Album_Image!=null){
               Show_All_Album_Image.show_All_Album_Image.finish();
           }
           if(Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null){
               Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
           }
           if(Videoes_Album_Activity.videoes_Album_Activity!=null){
               Videoes_Album_Activity.videoes_Album_Activity.finish();
           }
           if(Show_All_Album_Video.show_All_Album_Video!=null){
               Show_All_Album_Video.show_All_Album_Video.finish();
           }
           if(GalleryExample.galleryExample!=null){
               GalleryExample.galleryExample.finish();
           }
           if(Videoplayer_Activity.videoplayer_Activity!=null){
               Videoplayer_Activity.videoplayer_Activity.finish();
           }
           if(Cover_pic_Activity.cover_pic_Activity!=null){
               Cover_pic_Activity.cover_pic_Activity.finish();
           }
           if(PhotoListActivity.photoListActivity!=null){
               PhotoListActivity.photoListActivity.finish();
           }
           if(IntrudurSettings.intrudurSettings!=null){
               IntrudurSettings.intrudurSettings.finish();
           }
           if(GallerySecurityExample.gallerySecurityExample!=null){
               GallerySecurityExample.gallerySecurityExample.finish();
           }
           if(HowtoWork.howtoWork!=null){
               HowtoWork.howtoWork.finish();
           }
           if(Settings.setting!=null){
               Settings.setting.finish();
           }
           if(Uninstallfragement.uninstallfragement!=null){
               Uninstallfragement.uninstallfragement.finish();
           }
           if(LauncherHide.launcherHide!=null){
               LauncherHide.launcherHide.finish();
           }
           if(Theamemain.theamemain!=null){
               Theamemain.theamemain.finish();
           }
           if(Change_Emial_id.change_Emial_id!=null){
               Change_Emial_id.change_Emial_id.finish();
           }
           if(Changepassword.changepassword!=null){
               Changepassword.changepassword.finish();
           }
           if(GmailId_Info.gmailId_Info!=null){
               GmailId_Info.gmailId_Info.finish();
           }
           if(Installapplication.installapplication!=null){
               Installapplication.installapplication.finish();
           }
           if(UnlockedApplication.unlockedApplication!=null){
               UnlockedApplication.unlockedApplication.finish();
           }
           if(KeyboardColorChange.keyboardColorChange!=null){
               KeyboardColorChange.keyboardColorChange.finish();
           }
           if(MustReadActivity.mustReadActivity!=null){
               MustReadActivity.mustReadActivity.finish();
           }
           if(PrivacyPolicy.privacyPolicy!=null){
              PrivacyPolicy.privacyPolicy.finish();
           }
           if(LanguageList.languageList!=null){
              LanguageList.languageList.finish();
           }

           /////////////////Recyleview Activity///////////////////
           if(RecyleviewActivityMain.tabbarActivityMain!=null){
               RecyleviewActivityMain.tabbarActivityMain.finish();
           }
       }catch (RuntimeException r){

       }

    }
}
