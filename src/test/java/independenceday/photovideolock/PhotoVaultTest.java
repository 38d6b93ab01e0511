package independenceday.photovideolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.activity.All_Album_Image;
import independenceday.photovideolock.activity.Cover_pic_Activity;
import independenceday.photovideolock.activity.GalleryExample;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.activity.MustReadActivity;
import independenceday.photovideolock.activity.Show_All_Album_Image;
import independenceday.photovideolock.activity.Show_Hide_image_Gridview;
import independenceday.photovideolock.database.CoverPhoto_DataBase;
import independenceday.photovideolock.database.FolderNmaeDatabase;
import independenceday.photovideolock.database.RecyleViewDataBase;
import independenceday.photovideolock.dialog.AllFolderListDilog;
import independenceday.photovideolock.dialog.DeleteFolderDilog;
import independenceday.photovideolock.dialog.FolderDilog;
import independenceday.photovideolock.dialog.FolderOption;
import independenceday.photovideolock.fragment.Hide_ImageAlbumActivity;
import independenceday.photovideolock.photo.TabbarActivityMain;
import independenceday.photovideolock.services.Copy_in_vid_Service;
import independenceday.photovideolock.services.UNhide_servics;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.view.HidendataStore;
import independenceday.photovideolock.viewpager.SlideShowDilog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The photo vault's jobs, from the home screen's vault tile. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {
    private static final String FOLDER = "My Image";
    private Application app;
    private File root;

    @Before
    public void setUp() {
        app = (Application) SetUpApp.setUp();
        root = MediaStoreStandIn.install();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        SlideShowDilog.stop_slideshow();
    }

    // ---- helpers ----

    private void waitFor(BooleanSupplier done) {
        boolean ok = false;
        for (int i = 0; i < 600 && !(ok = done.getAsBoolean()); i++) {
            pause(1);
        }
        assertTrue(ok);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets real time pass (timers run on their own threads) in ticks of 10 ms. */
    private void pause(int ticks) {
        for (int i = 0; i < ticks; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000L);
        }
    }

    /** The next screen the app starts, waited for (the home tiles start theirs on a timer). */
    private Intent next() {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home → vault tile → the image folders tab. */
    private Hide_ImageAlbumActivity vault() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.c2).performClick();
        open(TabbarActivityMain.class, next());
        shadowOf(Looper.getMainLooper()).idle();
        return Hide_ImageAlbumActivity.hide_ImageAlbumActivity;
    }

    private View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View item(Activity screen, int position) {
        return item((RecyclerView) screen.findViewById(R.id.recyclerView), position);
    }

    private View item(Fragment screen, int position) {
        return item((RecyclerView) screen.getView().findViewById(R.id.recyclerView), position);
    }

    /** The vault grid of a folder, opened by tapping it on the folder tab. */
    private Show_Hide_image_Gridview grid(int folder) {
        item(vault(), folder).performClick();
        return open(Show_Hide_image_Gridview.class, next());
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Photos already in the vault, hidden by the app's own copier. */
    private List<File> hidden(String folder, String... names) throws Exception {
        List<File> originals = new ArrayList<>();
        for (String name : names) {
            File photo = MediaStoreStandIn.image("DCIM/Camera/" + name);
            new Image_Video_Copy().Hide_Image(photo.getPath(), app, folder);
            for (long now = System.currentTimeMillis(); System.currentTimeMillis() == now; ) {
                Thread.yield(); // the vault names files by the millisecond: the next one gets its own
            }
            originals.add(photo);
        }
        return originals;
    }

    private ArrayList<HidendataStore> rows(String folder) {
        return new Hide_and_Unhide_DB(app).getAllapps_lock_unlock("image", folder);
    }

    private int binRows() {
        try (Cursor c = new RecyleViewDataBase(app).getReadableDatabase()
                .rawQuery("select * from MALLOW_VALUT_RECYLEVIEWIMAGE where foldertype = 'image'", null)) {
            return c.getCount();
        }
    }

    private List<String> folders() {
        List<String> names = new ArrayList<>();
        for (String[] f : new FolderNmaeDatabase(app).get_allfoldername("imagefolder")) {
            names.add(f[0]);
        }
        return names;
    }

    private int gallery() {
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    /** Runs the service the screen asked for, as the host would. */
    private void runService(Class<? extends android.app.Service> type) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void selectInGrid(Show_Hide_image_Gridview grid, int... positions) {
        item(grid, positions[0]).performLongClick();
        for (int i = 1; i < positions.length; i++) {
            item(grid, positions[i]).performClick();
        }
    }

    // ---- jobs ----

    @Test
    public void folders_default_create_rename_moveAll_delete() throws Exception {
        Hide_ImageAlbumActivity albums = vault();
        assertEquals(Arrays.asList(FOLDER), folders());

        assertNotNull(((ImageView) albums.getView().findViewById(R.id.fab)).getDrawable());
        albums.getView().findViewById(R.id.fab).performClick();
        Dialog create = dialog();
        assertTrue(create instanceof FolderDilog);
        ((EditText) create.findViewById(R.id.foldernametext)).setText("Trips");
        click(create, R.id.utext);
        assertEquals(Arrays.asList(FOLDER, "Trips"), folders());
        String tripsKey = new FolderNmaeDatabase(app).get_allfoldername("imagefolder").get(1)[1];

        item(albums, 1).performLongClick();
        assertTrue(dialog() instanceof FolderOption);
        click(dialog(), R.id.renamelayout);
        Dialog rename = dialog();
        ((EditText) rename.findViewById(R.id.foldernametext)).setText("Travel");
        click(rename, R.id.utext);
        assertEquals(Arrays.asList(FOLDER, "Travel"), folders());

        hidden(FOLDER, "a.jpg", "b.jpg");
        item(albums, 0).performLongClick();
        click(dialog(), R.id.movelayout);
        Dialog move = dialog();
        assertTrue(move instanceof AllFolderListDilog);
        ListView targets = move.findViewById(R.id.listView1);
        targets.performItemClick(null, 0, 0);
        click(move, R.id.utext);
        assertEquals(0, rows(FOLDER).size());
        assertEquals(2, rows(tripsKey).size());

        item(albums, 1).performLongClick();
        click(dialog(), R.id.deletelayout);
        assertTrue(dialog() instanceof DeleteFolderDilog);
        click(dialog(), R.id.utext);
        assertEquals(Arrays.asList(FOLDER), folders());
        assertEquals(0, rows(tripsKey).size());
        assertEquals(2, binRows());
    }

    @Test
    public void hidePhotosFromGallery() throws Exception {
        MediaStoreStandIn.image("DCIM/Camera/a.jpg");
        MediaStoreStandIn.image("DCIM/Camera/b.png");
        MediaStoreStandIn.image("DCIM/Camera/c.jpg");
        File other = MediaStoreStandIn.image("Pictures/other.jpg");
        other.setLastModified(other.lastModified() - 3600000);
        Show_Hide_image_Gridview grid = grid(0);
        assertNotNull(((ImageView) grid.findViewById(R.id.addbutton_new)).getDrawable());
        grid.findViewById(R.id.addbutton_new).performClick();
        assertSame(grid.findViewById(R.id.animation).getParent(), grid.findViewById(R.id.Gallerytext).getParent());
        grid.findViewById(R.id.animation).performClick();
        All_Album_Image albums = open(All_Album_Image.class, next());
        item(albums, 0).performClick();
        Intent pick = next();
        assertEquals("Camera", pick.getStringExtra("FOLDERNAME"));
        Show_All_Album_Image photos = open(Show_All_Album_Image.class, pick);
        item(photos, 0).performClick();
        item(photos, 2).performClick();
        photos.findViewById(R.id.addbuton).performClick();
        assertTrue(albums.isFinishing());
        runService(Copy_in_vid_Service.class);

        ArrayList<HidendataStore> hiddenRows = rows(FOLDER);
        assertEquals(2, hiddenRows.size());
        for (HidendataStore row : hiddenRows) {
            assertTrue(new File(row.getHiden_folder_path()).exists());
            assertFalse(new File(row.getImage_orignal_path()).exists());
        }
        assertEquals(2, gallery());
        Dialog progress = dialog();
        assertTrue(progress instanceof Copydilog);
        assertEquals(photos.getString(R.string.Done), ((TextView) progress.findViewById(R.id.canceltext)).getText().toString());
        click(progress, R.id.canceltext);
        assertEquals(Show_Hide_image_Gridview.class.getName(), next().getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void cameraPhotoGoesStraightIntoVault() throws Exception {
        Show_Hide_image_Gridview grid = grid(0);
        grid.findViewById(R.id.addbutton_new).performClick();
        grid.findViewById(R.id.animation2).performClick();
        Intent camera = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = MediaStoreStandIn.image(output.getLastPathSegment());
        shadowOf(grid).receiveResult(camera, Activity.RESULT_OK, null);

        ArrayList<HidendataStore> hiddenRows = rows(FOLDER);
        assertEquals(1, hiddenRows.size());
        assertEquals(shot.getPath(), hiddenRows.get(0).getImage_orignal_path());
        assertTrue(new File(hiddenRows.get(0).getHiden_folder_path()).exists());
        assertFalse(shot.exists());
        assertEquals(1, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void viewHiddenPhotos_pager_andMissingFile() throws Exception {
        hidden(FOLDER, "a.jpg", "b.jpg", "c.jpg");
        Show_Hide_image_Gridview grid = grid(0);
        assertEquals(3, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        new File(rows(FOLDER).get(2).getHiden_folder_path()).delete();
        item(grid, 2).performClick();
        assertTrue(dialog() instanceof FileMissingDilog);
        assertNull(shadowOf(app).getNextStartedActivity());

        item(grid, 1).performClick();
        assertTrue(grid.isFinishing());
        GalleryExample viewer = open(GalleryExample.class, next());
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.totalnumberofimage)).getText().toString());
    }

    @Test
    public void unhideSeveral_andOneFromViewer() throws Exception {
        List<File> photos = hidden(FOLDER, "a.jpg", "b.jpg", "c.jpg");
        List<String> hiddenPaths = new ArrayList<>();
        for (HidendataStore row : rows(FOLDER)) {
            hiddenPaths.add(row.getHiden_folder_path());
        }
        Show_Hide_image_Gridview grid = grid(0);
        selectInGrid(grid, 0, 2);
        grid.findViewById(R.id.savebtn).performClick();
        assertTrue(dialog() instanceof Multiunhideiage);
        click(dialog(), R.id.utext);
        runService(UNhide_servics.class);
        assertTrue(photos.get(0).exists());
        assertTrue(photos.get(2).exists());
        assertFalse(new File(hiddenPaths.get(0)).exists());
        assertFalse(new File(hiddenPaths.get(2)).exists());
        assertEquals(1, rows(FOLDER).size());
        assertEquals(2, gallery());

        Intent view = new Intent(app, GalleryExample.class).putExtra("IM_PO", 0).putExtra("FOLDERNAME", FOLDER);
        GalleryExample viewer = open(GalleryExample.class, view);
        viewer.findViewById(R.id.savebtn).performClick();
        assertTrue(dialog() instanceof UnhideDilog);
        click(dialog(), R.id.utext);
        assertTrue(photos.get(1).exists());
        assertEquals(0, rows(FOLDER).size());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void deleteIntoRecycleBin_gridAndViewer() throws Exception {
        hidden(FOLDER, "a.jpg", "b.jpg", "c.jpg");
        Show_Hide_image_Gridview grid = grid(0);
        selectInGrid(grid, 0, 1);
        grid.findViewById(R.id.frambtn).performClick();
        click(dialog(), R.id.utext);
        runService(UNhide_servics.class);
        assertEquals(1, rows(FOLDER).size());
        assertEquals(2, binRows());

        GalleryExample viewer = open(GalleryExample.class,
                new Intent(app, GalleryExample.class).putExtra("IM_PO", 0).putExtra("FOLDERNAME", FOLDER));
        viewer.findViewById(R.id.frambtn).performClick();
        assertTrue(dialog() instanceof ImageDeleteDilog);
        click(dialog(), R.id.utext);
        assertEquals(0, rows(FOLDER).size());
        assertEquals(3, binRows());
    }

    @Test
    public void shareHiddenPhotos_copiesRemovedLater() throws Exception {
        hidden(FOLDER, "a.jpg", "b.jpg", "c.jpg");
        Show_Hide_image_Gridview grid = grid(0);
        selectInGrid(grid, 0, 2);
        grid.findViewById(R.id.sharebtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = next();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        assertTrue(new File(streams.get(0).getPath()).exists());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(streams.get(0).getPath()).exists());
        assertFalse(new File(streams.get(1).getPath()).exists());
    }

    @Test
    public void slideshow_andDetails() throws Exception {
        hidden(FOLDER, "a.jpg", "b.jpg", "c.jpg");
        GalleryExample viewer = open(GalleryExample.class,
                new Intent(app, GalleryExample.class).putExtra("IM_PO", 0).putExtra("FOLDERNAME", FOLDER));
        ViewPager pager = viewer.findViewById(R.id.pager);

        viewer.findViewById(R.id.moreoption).performClick();
        viewer.findViewById(R.id.rately).performClick();
        Dialog details = dialog();
        assertTrue(details instanceof DetailsImageDilog);
        assertTrue(((TextView) details.findViewById(R.id.name)).getText().toString().endsWith("a.jpg"));
        assertTrue(((TextView) details.findViewById(R.id.dimension)).getText().toString().endsWith("6x8"));
        click(details, R.id.ctext);

        viewer.findViewById(R.id.moreoption).performClick();
        viewer.findViewById(R.id.sharely).performClick();
        Dialog slides = dialog();
        assertTrue(slides instanceof SlideShowDilog);
        click(slides, R.id.one);
        click(slides, R.id.utext);
        waitFor(() -> pager.getCurrentItem() == 2);
        waitFor(() -> ReflectionHelpers.getStaticField(SlideShowDilog.class, "swipeTimer") == null); // stops at the last photo

        pager.setCurrentItem(0);
        viewer.findViewById(R.id.moreoption).performClick();
        viewer.findViewById(R.id.sharely).performClick();
        assertEquals("15 seconds", ((TextView) ((ViewGroup) dialog().findViewById(R.id.five)).getChildAt(1)).getText().toString());
        click(dialog(), R.id.five);
        click(dialog(), R.id.utext);
        waitFor(() -> pager.getCurrentItem() == 1);
        pause(200);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void coverPhoto() throws Exception {
        hidden(FOLDER, "a.jpg", "b.jpg");
        Hide_ImageAlbumActivity albums = vault();
        TextView nameAndCount = item(albums, 0).findViewById(R.id.list_gallery_album_tv_albumname);
        assertEquals(2, Math.min(nameAndCount.getLineCount(), nameAndCount.getMaxLines())); // lines shown
        item(albums, 0).performLongClick();
        click(dialog(), R.id.setascover);
        Cover_pic_Activity cover = open(Cover_pic_Activity.class, next());
        CoverPhoto_DataBase covers = new CoverPhoto_DataBase(app);
        assertEquals(rows(FOLDER).get(0).getHiden_folder_path(), covers.get_coverpic("image", FOLDER).get(0)[1]);
        item(cover, 1).performClick(); // the switch still keeps the first image
        assertEquals(rows(FOLDER).get(0).getHiden_folder_path(), covers.get_coverpic("image", FOLDER).get(0)[1]);

        cover.findViewById(R.id.checkbox).performClick();
        item(cover, 1).performClick();
        assertEquals(rows(FOLDER).get(1).getHiden_folder_path(), covers.get_coverpic("image", FOLDER).get(0)[1]);
    }

    @Test
    public void recycleBin_restoreToFolder_thenDeleteForGood() throws Exception {
        hidden(FOLDER, "a.jpg", "b.jpg");
        ArrayList<HidendataStore> before = rows(FOLDER);
        Show_Hide_image_Gridview grid = grid(0);
        selectInGrid(grid, 0, 1);
        grid.findViewById(R.id.frambtn).performClick();
        click(dialog(), R.id.utext);
        runService(UNhide_servics.class);
        assertEquals(2, binRows());

        RecyleviewActivityMain bin = bin();
        Fragment shown = bin.getSupportFragmentManager().findFragmentById(R.id.recylecontainer);
        item(shown, 0).performClick();
        shown.getView().findViewById(R.id.sharebtn).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView targets = popup.getContentView().findViewById(R.id.listView1);
        targets.performItemClick(null, 0, 0);
        waitFor(bin::isFinishing);
        assertEquals(1, rows(FOLDER).size());
        assertEquals(1, binRows());

        bin = bin();
        shown = bin.getSupportFragmentManager().findFragmentById(R.id.recylecontainer);
        item(shown, 0).performClick();
        shown.getView().findViewById(R.id.frambtn).performClick();
        assertTrue(dialog() instanceof Permanently_filesdeletedilog);
        click(dialog(), R.id.utext);
        RecyleviewActivityMain last = bin;
        waitFor(last::isFinishing);
        assertEquals(0, binRows());
        int gone = 0;
        for (HidendataStore row : before) {
            gone += new File(row.getHiden_folder_path()).exists() ? 0 : 1;
        }
        assertEquals(1, gone);
    }

    private RecyleviewActivityMain bin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.c7).performClick();
        RecyleviewActivityMain bin = open(RecyleviewActivityMain.class, next());
        Fragment shown = bin.getSupportFragmentManager().findFragmentById(R.id.recylecontainer);
        waitFor(() -> shown.getView().findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        return bin;
    }

    @Test
    public void uninstallBanner() throws Exception {
        Hide_ImageAlbumActivity empty = vault();
        assertEquals(View.GONE, empty.getView().findViewById(R.id.uperlayout_alart).getVisibility());

        hidden(FOLDER, "a.jpg");
        Hide_ImageAlbumActivity albums = vault();
        View banner = albums.getView().findViewById(R.id.uperlayout_alart);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertFalse(((TextView) banner.findViewById(R.id.uninstall_unstraction)).getText().toString().isEmpty());
        banner.performClick();
        assertEquals(MustReadActivity.class.getName(), next().getComponent().getClassName());

        albums.getView().findViewById(R.id.cutbuttonlayout).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(Saveboolean.getbooleandata(app, "IMAGEALERT"));
    }

    // ---- rules and error paths ----

    @Test
    public void folderRules_lastFolderStays_namesMustBeNewAndNonEmpty_moveNeedsTarget() throws Exception {
        Hide_ImageAlbumActivity albums = vault();
        item(albums, 0).performLongClick();
        assertEquals(View.GONE, dialog().findViewById(R.id.deletelayout).getVisibility());
        albums.update_adpter_after_delete_folder(0);
        assertEquals(albums.getString(R.string.can_not_delete_V), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(FOLDER), folders());

        albums.getView().findViewById(R.id.fab).performClick();
        ((EditText) dialog().findViewById(R.id.foldernametext)).setText(FOLDER);
        click(dialog(), R.id.utext);
        assertEquals(albums.getString(R.string.Folder_name_already_exists_Toast_V), ShadowToast.getTextOfLatestToast());
        albums.getView().findViewById(R.id.fab).performClick();
        click(dialog(), R.id.utext);
        assertEquals(albums.getString(R.string.EnterFolderNametoCreate_Toast_V), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(FOLDER), folders());

        new FolderNmaeDatabase(app).insertApp_Data("Other", "2", "imagefolder");
        hidden(FOLDER, "a.jpg");
        albums = vault();
        item(albums, 0).performLongClick();
        click(dialog(), R.id.movelayout);
        click(dialog(), R.id.utext);
        assertEquals(albums.getString(R.string.Select_folder_to_move_V), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(FOLDER).size());
    }

    @Test
    public void selectAllAndNone_inPickerAndVaultGrid() throws Exception {
        MediaStoreStandIn.image("DCIM/Camera/a.jpg");
        MediaStoreStandIn.image("DCIM/Camera/b.jpg");
        Intent pick = new Intent(app, Show_All_Album_Image.class).putExtra("FOLDERNAME", "Camera")
                .putExtra("FOLDER_ID", (long) new File(root, "DCIM/Camera").getPath().toLowerCase().hashCode());
        Robolectric.buildActivity(HomeActivity.class).setup(); // the picker sizes its cells from Home's screen width
        Show_All_Album_Image photos = open(Show_All_Album_Image.class, pick);
        TextView count = photos.findViewById(R.id.textcountimage);
        photos.findViewById(R.id.chakebutton).performClick();
        assertTrue(count.getText().toString().endsWith("(2/2)"));
        photos.findViewById(R.id.chakebutton).performClick();
        assertTrue(count.getText().toString().endsWith("(0/2)"));
        photos.findViewById(R.id.addbuton).performClick();
        assertEquals(photos.getString(R.string.Please_select_at_least_one_Image), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        hidden(FOLDER, "c.jpg", "d.jpg");
        Show_Hide_image_Gridview grid = grid(0);
        grid.findViewById(R.id.savebtn).performClick();
        assertEquals(grid.getString(R.string.Please_Select_image_to_unhide_V), ShadowToast.getTextOfLatestToast());
        selectInGrid(grid, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View overlay = item(grid, 0).findViewById(R.id.selected_overlay);
        assertTrue(overlay.isShown() && overlay.getWidth() > 0);
        TextView gridCount = grid.findViewById(R.id.textcountimage);
        grid.findViewById(R.id.chakebutton).performClick();
        assertTrue(gridCount.getText().toString().endsWith("(2/2)"));
        grid.findViewById(R.id.chakebutton).performClick();
        assertTrue(gridCount.getText().toString().endsWith("(0/2)"));
    }

    @Test
    public void unhideFallsBackToGalleryLockFolderWhenOriginalPlaceIsGone() throws Exception {
        List<File> photos = hidden(FOLDER, "a.jpg");
        File dir = photos.get(0).getParentFile();
        assertTrue(dir.delete() || !dir.exists());
        assertTrue(new File(dir.getPath()).createNewFile());
        GalleryExample viewer = open(GalleryExample.class,
                new Intent(app, GalleryExample.class).putExtra("IM_PO", 0).putExtra("FOLDERNAME", FOLDER));
        viewer.findViewById(R.id.savebtn).performClick();
        click(dialog(), R.id.utext);
        assertTrue(new File(root, "Gallery Lock/a.jpg").exists());
        assertEquals(0, rows(FOLDER).size());
    }
}
