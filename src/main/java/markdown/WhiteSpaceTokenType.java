/*
 * Subclass of a0_2 that passes its constructor arguments straight through and makes toString
 * return the literal WHITE_SPACE, whatever name was given.
 */
package markdown;

import e7.a0_2;

/**
 * Token type for whitespace whose string form is always WHITE_SPACE.
 */
public final class WhiteSpaceTokenType extends a0_2 {
    public WhiteSpaceTokenType(int kind, String name, boolean leaf) {
        super(kind, name, leaf);
    }

    @Override
    public final String toString() {
        return "WHITE_SPACE";
    }
}
