package config;

/** Ad configuration holder (App.adConfig); nothing is configured yet. */
public final class AdConfig {
}
