package w0

/** A data store's file source, with the absolute paths of the files that active stores hold. */
class DataStoreHolder(val fileProvider: () -> Any?) {
    companion object {
        val lock = Any()
        val activeFiles = mutableSetOf<String>()
    }
}
