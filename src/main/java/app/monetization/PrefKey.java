package app.monetization;

/** Keys of AppSettings' flags; each is stored under its constant name. */
public enum PrefKey {
    IS_APP_PREMIUM,
    IS_APP_ADS_FREE,
    HAVE_ADS_FREE
}
