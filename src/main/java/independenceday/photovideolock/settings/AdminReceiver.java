package independenceday.photovideolock.settings;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device-admin receiver behind the "prevent uninstall" setting.
 */
public class AdminReceiver extends DeviceAdminReceiver {
}
