package refs;

/** A mutable value shared between a method and the listener it creates. */
public final class ValueRef {
    public Object element;
}
