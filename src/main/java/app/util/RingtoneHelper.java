package app.util;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

public final class RingtoneHelper {
    public static final RingtoneHelper INSTANCE = new RingtoneHelper();
    
    private RingtoneHelper() {
    }
    
    public final Uri getDefaultRingtoneUri(Context context) {
        // 4 is RingtoneManager.TYPE_ALARM and 2 is TYPE_NOTIFICATION. The result is null if
        // neither is set.
        Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, 4);
        return  ringtoneUri == null ? RingtoneManager.getActualDefaultRingtoneUri(context, 2) : ringtoneUri;
    }
    

}
