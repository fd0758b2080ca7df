package components;

/** Holds a dependency-injection component or another manager. */
public interface ComponentManager {
    Object component();
}
