package strings;

import kotlin.text.StringsKt;

/** Kotlin string checks under the names the helpers call them by. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean startsWith(String text, String prefix) { return StringsKt.startsWith(text, prefix, false); }

    public static boolean isBlank(CharSequence text) { return StringsKt.isBlank(text); }
}
