/*
 * Renders an activity's decor view into an ARGB_8888 bitmap of the view's current size and saves
 * it as a PNG at the given path, returning the file written.
 */
package com.talrevio.tech.autotapper2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws an activity's decor view into a Bitmap (needs @GraphicsMode(NATIVE)) and writes a PNG. */
public final class Screenshots {
    private Screenshots() {}

    public static File write(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, so the activity must have been set up and
        // laid out; Bitmap.createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(path);
        // Creates any missing directories, e.g. target/screenshots, before the stream opens.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
