package independenceday.photovideolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.activity.Show_All_Album_Video;
import independenceday.photovideolock.activity.Videoes_Album_Activity;
import independenceday.photovideolock.activity.Videoplayer_Activity;
import independenceday.photovideolock.database.FolderNmaeDatabase;
import independenceday.photovideolock.database.RecyleViewDataBase;
import independenceday.photovideolock.fragment.Hide_video_AlbumActivity;
import independenceday.photovideolock.fragment.Show_RecyleView_Image;
import independenceday.photovideolock.photo.TabbarActivityMain;
import independenceday.photovideolock.services.Copy_in_vid_Service;
import independenceday.photovideolock.services.UNhide_servics;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.view.HidendataStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The video vault jobs, run as a user from the home screen's vault tile, video tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {
    private Application app;

    @Before
    public void setUp() {
        MediaStoreStandIn.install();
        app = (Application) SetUpApp.setUp();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // 1. Video folders: default, create, rename, move, delete.
    @Test
    public void videoFoldersAreMadeRenamedMovedAndDeleted() throws Exception {
        Hide_video_AlbumActivity tab = openVideoTab();
        FolderNmaeDatabase folders = new FolderNmaeDatabase(app);
        assertEquals("My Video", folders.get_allfoldername("videofolder").get(0)[0]);

        tab.getView().findViewById(R.id.fab).performClick();
        type(ShadowDialog.getLatestDialog(), "Trips");
        longPress(tab.getView(), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.renamelayout).performClick();
        type(ShadowDialog.getLatestDialog(), "Travel");
        List<String[]> list = folders.get_allfoldername("videofolder");
        assertEquals("Travel", list.get(1)[0]);

        File hidden = hideMade("move.mp4", "My Video");
        longPress(tab.getView(), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.movelayout).performClick();
        Dialog move = ShadowDialog.getLatestDialog();
        ListView targets = move.findViewById(R.id.listView1);
        targets.performItemClick(null, 0, 0);
        move.findViewById(R.id.utext).performClick();
        idle();
        assertEquals(0, hiddenRows("My Video").size());
        assertEquals(hidden.getPath(), hiddenRows(list.get(1)[1]).get(0).getHiden_folder_path());

        longPress(tab.getView(), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.deletelayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        idle();
        assertEquals(1, folders.get_allfoldername("videofolder").size());
        assertEquals(0, hiddenRows(list.get(1)[1]).size());
    }

    // 2. Hide videos from the gallery: album, pick, add; files move, get rows, leave the gallery.
    @Test
    public void videosPickedFromTheGalleryAreHidden() throws Exception {
        File a = made("DCIM/Camera/a.mp4"), b = made("DCIM/Camera/b.mp4");
        Show_Hide_Video_Gridview grid = openFolder(0);
        assertTrue(((ImageView) grid.findViewById(R.id.addbutton_new)).getDrawable() != null);
        grid.findViewById(R.id.addbutton_new).performClick();
        grid.findViewById(R.id.animation).performClick();
        Videoes_Album_Activity albums = next(grid, Videoes_Album_Activity.class);
        item(albums.findViewById(R.id.recyclerView), 0).performClick();
        Show_All_Album_Video pick = next(albums, Show_All_Album_Video.class);
        pick.findViewById(R.id.chakebutton).performClick();
        pick.findViewById(R.id.addbuton).performClick();

        Robolectric.buildService(Copy_in_vid_Service.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        idle();
        List<HidendataStore> rows = hiddenRows("My Video");
        assertEquals(2, rows.size());
        for (HidendataStore row : rows) {
            assertEquals("video " + new File(row.getImage_orignal_path()).getName(),
                    new String(Files.readAllBytes(new File(row.getHiden_folder_path()).toPath()), StandardCharsets.UTF_8));
        }
        assertFalse(a.exists() || b.exists());
    }

    // 3. Record a video straight into the vault.
    @Test
    public void aRecordedVideoGoesIntoTheVault() throws Exception {
        Show_Hide_Video_Gridview grid = openFolder(0);
        grid.findViewById(R.id.addbutton_new).performClick();
        grid.findViewById(R.id.animation2).performClick();
        Intent capture = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), "recorded".getBytes(StandardCharsets.UTF_8));
        shadowOf(grid).receiveResult(capture, Activity.RESULT_OK, new Intent());
        idle();
        List<HidendataStore> rows = hiddenRows("My Video");
        assertEquals(1, rows.size());
        assertTrue(new File(rows.get(0).getHiden_folder_path()).exists());
        assertEquals(1, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The grid is recreated while the camera app is open; the new one still hides the recording.
        grid.findViewById(R.id.animation2).performClick();
        capture = shadowOf(grid).getNextStartedActivityForResult().intent;
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(grid, state);
        grid = Robolectric.buildActivity(Show_Hide_Video_Gridview.class, grid.getIntent()).setup(state).get();
        out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), "again".getBytes(StandardCharsets.UTF_8));
        shadowOf(grid).receiveResult(capture, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(2, hiddenRows("My Video").size());
    }

    // 4. Play a hidden video; the lock button locks the controls.
    @Test
    public void aHiddenVideoPlaysAndItsControlsLock() throws Exception {
        hideMade("one.mp4", "My Video");
        File second = hideMade("two.mp4", "My Video");
        Show_Hide_Video_Gridview grid = openFolder(0);
        item(grid.findViewById(R.id.recyclerView), 1).performClick();
        Videoplayer_Activity player = next(grid, Videoplayer_Activity.class);
        idle();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(second.getPath(), video.getVideoURIString());

        View lock = player.findViewById(R.id.lockvideo);
        lock.performClick();
        assertEquals(View.INVISIBLE, lock.getVisibility());
        player.onBackPressed();
        assertFalse(player.isFinishing());
    }

    // 5. Unhide, delete into the recycle bin, and share videos (as videos).
    @Test
    public void videosAreSharedUnhiddenAndDeleted() throws Exception {
        File[] hidden = {hideMade("a.mp4", "My Video"), hideMade("b.mp4", "My Video"), hideMade("c.mp4", "My Video")};
        List<HidendataStore> rows = hiddenRows("My Video");
        Show_Hide_Video_Gridview grid = openFolder(0);
        RecyclerView cells = grid.findViewById(R.id.recyclerView);
        item(cells, 0).performLongClick();
        item(cells, 1).performClick();
        grid.findViewById(R.id.sharebtn).performClick();
        idle();
        Intent share = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        grid.findViewById(R.id.savebtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        runUnhideService(grid);
        assertTrue(new File(rows.get(0).getImage_orignal_path()).exists());
        assertTrue(new File(rows.get(1).getImage_orignal_path()).exists());
        assertFalse(hidden[0].exists());
        assertEquals(1, hiddenRows("My Video").size());

        ShadowDialog.getLatestDialog().findViewById(R.id.canceltext).performClick();
        grid = next(grid, Show_Hide_Video_Gridview.class);
        item(grid.findViewById(R.id.recyclerView), 0).performLongClick();
        grid.findViewById(R.id.frambtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        runUnhideService(grid);
        assertEquals(0, hiddenRows("My Video").size());
        assertEquals(hidden[2].getPath(), binRows().get(0));
        assertTrue(hidden[2].exists());
    }

    // 6. The video recycle bin: restore to a folder, and delete for good.
    @Test
    public void theVideoBinRestoresAndDeletesForGood() throws Exception {
        File kept = hideMade("keep.mp4", "My Video"), gone = hideMade("gone.mp4", "My Video");
        Show_Hide_Video_Gridview grid = openFolder(0);
        item(grid.findViewById(R.id.recyclerView), 0).performLongClick();
        item(grid.findViewById(R.id.recyclerView), 1).performClick();
        grid.findViewById(R.id.frambtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        runUnhideService(grid);

        Show_RecyleView_Image bin = openVideoBin();
        item(bin.getView().findViewById(R.id.recyclerView), 0).performClick();
        bin.getView().findViewById(R.id.shareteext).performClick();
        ListView folders = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listView1);
        folders.performItemClick(null, 0, 0);
        waitFor(() -> binRows().size() == 1);
        assertEquals(kept.getPath(), hiddenRows("My Video").get(0).getHiden_folder_path());

        bin = openVideoBin();
        item(bin.getView().findViewById(R.id.recyclerView), 0).performClick();
        bin.getView().findViewById(R.id.deletetext).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        waitFor(() -> binRows().isEmpty());
        assertFalse(gone.exists());
    }

    // 7. The video tab's uninstall banner: its close button clears VIDEOALERT, and it stays closed.
    @Test
    public void theVideoBannerStaysDismissed() throws Exception {
        hideMade("a.mp4", "My Video");
        Hide_video_AlbumActivity tab = openVideoTab();
        View banner = tab.getView().findViewById(R.id.uperlayout_alart);
        assertEquals(View.VISIBLE, banner.getVisibility());
        tab.getView().findViewById(R.id.cutbuttonlayout).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(Saveboolean.getbooleandata(app, "VIDEOALERT"));
        assertTrue(Saveboolean.getbooleandata(app, "IMAGEALERT"));
        tab = openVideoTab();
        assertEquals(View.GONE, tab.getView().findViewById(R.id.uperlayout_alart).getVisibility());
    }

    // Error paths of the video grid: a missing hidden file, nothing selected, a cancelled recording,
    // a share that cannot copy.
    @Test
    public void theVideoGridRefusesMissingFilesEmptySelectionsAndCancelledRecordings() throws Exception {
        hideMade("lost.mp4", "My Video").delete();
        Show_Hide_Video_Gridview grid = openFolder(0);
        item(grid.findViewById(R.id.recyclerView), 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FileMissingDilog);
        assertEquals(null, shadowOf(grid).getNextStartedActivity());

        grid.findViewById(R.id.savebtn).performClick();
        grid.findViewById(R.id.frambtn).performClick();
        grid.findViewById(R.id.sharebtn).performClick();
        assertEquals(null, shadowOf(grid).getNextStartedService());
        assertEquals(null, shadowOf(grid).getNextStartedActivity());

        grid.findViewById(R.id.addbutton_new).performClick();
        grid.findViewById(R.id.animation2).performClick();
        Intent capture = shadowOf(grid).getNextStartedActivityForResult().intent;
        shadowOf(grid).receiveResult(capture, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(1, hiddenRows("My Video").size());

        item(grid.findViewById(R.id.recyclerView), 0).performLongClick();
        grid.findViewById(R.id.sharebtn).performClick();
        idle();
        assertEquals("Some videos could not be shared", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private Hide_video_AlbumActivity openVideoTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.c2).performClick();
        TabbarActivityMain vault = next(home, TabbarActivityMain.class);
        TabLayout tabs = find(vault.getWindow().getDecorView(), TabLayout.class);
        tabs.getTabAt(1).select();
        idle();
        return Hide_video_AlbumActivity.hide_video_AlbumActivity;
    }

    private Show_RecyleView_Image openVideoBin() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.c7).performClick();
        RecyleviewActivityMain bin = next(home, RecyleviewActivityMain.class);
        ((TabLayout) bin.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        waitFor(() -> Show_RecyleView_Image.show_RecyleView_Image.getView().findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        return Show_RecyleView_Image.show_RecyleView_Image;
    }

    private Show_Hide_Video_Gridview openFolder(int position) throws Exception {
        Hide_video_AlbumActivity tab = openVideoTab();
        item(tab.getView().findViewById(R.id.recyclerView), position).performClick();
        return next(tab.getActivity(), Show_Hide_Video_Gridview.class);
    }

    private void runUnhideService(Activity grid) {
        Robolectric.buildService(UNhide_servics.class, shadowOf(grid).getNextStartedService()).create().startCommand(0, 1);
        idle();
    }

    /** The screen the user lands on next, started from {@code from} or (NEW_TASK) from the app. */
    private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 250 && intent == null; i++) {
            idle();
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (intent == null) {
                Thread.sleep(20);
            }
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return started;
    }

    private static void type(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.foldernametext)).setText(name);
        dialog.findViewById(R.id.utext).performClick();
        idle();
    }

    private static void longPress(View root, int position) {
        item(root.findViewById(R.id.recyclerView), position).performLongClick();
    }

    private static View item(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File made(String path) throws Exception {
        return MediaStoreStandIn.file(path, ("video " + new File(path).getName()).getBytes(StandardCharsets.UTF_8));
    }

    /** A video the user made, hidden into a folder by the app's own copy. */
    private File hideMade(String name, String folder) throws Exception {
        File file = made("Movies/" + name);
        new Image_Video_Copy().Hide_videoe(file.getPath(), app, folder);
        for (long now = System.currentTimeMillis(); System.currentTimeMillis() == now; ) {
            Thread.yield(); // the vault names files by the millisecond: the next one gets its own
        }
        List<HidendataStore> rows = hiddenRows(folder);
        return new File(rows.get(rows.size() - 1).getHiden_folder_path());
    }

    /** Hidden paths of the videos in the recycle bin. */
    private List<String> binRows() {
        List<String> paths = new ArrayList<>();
        try (Cursor rows = new RecyleViewDataBase(app).getReadableDatabase().rawQuery(
                "select imagepath from MALLOW_VALUT_RECYLEVIEWIMAGE where foldertype = ?", new String[]{"video"})) {
            while (rows.moveToNext()) {
                paths.add(rows.getString(0));
            }
        }
        return paths;
    }

    private ArrayList<HidendataStore> hiddenRows(String folder) {
        return new Hide_and_Unhide_DB(app).getAllapps_lock_unlock("video", folder);
    }
}
