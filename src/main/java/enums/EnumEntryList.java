package enums;

import java.util.AbstractList;

import kotlin.enums.EnumEntries;

/** kotlin.enums.EnumEntries as a java.util.List: the read-only list of an enum's constants. */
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
