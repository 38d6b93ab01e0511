/*
 * Lets the user pick images from one device media folder and passes the chosen file paths to a
 * background copy service. onCreate reads the folder name and bucket ID from the launching intent,
 * wires the selection header, queries MediaStore for that bucket and fills a grid of ImageAdapter
 * cells from the shared Utility.cursorData list. Taps toggle selection through the adapter and
 * refresh a "(selected/total)" counter and a select-all icon. The add button writes each selected
 * path through DataBaseUnlockapp and starts Copy_in_vid_Service. The static progress_dilog_Call
 * shows the copy dialog, and destroying the activity stops the service.
 */
package melretix.gallerylock.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.Copydilog;
import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.adapter.ImageAdapter;
import melretix.gallerylock.database.DataBaseUnlockapp;
import melretix.gallerylock.services.Copy_in_vid_Service;
import melretix.gallerylock.view.MediaType;
import melretix.gallerylock.view.TabClass;
import melretix.gallerylock.view.Utility;
import melretix.gallerylock.view.Utils;

import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class Show_All_Album_Image extends AppCompatActivity implements ImageAdapter.ViewHolder.ClickListener {

    /**
     * Static handle on the live instance; progress_dilog_Call uses it to show its dialog and does
     * nothing while it is null.
     */
    public static Show_All_Album_Image show_All_Album_Image;
    /**
     * Mirrors the select-all icon and is true when every item is selected. Each new instance of
     * this screen resets it, and setchake_unchake or the icon click sets it again.
     */
    public static boolean allimagesel = false;
    RecyclerView mRecyclerView;
    String Add_Images="";
    Button add_imagebutton;
    private ImageAdapter mAdapter;
    DataBaseUnlockapp dataBaseUnlockapp;
    Cipher cipher = null;
    KeyGenerator keyGenerator = null;
    public Cursor mPhotoCursor = null;
    SecretKey secretKey = null;
    ImageView allImageSlected;
    /**
     * Number of paths handed to the copy service by the last add press; progress_dilog_Call passes
     * it to Copydilog as the total.
     */
    public static int selectedfilesize = 0;
    String FoldeName;
    long folder_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__all__album__image);
        // Stored before kill_activity is called so that call receives this instance.
        show_All_Album_Image=this;
        allimagesel = false;
        KillAllActivity.kill_activity(show_All_Album_Image);

        // initialize view object
        mRecyclerView =  (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);

        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        // clear_allunlockapp runs on entry and again in the add handler, right before the selected
        // paths are inserted.
        dataBaseUnlockapp.clear_allunlockapp();

        add_imagebutton=(Button)findViewById(R.id.addbuton);

      // Both extras are read without checks: FOLDERNAME becomes the toolbar title and FOLDER_ID is
      // the MediaStore bucket to list.
      Bundle bundle=getIntent().getExtras();
      FoldeName=bundle.getString("FOLDERNAME");
      folder_ID=bundle.getLong("FOLDER_ID");

        Add_Images=getResources().getString(R.string.Select_Images_V);

        actiobar();
        // image_selected_layout must run before initPhotoImages, because the latter writes the
        // counter into textcountimage, which the former looks up.
        image_selected_layout();
        initPhotoImages(folder_ID);
        add_imagebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                DataBaseUnlockapp dataBaseUnlockapp1 = new DataBaseUnlockapp(getApplicationContext());
                selectedfilesize=mAdapter.getSelectedItemCount();
                dataBaseUnlockapp1.clear_allunlockapp();
                // With nothing selected only a toast is shown and no service is started.
                if(selectedfilesize !=0)
                {
                    // Adapter positions index into Utility.cursorData, the same list the adapter
                    // was built from, so each selected position maps to its file path.
                    for (int i = 0; i < selectedfilesize; i++) {
                        dataBaseUnlockapp1.insertApp_Data(Utility.cursorData.get(mAdapter.getSelectedItems().get(i)).getPath());
                    }

                    // Finishes the All_Album_Image screen when its static field still holds an
                    // instance.
                    if(All_Album_Image.All_Album_Image!=null)
                    {
                        All_Album_Image.All_Album_Image.finish();
                    }

                   // The service gets ACTIVITY "image" and a folder name taken from
                   // Show_Hide_image_Gridview.name, not from FoldeName. onDestroy stops it with an
                   // intent for the same component.
                   Intent serviceUnhideIntent=new Intent(Show_All_Album_Image.this,Copy_in_vid_Service.class);
                   serviceUnhideIntent.putExtra("ACTIVITY","image");
                   serviceUnhideIntent.putExtra("Foldername",Show_Hide_image_Gridview.name);
                   startService(serviceUnhideIntent);

                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_select_at_least_one_Image), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated here; the superclass result is returned unchanged.
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // The Up arrow goes through onBackPressed, so the Copydilog.onbackpresshandal check blocks
        // it just as it blocks the back key.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // this take the user 'back', as if within the app's hierarchy
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    //method to resurce the actiobar with layout to customize
    @SuppressLint("NewApi")
    private void actiobar() {
        setSupportActionBar((android.support.v7.widget.Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar=getSupportActionBar();

        LayoutInflater li = LayoutInflater.from(this);

        // Get the custom view
        View customNav = li.inflate(R.layout.actionbar_layout_for_all, null);
        // Set the custom text
        TextView textViewtitle=(TextView)customNav.findViewById(R.id.screen_title);
        ImageView iv_videoicon=(ImageView)customNav.findViewById(R.id.imageView2);
        iv_videoicon.setImageResource(R.drawable.imageicon);

        // Folder names longer than 12 characters become their first 9 plus "...": "Holiday
        // Pictures" (16) shows as "Holiday P...", and names of 12 or fewer stay whole.
        String title=FoldeName;
        if(title.length() > 12) {
            title = title.substring(0, 9)+"...";
        }
        textViewtitle.setText(title);
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Above API 19 the status bar gets the app colour, after translucency is cleared and bar
        // backgrounds are enabled, which setStatusBarColor needs.
        if(Build.VERSION.SDK_INT > 19){
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }

    private void initPhotoImages(long folder_ID) {
        try {
            // Selects rows whose BUCKET_ID equals the folder ID, newest DATE_TAKEN first, so grid
            // position 0 holds the most recent photo.
            mPhotoCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    , null
                    , MediaStore.Images.ImageColumns.BUCKET_ID + " = \"" + folder_ID + "\""
                    , null
                    , MediaStore.Images.Media.DATE_TAKEN + " DESC");
            // Utility.cursorData is replaced and the grid adapter created on every query; rows
            // are added only when the query returns some.
            Utility.cursorData = new ArrayList<>();
            if(mPhotoCursor.getCount()>0) {
                Utility.cursorData.addAll(Utils.extractMediaList(mPhotoCursor, MediaType.PHOTO));
            }
            setGridRecyclerView();
            textcountimage.setText(Add_Images+"( 0/"+Utility.cursorData.size()+")");
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (mPhotoCursor != null) {
                mPhotoCursor.close();
            }
        }
    }

    // Set Linear Recycler View
    public void setLinearRecyclerView() {
        // Passes false as the third argument where the grid version passes true; both register
        // this activity as the click listener.
        mAdapter = new ImageAdapter(this, Utility.cursorData, false,mRecyclerView,this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    // Set Grid Recycler View
    public void setGridRecyclerView() {
        mAdapter = new ImageAdapter(this, Utility.cursorData, true,mRecyclerView,this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.fiveRowandcolum().
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
    }

    @Override
    public void onItemClicked(int position) {
        // The toggle happens first so that setchake_unchake reads the new state when updating the
        // counter and the select-all icon.
        toggleSelection(position);
        setchake_unchake(position);
    }

    @Override
    public boolean onItemLongClicked(int position) {
        // Returning false leaves long presses unconsumed, and they change no selection.
        return false;
    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    private void selecetallimage( boolean issel) {

        // Selecting all clears the selection first, so toggling every index starts from empty. The
        // counter and adapter refresh on each pass of the loop.
        if(issel){
            mAdapter.clear_all_Selection();
            for(int i=0; i < Utility.cursorData.size(); i++){
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(Add_Images+"("+mAdapter.getSelectedItemCount()+"/"+Utility.cursorData.size()+")" );
                mAdapter.notifyDataSetChanged();

            }

        }else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Add_Images+"("+mAdapter.getSelectedItemCount()+"/"+Utility.cursorData.size()+")" );
        }
    }
    private void  setchake_unchake(int position){

        // The flag and icon follow the count: with 20 images, 19 selected shows corcleck and 20
        // shows ck.
        if((mAdapter.getSelectedItemCount()==Utility.cursorData.size())){
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        }else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
        }

        // Both branches write the same text, the resource prefix followed by "(selected/total)",
        // such as "(3/20)".
        if (mAdapter.isSelected(position))
            textcountimage.setText(Add_Images+"("+mAdapter.getSelectedItemCount()+"/"+Utility.cursorData.size()+")" );

        else
            textcountimage.setText(Add_Images+"("+mAdapter.getSelectedItemCount()+"/"+Utility.cursorData.size()+")" );

        if (mAdapter.getSelectedItemCount() != 0) {
        }
    }

    public static void progress_dilog_Call() {

        // Static so it can be reached without an activity reference; the dialog is built from
        // Copy_in_vid_Service.filecopycount and selectedfilesize.
        if(show_All_Album_Image!=null)
        {
            final Copydilog custompopup = new Copydilog(show_All_Album_Image, Copy_in_vid_Service.filecopycount,selectedfilesize,"imageactivity");
            // Clearing the flag makes onBackPressed ignore back presses while the dialog is up.
            // requestFeature is called before show, as Android requires.
            Copydilog.onbackpresshandal=false;
            custompopup.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            custompopup.show();
            // Taps outside the dialog do not dismiss it.
            custompopup.setCanceledOnTouchOutside(false);
            custompopup.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }


    }
    TextView textcountimage;
    RelativeLayout relativeLayout_top;

    //The back button is disabled unless the copy dialog allows it.
    @Override
    public void onBackPressed() {
        if(Copydilog.onbackpresshandal){
            super.onBackPressed();
        }
    }
    @Override
    protected void onPause() {

        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(show_All_Album_Image==this)
        {
            show_All_Album_Image=null;
        }
        // Leaving the screen stops Copy_in_vid_Service, the same component the add button started.
        Intent serviceUnhideIntent=new Intent(Show_All_Album_Image.this,Copy_in_vid_Service.class);
        serviceUnhideIntent.putExtra("ACTIVITY","image");
        stopService(serviceUnhideIntent);
    }

    private void image_selected_layout() {

        relativeLayout_top=(RelativeLayout)findViewById(R.id.toplayout);
        allImageSlected=(ImageView)findViewById(R.id.chakebutton);
        textcountimage=(TextView)findViewById(R.id.textcountimage);
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag and icon are flipped first, and selecetallimage then applies the new
                // state to every item.
                if(allimagesel){
                    allimagesel=false;
                    allImageSlected.setImageResource(R.drawable.corcleck );
                }else {
                    allimagesel=true;
                    allImageSlected.setImageResource(R.drawable.ck);
                }
                selecetallimage(allimagesel);
            }
        });
    }
}
