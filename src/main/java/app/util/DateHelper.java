/*
 * Singleton that returns the current moment, read from a default-zone Calendar, as a Date.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;

public final class DateHelper {
    public static final DateHelper INSTANCE = new DateHelper();
    
    private DateHelper() {
    }

    public final Date now(){
        return Calendar.getInstance().getTime();
    }
}
