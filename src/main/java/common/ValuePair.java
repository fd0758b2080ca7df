package common;

/** Two values kept together: a rating card's label and whether the card is selected (app.helpers.ClickHandler kind 2). */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
