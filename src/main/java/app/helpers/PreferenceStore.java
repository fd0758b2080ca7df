/*
 * Writes values into the app's SharedPreferences through one shared Editor. String, Integer, Long,
 * Float and Boolean are stored natively, and everything else as a JSON string. Both the
 * preferences and the JSON serializer come from holders whose getValue() supplies the object.
 * Every put ends with apply(), so each call saves its own change.
 */
package app.helpers;

import android.content.SharedPreferences;

import com.google.gson.internal.Streams;

import common.PrefsHolder;

import json.DefaultConfig;
import json.JsonWriteException;

import java.io.IOException;
import java.io.StringWriter;

import app.presentation.actions.SystemServiceProvider;

public abstract class PreferenceStore {
    /**
     * Created once when the class loads. If no SharedPreferences were available then, it stays
     * null and every put stores nothing.
     */
    public static final SharedPreferences.Editor editor;
    public static final PrefsHolder gsonLazy;
    public static final PrefsHolder preferencesLazy;
    /** The same SharedPreferences as getPreferences(), read once when the class loads. */
    public static final SharedPreferences preferences;

    static {
        SystemServiceProvider preferencesProvider = new SystemServiceProvider(3);
        preferencesLazy = new PrefsHolder(preferencesProvider);
        // preferencesLazy must be assigned before this call, because getPreferences reads it.
        // Swapping these lines would hit a null holder.
        preferences = getPreferences();
        editor = preferences != null ? preferences.edit() : null;
        SystemServiceProvider gsonProvider = new SystemServiceProvider(4);
        gsonLazy = new PrefsHolder(gsonProvider);
    }

    public static SharedPreferences getPreferences() {
        return (SharedPreferences) preferencesLazy.getValue();
    }

    /**
     * Note the argument order: value first, then key. Types without a native branch, such as
     * Double or Short, fall into the JSON branch. A Double therefore becomes a string entry and
     * must be read back as a string.
     */
    public static void put(Object value, String key) {

        String serialized;
        if ( value instanceof String ) {
            SharedPreferences.Editor editor1 = editor;
            if (editor1 != null) {
                editor1.putString(key, (String) value);
            }
        } else if ( value instanceof Integer ) {
            SharedPreferences.Editor editor2 = editor;
            if (editor2 != null) {
                editor2.putInt(key, ((Number) value).intValue());
            }
        } else if ( value instanceof Long ) {
            SharedPreferences.Editor editor3 = editor;
            if (editor3 != null) {
                editor3.putLong(key, ((Number) value).longValue());
            }
        } else if ( value instanceof Float ) {
            SharedPreferences.Editor editor4 = editor;
            if (editor4 != null) {
                editor4.putFloat(key, ((Number) value).floatValue());
            }
        } else if ( value instanceof Boolean ) {
            SharedPreferences.Editor editor5 = editor;
            if (editor5 != null) {
                editor5.putBoolean(key, (boolean) value);
            }
        } else {

            // Any other value is stored as its JSON form.
            DefaultConfig gson = (DefaultConfig) gsonLazy.getValue();
            if ( value == null) {
                // A null value is written as JSON null through a writer over a StringWriter, so
                // the key still gets a string entry instead of being removed.
                StringWriter stringWriter = new StringWriter();

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    gson.writeNull(gson.newWriter(Streams.writerForAppendable(stringWriter)));
                } catch (IOException e) {
                    // Write failures surface as the unchecked JsonWriteException.
                    throw new JsonWriteException(e);
                }

                serialized = stringWriter.toString();
            } else {
                // Serialization is guided by the runtime class, not a declared type.
                serialized = gson.serialize(value, value.getClass());
            }

            SharedPreferences.Editor editor6 = editor;
            if (editor6 != null) {
                editor6.putString(key, serialized);
            }
        }
        SharedPreferences.Editor editor7 = editor;
        if (editor7 != null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor7.apply();
        }
    }
}
