/*
 * Casts and calls that exist only on newer Android API levels are kept behind
 * RequiresApi-annotated helpers, so callers check the SDK level once before calling in.
 */
package outdoor.tools.proxy.utils;

import android.app.Notification;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import de.julianassmann.flutter_background.IsolateHolderService;

/**
 * 兼容处理
 */
public final class ApiCompatHelper {
    @RequiresApi(api = 30)
    public static Toast.Callback toCallback(Object callback) {
        // The cast throws ClassCastException if the object passed in is not a Toast.Callback.
        return (Toast.Callback) callback;
    }

    @RequiresApi(api = 29)
    public static void startForeground(IsolateHolderService IsolateHolderService, int id, Notification notification, int foregroundServiceType) {
        // The four-argument startForeground overload takes the foreground service type bit mask
        // alongside the notification id and notification.
        IsolateHolderService.startForeground(id, notification, foregroundServiceType);
    }
}
