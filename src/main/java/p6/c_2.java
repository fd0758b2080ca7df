/*
 * Base of an optional value: a() returns the value and b() tells whether one is present.
 */
package p6;

public abstract class c_2 {
    public abstract Object a();

    public abstract boolean b();
}
