/*
 * Wraps the app-private "default_settings" preferences file and writes boolean flags keyed by the
 * PrefKey constant's name, committing each write at once.
 */
package app.monetization;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {
    public SharedPreferences.Editor editor;
    public final SharedPreferences prefs;

    public AppSettings(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("default_settings", 0);
        this.prefs = sharedPreferences;
    }

    /**
     * Each call opens an editor if none is pending, commits synchronously, then drops the editor
     * so the next call starts a fresh edit; for example, PrefKey.HAVE_ADS_FREE is stored under
     * "HAVE_ADS_FREE".
     */
    public final void putFlag(PrefKey key, boolean value) {
        if (this.editor == null) {
            this.editor = this.prefs.edit();
        }
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean(key.name(), value);
        }
        SharedPreferences.Editor editor2 = this.editor;
        if (editor2 != null) {
            editor2.commit();
            this.editor = null;
        }
    }
}
