/*
 * Returns a LifecycleOwner's lifecycle-bound coroutine scope under two method names, and turns
 * SVG-style path-data strings into Path objects through PathParser.
 */
package oa;

import android.graphics.Path;

import androidx.core.graphics.PathParser;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** Lifecycle coroutine scope and path-data parsing under the names their callers use. */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }

    /**
     * Same call as getLifecycleScope, so both names yield the scope whose coroutines are cancelled
     * when the owner's lifecycle is destroyed.
     */
    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }

    public static Path parsePath(String pathData) { return PathParser.createPathFromPathData(pathData); }
}
