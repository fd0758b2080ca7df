package components;

/** A dependency-injection component (the end of ViewUtils.findComponent's unwrapping). */
public interface Component {
}
