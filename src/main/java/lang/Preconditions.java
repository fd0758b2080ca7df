package lang;

import enums.EnumEntryList;

import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

/** The Kotlin runtime checks the code calls; each member hands on to the stdlib. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static <E extends Enum<E>> EnumEntryList<E> createEnumEntries(E[] entries) {
        return new EnumEntryList<>(EnumEntriesKt.enumEntries(entries));
    }
}
