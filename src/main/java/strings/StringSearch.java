package strings;

import kotlin.text.StringsKt;

/** Kotlin's String.indexOf under the name ViewUtils calls; mask 6 means fromIndex and ignoreCase are defaults. */
public final class StringSearch {
    private StringSearch() {
    }

    public static int indexOf(CharSequence text, String search, int fromIndex, boolean ignoreCase, int mask) { return StringsKt.indexOf(text, search, fromIndex, ignoreCase); }
}
