/*
 * Plays one hidden video, picked by index from Utility.hide_video_path, and adds a lock mode that
 * hides the player controls and blocks Back. onCreate reads the "videopo" index and starts
 * BackgroundAsyncTask. That task parses the stored path into a Uri off the main thread and
 * publishes it, so onProgressUpdate can build the MediaController, wire next/previous, set the URI
 * and start playback on the UI thread. The playback position lives in the static
 * Utility.stopPosition: it is reset on a fresh launch, saved in onPause and restored in onResume,
 * so every player instance shares it.
 */
package independenceday.photovideolock.activity;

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

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.view.HidendataStore;
import independenceday.photovideolock.view.Utility;

public class Videoplayer_Activity extends AppCompatActivity {
    /**
     * Latest created instance, handed to KillAllActivity.kill_activity during onCreate.
     */
    public static Videoplayer_Activity videoplayer_Activity;
    /**
     * True while the screen is locked; it changes what a tap on the video does and makes
     * onBackPressed ignore Back.
     */
    boolean isscrrenlock = false;
    int nextv = 1;
    int privasv = 0;
    /**
     * Index of the video being played; stays 0 when the intent has no extras, and the
     * next/previous buttons change it.
     */
    int value = 0;
    ImageView lockvideoimageview;
    VideoView video;
    MediaController media;
    HidendataStore hidendataStore;

    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer_);
        videoplayer_Activity = this;
        // A null bundle means a fresh launch, so the shared position starts from 0; a recreated
        // activity keeps the saved position so onResume continues from it.
        if (savedInstanceState == null) {
            Utility.stopPosition = 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        KillAllActivity.kill_activity(videoplayer_Activity);
        lockvideoimageview = (ImageView) findViewById(R.id.lockvideo);
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null) {
            value = localBundle.getInt("videopo");
        }
        // value must be a valid index into Utility.hide_video_path, because the entry's path feeds
        // the background task.
        hidendataStore = Utility.hide_video_path.get(value);
        video = (VideoView) findViewById(R.id.video_view);
        // The controller is only created in onProgressUpdate, so media stays null until the task
        // publishes; the listeners below do nothing while it is null, and onPause only touches it
        // while locked, which needs it.
        new BackgroundAsyncTask().execute(hidendataStore.getHiden_folder_path());

        lockvideoimageview.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (media == null) {
                    return;
                }
                // Unlocking restores icon "l" and shows both icon and controller; locking swaps to
                // "unlockim" and hides both, and a later tap on the video reveals the icon so it
                // can be tapped to unlock.
                if (isscrrenlock) {
                    lockvideoimageview.setImageResource(R.drawable.l);
                    lockvideoimageview.setVisibility(View.VISIBLE);
                    media.show();
                    isscrrenlock = false;
                } else {
                    lockvideoimageview.setImageResource(R.drawable.unlockim);
                    lockvideoimageview.setVisibility(View.INVISIBLE);
                    media.hide();
                    isscrrenlock = true;
                }
            }
        });

        video.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("WrongConstant")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN acts, and returning true consumes every touch event, so
                // VideoView's own touch handling never toggles the controller itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN && media != null) {
                    // When locked, a tap toggles only the lock icon and the controller stays
                    // hidden; when unlocked, the icon follows the controller's visibility.
                    if (isscrrenlock) {
                        if (lockvideoimageview.isShown()) {
                            lockvideoimageview.setVisibility(View.INVISIBLE);
                            media.hide();
                        } else {
                            lockvideoimageview.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (media.isShown()) {
                            lockvideoimageview.setVisibility(View.INVISIBLE);
                            media.hide();
                        } else {
                            media.show();
                            lockvideoimageview.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return true;
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void onPause() {
        super.onPause();
        // Position is saved on every pause; it is shared static state across player instances.
        // Leaves the locked state before pausing so the controller is usable on return.
        if (isscrrenlock) {
            isscrrenlock = false;
            lockvideoimageview.setVisibility(View.VISIBLE);
            lockvideoimageview.setImageResource(R.drawable.l);
            media.show();
        }
        Utility.stopPosition = video.getCurrentPosition();
        video.pause();
    }

    public void onResume() {
        super.onResume();
        // Resumes from the shared static position; on first start this is 0.
        video.seekTo(Utility.stopPosition);
    }

    /**
     * Each run parses its path in the background, then on the UI thread replaces the controller
     * and loads the Uri; the next/previous listeners start a new run for the neighbouring entry.
     */
    public class BackgroundAsyncTask extends AsyncTask<String, Uri, Void> {

        Integer track = 0;

        protected void onPreExecute() {

        }

        protected void onProgressUpdate(Uri... uri) {
            try {
                media = new MediaController(Videoplayer_Activity.this);
                video.setMediaController(media);
                media.setPrevNextListeners(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        System.out.println("nextv==" + nextv);
                        // Next moves forward only while an entry remains; for example, with 3
                        // entries and value 2 it does nothing.
                        if (value < Utility.hide_video_path.size() - 1) {
                            value = value + 1;
                            hidendataStore = Utility.hide_video_path.get(value);
                            new BackgroundAsyncTask().execute("" + hidendataStore.getHiden_folder_path());
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Previous stops at index 0.
                        if (value > 0) {
                            value = value - 1;
                            hidendataStore = Utility.hide_video_path.get(value);
                            new BackgroundAsyncTask().execute("" + hidendataStore.getHiden_folder_path());
                        }
                    }
                });

                video.setVideoURI(uri[0]);
                video.requestFocus();
                // Playback starts once the player is prepared; the seek bar is the platform
                // controller's "mediacontroller_progress" view, looked up by name in the "android"
                // package and given the app's progress drawable.
                video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        video.start();
                        SeekBar videoseekbar = (SeekBar) media
                                .findViewById(getResources().getIdentifier(
                                        "mediacontroller_progress", "id", "android"));
                        videoseekbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_appearance));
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

        protected Void doInBackground(String... params) {
            try {
                // Uri.parse does not open the file; if anything throws here, nothing is published
                // and no controller or video is set.
                Uri vidUri = Uri.parse(params[0]);
                publishProgress(vidUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while locked; it must be unlocked through the lock icon first.
        if (!isscrrenlock) {
            super.onBackPressed();
        }
    }
}
