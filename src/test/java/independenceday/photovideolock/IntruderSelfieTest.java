package independenceday.photovideolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.activity.HowtoWork;
import independenceday.photovideolock.activity.PhotoListActivity;
import independenceday.photovideolock.lock.Buttonclick;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.security.GallerySecurityExample;
import independenceday.photovideolock.security.HackAppPakageDB;
import independenceday.photovideolock.security.SaveImageTask;
import independenceday.photovideolock.settings.IntrudurSettings;
import independenceday.photovideolock.settings.Saveboolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The intruder selfie. ShadowCamera hands the picture callback an empty byte array (which
 * Robolectric's legacy BitmapFactory turns into a placeholder bitmap), so the tests also hand the
 * lock screen's own jpegCallback and SaveImageTask real JPEG bytes made with javax.imageio.
 */
@RunWith(RobolectricTestRunner.class)
public class IntruderSelfieTest {
    Application app;

    @Before
    public void setUp() throws IOException {
        app = (Application) SetUpApp.setUp();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Buttonclick.passset_offscreen = "";
        SaveImageTask.pathdata = Environment.getExternalStorageDirectory() + "/Android/data/gallery_pic";
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        AppLockerTest.install("com.whatsapp", "WhatsApp", true);
    }

    @Test
    public void wrongPinsPastTheLimitTakeOneSelfieSavedWithTheApp() throws IOException {
        Saveboolean.save_incorrectpass(app, 1);
        Changepincode screen = lockScreen();
        wrongPin(screen);
        assertEquals(0, intrusions());
        wrongPin(screen);
        assertEquals(1, intrusions());
        assertEquals("WhatsApp", new HackAppPakageDB(app).getAllLockedapp().get(0)[0]);
        wrongPin(screen);
        assertEquals(1, intrusions());

        screen.jpegCallback.onPictureTaken(jpeg(), null);
        assertEquals(intrusions(), new File(SaveImageTask.pathdata).listFiles().length);
        assertEquals("WhatsApp", new HackAppPakageDB(app).getAllLockedapp().get(0)[0]);
        assertTrue(Saveboolean.getbooleandata(app, "SELFE"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.reddoticon).getVisibility());
    }

    @Test
    public void noSelfieWhenIntruderDetectionIsOff() {
        Saveboolean.savebooleandata(app, "INTRUDERSELFE", false);
        Changepincode screen = lockScreen();
        wrongPin(screen);
        wrongPin(screen);
        assertEquals(0, intrusions());
    }

    @Test
    public void photosAreListedViewedAndDeleted() throws Exception {
        assertEquals(0, list().getAdapter().getItemCount());
        new SaveImageTask(jpeg(), app, "Notes").execute();
        new File(SaveImageTask.pathdata).listFiles()[0].setLastModified(1_000_000);
        AppLockerTest.idle(1000);
        new SaveImageTask(jpeg(), app, "WhatsApp").execute();
        String folder = SaveImageTask.pathdata;
        SaveImageTask.pathdata = new File(folder).listFiles()[0].getPath(); // a file: this save fails
        new SaveImageTask(jpeg(), app, "Mail").execute();
        SaveImageTask.pathdata = folder;
        AppLockerTest.idle(0);
        assertEquals(2, list().getAdapter().getItemCount());

        GallerySecurityExample viewer = Robolectric.buildActivity(GallerySecurityExample.class,
                new Intent(app, GallerySecurityExample.class).putExtra("POSSITION", 0)).setup().get();
        assertTrue(((TextView) viewer.findViewById(R.id.Snaptext)).getText().toString().contains("WhatsApp"));
        viewer.findViewById(R.id.deleteimageview).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLockerTest.idle(0);
        assertEquals(1, new File(SaveImageTask.pathdata).listFiles().length);
        assertEquals("Notes", new HackAppPakageDB(app).getAllLockedapp().get(0)[0]);
        assertTrue(((TextView) viewer.findViewById(R.id.Snaptext)).getText().toString().contains("Notes"));
    }

    @Test
    public void intruderSettingsRows() throws Exception {
        IntrudurSettings settings = Robolectric.buildActivity(IntrudurSettings.class).setup().get();
        AppLockerTest.idle(0);
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        AppLockerTest.switchRow(rows, 1);
        AppLockerTest.switchRow(rows, 3);
        assertFalse(Saveboolean.getbooleandata(app, "INTRUDERSELFE"));
        assertTrue(Saveboolean.getbooleandata(app, "CLICKSOUND"));
        AppLockerTest.tap(rows, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        AppLockerTest.idle(0);
        assertEquals(2, Saveboolean.get_incorrectpass(app));
        rows = settings.findViewById(R.id.recycler_view);
        rows.scrollToPosition(2);
        AppLockerTest.idle(0);
        assertTrue(((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.discrption))
                .getText().toString().startsWith("3 "));
        AppLockerTest.tap(rows, 4);
        Intent howTo = null; // the row opens its screen from a 50 ms timer thread
        for (long end = System.currentTimeMillis() + 5000; howTo == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            AppLockerTest.idle(0);
            howTo = shadowOf(settings).getNextStartedActivity();
        }
        assertEquals(HowtoWork.class.getName(), howTo.getComponent().getClassName());
    }

    // ---- helpers ------------------------------------------------------------------------------

    Changepincode lockScreen() {
        Intent intent = new Intent(app, Changepincode.class).putExtra("PAKAGENAME", "com.whatsapp");
        Changepincode screen = Robolectric.buildActivity(Changepincode.class, intent).setup().get();
        AppLockerTest.idle(0);
        return screen;
    }

    void wrongPin(Changepincode screen) {
        AppLockerTest.typePin(AppLockerTest.overlayOf(screen), "9999");
    }

    int intrusions() {
        return new HackAppPakageDB(app).getAllLockedapp().size();
    }

    RecyclerView list() {
        PhotoListActivity photos = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        return photos.findViewById(R.id.recycler_view);
    }

    static byte[] jpeg() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }
}
