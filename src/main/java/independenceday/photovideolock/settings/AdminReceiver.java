package independenceday.photovideolock.settings;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Device-admin receiver behind the "prevent uninstall" setting, which follows the admin state.
 */
public class AdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        Saveboolean.savebooleandata(context, "PREVENTINSTALLER", true);
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        Saveboolean.savebooleandata(context, "PREVENTINSTALLER", false);
    }
}
