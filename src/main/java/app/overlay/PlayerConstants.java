/*
 * Marker for screens that follow the player overlay (the connected screen).
 */
package app.overlay;

public interface PlayerConstants {
}
