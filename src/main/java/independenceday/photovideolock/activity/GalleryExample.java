/*
 * Shows the hidden images of one folder full-screen in a swipeable pager and offers share, unhide,
 * delete, slideshow and details actions on the image in view. onCreate loads the folder's image
 * records from Hide_and_Unhide_DB into image_hide_path. The pager adapter and every dialog receive
 * that same list and index it by viewPager.getCurrentItem(). Share copies the current file to a
 * fixed location and hands it to ACTION_SEND, while unhide and delete open dialogs. A popup menu
 * behind an ActionView opens and closes with scale animations, and set_uperoptionMenu must run
 * before it is toggled.
 */
package independenceday.photovideolock.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnenia.applock.ui.widget.actionview.ActionView;
import com.velnenia.applock.ui.widget.actionview.CloseAction;
import com.velnenia.applock.ui.widget.actionview.MoreAction;
import com.velnenia.applock.ui.widget.actionview.PopListener;

import independenceday.photovideolock.DetailsImageDilog;
import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.ImageDeleteDilog;
import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.UnhideDilog;
import independenceday.photovideolock.view.HidendataStore;
import independenceday.photovideolock.view.Utility;
import independenceday.photovideolock.viewpager.HackyViewPager;
import independenceday.photovideolock.viewpager.SlideShowDilog;
import independenceday.photovideolock.viewpager.ViewPagerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import org.apache.commons.io.FileUtils;

public class GalleryExample extends Activity {
    PagerAdapter adapter; 

    String[] rank;
    String[] country;
    String[] population;
    int[] flag;
    /**
     * Static so the static hideimagelayout can reach them; they hold the views of the most
     * recently created instance.
     */
    public static RelativeLayout bottomlayout,fulllayour;
    public static  RelativeLayout uperlayout;
    public static boolean isrotate = false;
    HackyViewPager viewPager;
    ImageView shareimagebtn, unhideimagebtn, deleteimagebtn,backbyttono;
    TextView sharetext,deletetext,unhide_textview;
    ArrayList<HidendataStore> image_hide_path;
    Timer swipeTimer;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * Set to this in onCreate and used as the context for every action dialog.
     */
    public static GalleryExample galleryExample;
    public static TextView totalnumberofimage;

    
    /**
     * popView is the animated menu panel and pop_background the view behind it, whose click closes
     * the menu; both are found inside poupmenulayout by set_uperoptionMenu.
     */
    private View popView, pop_background;
    private ScaleAnimation pop_in, pop_out;
    float alpha = 0.3f;
    int angel = 0; 
    long duration =300;
    long durationS =160;
   /**
    * Assigned in poupmenuslcick; its action is switched to CloseAction when the popup opens and
    * back to MoreAction when it closes.
    */
   public  ActionView actionView;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_example);
        galleryExample =this;
        KillAllActivity.kill_activity(galleryExample);
        if (Build.VERSION.SDK_INT >= 11)
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Expects the extras IM_PO (start position) and FOLDERNAME. The list holds the DB records
        // of type "image" for that folder, and the adapter, counter and dialogs all index into it.
        Bundle bundle = getIntent().getExtras();
        int po = bundle.getInt("IM_PO");
        String fname = bundle.getString("FOLDERNAME");
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
        image_hide_path = hide_and_Unhide_DB.getAllapps_lock_unlock("image", fname);
       
        viewPager = (HackyViewPager) findViewById(R.id.pager);
        uperlayout =(RelativeLayout)findViewById(R.id.uperlayout);
        bottomlayout=(RelativeLayout)findViewById(R.id.botomlayout);
         fulllayour =(RelativeLayout)findViewById(R.id.fulllayout);
        totalnumberofimage =(TextView)findViewById(R.id.totalnumberofimage);
        backbyttono  =(ImageView)findViewById(R.id.bcb);
        shareimagebtn = (ImageView) findViewById(R.id.sharebtn);
        unhideimagebtn = (ImageView) findViewById(R.id.savebtn);
        deleteimagebtn = (ImageView) findViewById(R.id.frambtn);
        deletetext=(TextView)findViewById(R.id.deletetext);
        unhide_textview=(TextView)findViewById(R.id.unhidetext);
        sharetext=(TextView)findViewById(R.id.shareteext);
        
        // The adapter is set before setCurrentItem so the pager has pages to jump to. The counter
        // is one-based, so po 0 in a folder of 5 images shows "1/5".
        adapter = new ViewPagerAdapter(GalleryExample.this, image_hide_path,viewPager,po);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(po);
        totalnumberofimage.setText((po+1)+"/"+image_hide_path.size());

        backbyttono.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
