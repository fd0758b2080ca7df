package enums;

import java.util.AbstractList;

import kotlin.enums.EnumEntries;

/** Descriptive name for kotlin.enums.EnumEntries: the read-only list of an enum's constants. */
public final class EnumEntryList<E extends Enum<E>> extends AbstractList<E> {
    private final EnumEntries<E> entries;

    public EnumEntryList(EnumEntries<E> entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
