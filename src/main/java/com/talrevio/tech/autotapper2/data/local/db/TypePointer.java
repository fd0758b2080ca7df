/*
 * The two pointer kinds a Record can hold. Each is stored by its constant name, so renaming a
 * constant makes rows already stored with the old name unreadable.
 */
package com.talrevio.tech.autotapper2.data.local.db;

import lang.Preconditions;

import enums.EnumEntryList;

public enum TypePointer {
    SinglePoint,
    MultiPoint;
    
    private static final EnumEntryList entries = Preconditions.createEnumEntries(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
