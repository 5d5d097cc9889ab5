/*
 * Singleton that resolves a default sound URI: the user's alarm sound, or the notification sound
 * when no alarm sound is set.
 */
package app.util;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

public final class RingtoneHelper {
    public static final RingtoneHelper INSTANCE = new RingtoneHelper();
    
    private RingtoneHelper() {
    }
    
    public final Uri getDefaultRingtoneUri(Context context) {
        // The result is null if neither is set.
        Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM);
        // getActualDefaultRingtoneUri reads the system setting for the given type and gives null
        // when that type has none.
        return  ringtoneUri == null ? RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION) : ringtoneUri;
    }
    

}
