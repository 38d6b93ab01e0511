package independenceday.photovideolock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

/** Test helper: the app as its first run leaves it (PIN and email stored), on a device with a home launcher. */
public final class SetUpApp {
    public static final String PIN = "1234";
    public static final String EMAIL = "owner@example.com";

    private SetUpApp() {
    }

    /** A device with a home screen, as LoginScreen looks one up on every start. */
    public static Context device() {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.example.launcher";
        home.activityInfo.name = "com.example.launcher.Home";
        Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(homeIntent, home);
        return context;
    }

    /** A device whose app was set up: PIN and recovery email stored where the lock screens read them. */
    public static Context setUp() {
        Context context = device();
        context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .putString("PASSWORD", PIN).putString("EMAIL_ID", EMAIL).putBoolean("FIRSTTIME", true).commit();
        return context;
    }
}
