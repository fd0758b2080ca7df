package util;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's cursor helper under the name RecordDao_Impl calls it by. */
public final class NavControllerProvider {
    private NavControllerProvider() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
