package app.overlay;

import kotlin.Unit;
import functions.Function1;

/** Receives the text confirmed in a text-input dialog (app.helpers.ClickHandler kind 1). */
public interface PointInputHandler extends Function1<String, Unit> {
}
