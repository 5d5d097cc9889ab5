/*
 * Registers the "alarm_notification" channel from a ClockConfig on API 26 and up; below that
 * nothing happens. The channel gets high importance and DND bypass, plus badge, lights, bubbles on
 * API 29+, sound and vibration as configured. Once a channel with this id exists, creating it
 * again updates only its name and description, so later ClockConfig changes to sound or vibration
 * do not reach an existing channel.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.ids.StringIds;

import com.dalrerio.commons.models.ClockConfig;

public final class NotificationHelper {
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    /**
     * Android patterns alternate wait and vibrate, starting with a wait: 1 s off, 1 s on, 1 s off,
     * 1 s on, 1 s off; getVibrationPattern returns this same array.
     */
    private static final long[] vibrationPattern = new long[] {1000, 1000, 1000, 1000, 1000};
    
    /**
     * Alarm usage ties channel sound to the alarm volume stream instead of the notification
     * stream.
     */
    private static final AudioAttributes alarmAudioAttributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build();

    private NotificationHelper() {
    }

    public final void createAlarmChannel(Context context, ClockConfig clockConfig){
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        int sdkInt = Build.VERSION.SDK_INT;
        
        if (sdkInt >= Build.VERSION_CODES.O){// Create the NotificationChannel
            Uri alarmSoundUri;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("alarm_notification",
                    context.getString(StringIds.alarmChannelName), importance);
            mChannel.setBypassDnd(true);
            mChannel.setShowBadge(clockConfig.getShowBadge());

            if (sdkInt >= Build.VERSION_CODES.Q)
                mChannel.setAllowBubbles(clockConfig.getAllowBubbles());

            mChannel.enableLights(clockConfig.getShowLights());
            
            if (clockConfig.getPlaySound()){
                String soundUri = clockConfig.getSoundUri();
                
                // Without a stored URI the fallback is the default alarm, then notification,
                // sound; if both are unset it is null, and setSound with null gives a silent
                // channel.
                if (soundUri != null) {
                     alarmSoundUri = Uri.parse(soundUri);
                    if (alarmSoundUri == null) {
                        alarmSoundUri = RingtoneHelper.INSTANCE.getDefaultRingtoneUri(context);
                    }
                }else {
                    alarmSoundUri = RingtoneHelper.INSTANCE.getDefaultRingtoneUri(context);
                }
                mChannel.setSound(alarmSoundUri, alarmAudioAttributes);
            }
            
            if (clockConfig.getVibrate()){
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(vibrationPattern);
            }
            else{
                mChannel.enableVibration(false);
                // With vibration off, the channel is still given a single-entry zero pattern.
                mChannel.setVibrationPattern(new long[]{0L});
            }

            notificationManager.createNotificationChannel(mChannel);// Register the channel with the system
        }
    }

    public final long[] getVibrationPattern() {
        return vibrationPattern;
    }
}
