package util;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Descriptive name under which RecordDao_Impl reaches Room's cursor helper. */
public final class NavControllerProvider {
    private NavControllerProvider() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
