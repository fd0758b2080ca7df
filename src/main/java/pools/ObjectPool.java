package pools;

/** A thread-safe pool of reusable objects. */
public final class ObjectPool extends androidx.core.util.Pools.SynchronizedPool {
    public ObjectPool(int maxPoolSize) { super(maxPoolSize); }
}
