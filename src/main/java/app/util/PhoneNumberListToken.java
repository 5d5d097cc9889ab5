/*
 * Gson TypeToken that keeps ArrayList<PhoneNumber> as a full generic type, so list elements are
 * read back as PhoneNumber despite erasure.
 */
package app.util;

import com.dalrerio.commons.models.PhoneNumber;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PhoneNumberListToken extends TypeToken<ArrayList<PhoneNumber>> {
    PhoneNumberListToken() {
    }
}
