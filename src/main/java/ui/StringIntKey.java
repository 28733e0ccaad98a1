/*
 * Adds nothing to j1.k_2; it only passes a string and an int to the superclass constructor.
 */
package ui;

public final class StringIntKey extends j1.k_2 {
    public StringIntKey(String str, int i) {
        super(str, i);
    }
}
