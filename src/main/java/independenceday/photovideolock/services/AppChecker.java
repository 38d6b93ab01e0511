package independenceday.photovideolock.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Polls the foreground app every timeout ms with the Detector for this API level and reports it
 * to the listener.
 */
public class AppChecker {

    public interface Listener {
        void onForeground(String process);
    }

    private static final int DEFAULT_TIMEOUT = 1000;

    private final Detector detector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener anyListener;
    private int timeout = DEFAULT_TIMEOUT;
    private Context context;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            String process = detector.getForegroundApp(context);
            if (process != null && anyListener != null) {
                anyListener.onForeground(process);
            }
            handler.postDelayed(this, timeout);
        }
    };

    public AppChecker() {
        detector = Utils.postLollipop() ? new LollipopDetector() : new PreLollipopDetector();
    }

    public AppChecker whenAny(Listener listener) {
        anyListener = listener;
        return this;
    }

    public AppChecker timeout(int ms) {
        timeout = ms;
        return this;
    }

    public void start(Context context) {
        this.context = context.getApplicationContext();
        handler.removeCallbacks(poll);
        handler.post(poll);
    }

    public void stop() {
        handler.removeCallbacks(poll);
    }
}
