/*
 * Plays one video from the shared list Utility.hide_video_path, starting at the index passed in
 * the "videopo" extra, and lets the user step to the neighbouring entries. onCreate starts
 * BackgroundAsyncTask, which turns the stored path into a Uri and hands it back through
 * publishProgress. onProgressUpdate then builds the MediaController, loads the video and starts it
 * once it is prepared. A lock icon toggles a screen-lock mode that keeps the controller hidden and
 * makes back presses do nothing. The playback position lives in the static Utility.stopPosition,
 * written on every pause and read on every resume.
 */
package melretix.gallerylock.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.VideoView;

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.view.HidendataStore;
import melretix.gallerylock.view.Utility;

public class Videoplayer_Activity extends AppCompatActivity {

    /**
     * Static reference to the most recently created instance, which is also handed to
     * KillAllActivity.
     */
    public static Videoplayer_Activity videoplayer_Activity;
    ImageView lockvideoimageview;
    MediaController media;
    HidendataStore hidendataStore;
    VideoView video;
    /**
     * True while screen-lock mode is on; it can only become true after media exists, because the
     * lock click returns early while media is null.
     */
    boolean isscrrenlock=false;
    int nextv=1,privasv=0;
    /**
     * Index into Utility.hide_video_path of the video now playing; the previous and next buttons
     * keep it between 0 and size minus one.
     */
    int value=0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer_);

        videoplayer_Activity=Videoplayer_Activity.this;
        // A fresh start with no saved state resets the shared position to 0, so the video plays
        // from its beginning; a recreated activity keeps the stored position.
        if (savedInstanceState == null) {
            Utility.stopPosition = 0;
        }

        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        KillAllActivity.kill_activity(videoplayer_Activity);

        lockvideoimageview=(ImageView)findViewById(R.id.lockvideo);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt gives 0 when the extra is absent, so the first list entry is played.
            value = extras.getInt("videopo");
        }
        hidendataStore = Utility.hide_video_path.get(value);
        video = (VideoView)findViewById(R.id.video_view);
        // media is only created inside the task's onProgressUpdate; the lock icon and touch
        // handlers do nothing while it is null.
        new BackgroundAsyncTask().execute(hidendataStore.getHiden_folder_path());


        lockvideoimageview.setOnClickListener(new ImageView.OnClickListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (media == null) {
                    return;
                }
                // Toggles lock mode: unlocking shows the icon with the locked image and brings
                // back the controller, while locking swaps the image, hides the icon and hides the
                // controller.
                if(isscrrenlock)
                {
                    lockvideoimageview.setImageResource(R.drawable.l);
                    lockvideoimageview.setVisibility(0);
                    media.show();
                    isscrrenlock=false;
                }else{
                    lockvideoimageview.setImageResource(R.drawable.unlockim);
                    lockvideoimageview.setVisibility(View.INVISIBLE);
                    media.hide();
                    isscrrenlock=true;
                }
            }
        });


        video.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("WrongConstant")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press of a touch acts, so one tap toggles once. While locked, a tap
                // only shows or hides the lock icon, and hiding it also hides the controller;
                // while unlocked, a tap shows or hides the controller and the icon together.
                if (event.getAction() == MotionEvent.ACTION_DOWN && media != null) {
                    if(isscrrenlock){
                        if( lockvideoimageview.isShown()){
                            lockvideoimageview.setVisibility(View.INVISIBLE);
                            media.hide();
                        }else{
                            lockvideoimageview.setVisibility(0);
                        }
                    }else{
                        if (media.isShown()) {
                            lockvideoimageview.setVisibility(View.INVISIBLE);
                            media.hide();
                        }else{
                            media.show();
                            lockvideoimageview.setVisibility(0);
                        }
                    }
                }
                // Returns true for every event, so the video view consumes all touches.
                return true;
            }

        });
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPause() {
        super.onPause();
        // Position is saved on every pause.
        // Leaving while locked resets to unlocked so the player is usable on return.
        if(isscrrenlock){
            // media is non-null here because lock mode can only be entered once media exists.
            isscrrenlock=false;
            lockvideoimageview.setVisibility(0);
            lockvideoimageview.setImageResource(R.drawable.l);
            media.show();
        }

        Utility.stopPosition = video.getCurrentPosition();
        video.pause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resumes at the saved shared position; on first start this is 0.
        video.seekTo(Utility.stopPosition);
    }
    public class BackgroundAsyncTask extends AsyncTask<String, Uri, Void> {

        Integer track = 0;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Uri... uri) {
            try {
                // Each run of the task, including every previous or next click, builds a new
                // controller and attaches it to the video view.
                media = new MediaController(Videoplayer_Activity.this);
                video.setMediaController(media);
                media.setPrevNextListeners(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        System.out.println("nextv=="+nextv);
                        // Next stops at the last entry; with three videos and value 2, for
                        // example, the click does nothing.
                        if (value < Utility.hide_video_path.size()-1) {
                            value = ++value;
                            hidendataStore = Utility.hide_video_path.get(value);
                            new BackgroundAsyncTask().execute("" +hidendataStore.getHiden_folder_path());
                        }
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Previous stops at index 0.
                        if(value>0) {
                            value = --value;
                            hidendataStore = Utility.hide_video_path.get(value);
                            new BackgroundAsyncTask().execute("" +hidendataStore.getHiden_folder_path());
                        }
                    }
                });
                video.setVideoURI(uri[0]);
                video.requestFocus();
                // Playback starts only once the player is prepared. The controller's seek bar is
                // then found by the platform resource name "mediacontroller_progress" and restyled
                // with the app's progress drawable.
                video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        video.start();
                        SeekBar seekbar = (SeekBar) media.findViewById(getResources().getIdentifier("mediacontroller_progress", "id", "android"));
                        seekbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_appearance));
                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // Only the parse runs on the background thread; the Uri is passed to
                // onProgressUpdate on the main thread, where all the view work happens.
                Uri video = Uri.parse(params[0]);
                publishProgress(video);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    @Override
    public void onBackPressed()
    {
        // While locked, back presses are ignored.
        if(!isscrrenlock)
        {
            super.onBackPressed();
        }
    }
}
