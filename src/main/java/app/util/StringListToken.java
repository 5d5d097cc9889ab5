/*
 * Gson TypeToken that carries ArrayList<String> as a full generic type.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListToken extends TypeToken<ArrayList<String>> {
    StringListToken() {
    }
}
