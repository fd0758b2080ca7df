package json;

/** A failed JSON write (unchecked). */
public final class JsonWriteException extends RuntimeException {
    public JsonWriteException(Throwable cause) { super(cause); }
}
