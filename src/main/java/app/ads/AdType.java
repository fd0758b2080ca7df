package app.ads;

/** Kind of ad a screen asks for. */
public enum AdType {
    REGULAR_TYPE
}