finish();
			}
		});
        
        // The menu setup also assigns popView and the two animations that closePopView and
        // btnClickMore read.
        bottom_button_click();
        poupmenuslcick();
        
    }
    
    /**
     * Toggles both bars together, keyed only on whether the top bar is shown. INVISIBLE keeps
     * their space in the layout. The static fields must have been set by onCreate before this is
     * called.
     */
    @SuppressLint("WrongConstant")
	public static  void hideimagelayout()
    	{
    		if(uperlayout.isShown())
    		{
    			uperlayout.setVisibility(View.INVISIBLE);
    			bottomlayout.setVisibility(View.INVISIBLE);

    		}else
    		{
                uperlayout.setVisibility(View.VISIBLE);
                bottomlayout.setVisibility(View.VISIBLE);

    		}
    	}
    

    private void bottom_button_click() {
        // Copies the current image to .shareamage.png in Utility.sharepath/.Imageshare, creating
        // the folder first, and shares that copy, so each share overwrites the previous one. If
        // the copy throws, the stack trace is printed and nothing is shared. The label handler
        // below runs the same steps.
        shareimagebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("dd" + viewPager.getCurrentItem());
                // For example, on page 3 the source is the hidden path of image_hide_path.get(3).
                String hpath = image_hide_path.get(viewPager
                        .getCurrentItem()).getHiden_folder_path();
                File myDir = new File(Utility.sharepath + File.separator
                        + ".Imageshare/");
                myDir.mkdirs();
                String fname = "/.shareamage" + ".png";
                String path = myDir.getPath() + fname;
                try {
                    FileUtils.copyFile(new File(hpath), new File(path));
                    shareBitmap(new File(path));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        
        sharetext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("dd" + viewPager.getCurrentItem());
                String hpath = image_hide_path.get(viewPager
                        .getCurrentItem()).getHiden_folder_path();
                File myDir = new File(Utility.sharepath + File.separator
                        + ".Imageshare/");
                myDir.mkdirs();
                String fname = "/.shareamage" + ".png";
                String path = myDir.getPath() + fname;
                try {
                    FileUtils.copyFile(new File(hpath), new File(path));
                    shareBitmap(new File(path));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Delete and unhide, from the icon or the label, each open a dialog that gets the shared
        // list and the pager, so the dialog works on the page in view.
        deleteimagebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              
              deleteimage_dilog_Call();
            }
        });
        
          deletetext.setOnClickListener(new View.OnClickListener() {
              
              @Override
              public void onClick(View v) {
                
                deleteimage_dilog_Call();
              }
          });
          
          

        unhideimagebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                unhide_dilog_Call();

            }
        });
        unhide_textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                unhide_dilog_Call();
            }
        });
    }

    /**
     * Sends the file as an image/png stream with request code 2. Any exception from building or
     * starting the intent is printed and swallowed.
     */
    @SuppressLint("WrongConstant")
	private void shareBitmap(File fileName) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileName));
            share.setType("image/png");

            startActivityForResult(share, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        
    }
    
    /**
     * Deletes depth first: files and subdirectories go before the directory itself, because
     * File.delete removes only an empty directory. A path that is not a directory is left
     * untouched.
     */
    public static void deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String file : children) {
                File child = new File(dir, file);
                if (child.isDirectory()) {
                    deleteDirectory(child);
                    child.delete();
                } else {
                    child.delete();
                }
            }
            dir.delete();
        }
        
    }
    /**
     * requestFeature is called before show because a window feature can only be requested before
     * the dialog's content is set. The transparent background is applied after show. The slideshow
     * and details helpers below follow the same order.
     */
    private void unhide_dilog_Call() {
        UnhideDilog unhideDilog = new UnhideDilog(galleryExample, image_hide_path,
        		viewPager);
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        
        
    }
    
    private void deleteimage_dilog_Call() {
        ImageDeleteDilog imageDeleteDilog = new ImageDeleteDilog(galleryExample, image_hide_path,
        		viewPager);
        imageDeleteDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        imageDeleteDilog.show();
        imageDeleteDilog.setCanceledOnTouchOutside(false);
        imageDeleteDilog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        
        
    }
    
    private void slideshow_dilog_Call() {
        SlideShowDilog slideShowDilog = new SlideShowDilog(galleryExample, viewPager, image_hide_path);
                slideShowDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        slideShowDilog.show();
        slideShowDilog.setCanceledOnTouchOutside(false);
        slideShowDilog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        
        
    }
    private void imagedetails_dilog_Call() {
        DetailsImageDilog slideShowDilog = new DetailsImageDilog(galleryExample, viewPager, image_hide_path);
        slideShowDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        slideShowDilog.show();
        slideShowDilog.setCanceledOnTouchOutside(false);
        slideShowDilog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        
        
    }
    
  
    
   
 
     /**
      * Acts only while popView is visible. It restores the More icon, plays pop_out and hides the
      * background at once; popView's own visibility is not changed here.
      */
     @SuppressLint("WrongConstant")
	public void closePopView()
     {
         if (popView.getVisibility() == View.VISIBLE) 
         {
             actionView.setAction(new MoreAction(), 1);
             popView.clearAnimation();
             popView.startAnimation(pop_out);
             pop_background.setVisibility(View.INVISIBLE);
         }
     }

     /**
      * If popView is visible this closes the popup. Otherwise it shows the Close icon, plays
      * pop_in and shows the background, so a tap outside the menu closes it again.
      */
     @SuppressLint("WrongConstant")
	public void btnClickMore() 
     {
         if (popView.getVisibility() == View.VISIBLE) 
         {
             closePopView();
         } else {
             actionView.setAction(new CloseAction(), 1);
             popView.clearAnimation();
             popView.startAnimation(pop_in);
             pop_background.setVisibility(View.VISIBLE);
         }
     }
     /**
      * The menu is built before the ActionView listener is attached, so popView and both
      * animations exist by the first click.
      */
     private void poupmenuslcick()
     {
 		set_uperoptionMenu();
 		
 		 actionView = (ActionView) findViewById(R.id.moreoption);
 		 actionView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 btnClickMore();
             }
         });
     }
     
     @SuppressLint("WrongConstant")
	public void set_uperoptionMenu()
     {
         View test1View = findViewById(R.id.poupmenulayout);
         popView = test1View.findViewById(R.id.layout_pop);
          AccelerateInterpolator accInterpolator = new AccelerateInterpolator();
          // pop_out shrinks the panel from full size to nothing on both axes and pop_in grows it
          // back. Both last durationS (160 ms) and speed up over their run through the
          // AccelerateInterpolator.
          pop_out = new ScaleAnimation(1.0f, 0, 1.0f, 0, 1, 1.0f,1, 0.0f);
           pop_in = new ScaleAnimation(0, 1.0f, 0, 1.0f, 1, 1.0f,1, 0.0f);
           pop_out.setDuration(durationS);
           pop_out.setInterpolator(accInterpolator);
           pop_out.setAnimationListener(new PopListener(popView, 1));
           pop_in.setDuration(durationS);
           pop_in.setInterpolator(accInterpolator);
           pop_in.setAnimationListener(new PopListener(popView, View.VISIBLE));
          pop_background = test1View.findViewById(R.id.pop_background);
           pop_background.setOnClickListener(new View.OnClickListener() 
           {
               @Override
               public void onClick(View v) {
            	   closePopView();
               }
           });
           // The background starts hidden, matching a closed popup.
           pop_background.setVisibility(View.INVISIBLE);
          // The layout's share and rate entries are reused for slideshow and details, and its
          // like-us and contact entries are hidden.
          RelativeLayout share = (RelativeLayout) test1View.findViewById(R.id.sharely);
           RelativeLayout rate  = (RelativeLayout) test1View.findViewById(R.id.rately);
           RelativeLayout likeus  = (RelativeLayout) test1View.findViewById(R.id.likelay);
           RelativeLayout contaus  = (RelativeLayout) test1View.findViewById(R.id.contusly);
           TextView SeitchTopattnr=(TextView) test1View.findViewById(R.id.textView2);
           
           
         
           
           // relabel the menu entries for slideshow and details
           ImageView Imageviewforgot=(ImageView) test1View.findViewById(R.id.imageView1);
           ImageView ImageviewSwitch=(ImageView) test1View.findViewById(R.id.imageView2);
           TextView Textview2Switch=(TextView) test1View.findViewById(R.id.textView1);
           Textview2Switch.setText(getResources().getString(R.string.Slideshow_V)); 
           SeitchTopattnr.setText(getResources().getString(R.string.Details_V));
           ImageviewSwitch.setImageResource(R.drawable.imagedetails);
           Imageviewforgot.setImageResource(R.drawable.slideicon);
           
           likeus.setVisibility(View.GONE);
           contaus.setVisibility(View.GONE);
           
           
           // slideshow
           share.setOnClickListener(new View.OnClickListener() 
           {
               @Override
               public void onClick(View view) 
               {
            	   slideshow_dilog_Call();
            	   closePopView();
               }
           });
           
           // details
           rate.setOnClickListener(new View.OnClickListener() 
           {
               @Override
               public void onClick(View view) 
               {
            	   imagedetails_dilog_Call();
            	   closePopView();
               }
           });
           
     }
     
    
  
}
