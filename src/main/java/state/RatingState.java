package state;

/** The star rating a rate dialog's listeners share: RatingBarListener stores it, ClickHandler kind 0 reads it. */
public final class RatingState {
    public float value;
}
