/*
 * Provides a read-only List in one of two modes, chosen by the constructor. Kind 0 reads the group
 * values of a RegexMatchResult's matcher, and kind 1 shows another List in reverse order. Every
 * override switches on kind and falls back to the w3.d_2 superclass where no mode-specific
 * behaviour is needed.
 */
package app.text.regex;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import w3.n_2;
import w3.w_2;

/**
 * Read-only list that either exposes the group values of a regex match (kind 0)
 * or a reversed view of another list (kind 1).
 */
public final class MatchGroupList extends w3.d_2 {
    /**
     * 0 means match groups and 1 means a reversed list. The value is fixed at construction and
     * selects the branch in every method.
     */
    public final int kind;
    /**
     * This is a RegexMatchResult when kind is 0 and a List when kind is 1, and each branch casts
     * it to match.
     */
    public final Object source;

    public MatchGroupList(List source) {
        super();
        kind = 1;
        this.source = source;
    }

    // Group values are strings, so any other element is never contained.
    @Override
    public boolean contains(Object o) {
        switch (kind) {
            case 0:
                return !(o instanceof String) ? false : super.contains((String) o);
            default:
                return super.contains(o);
        }
    }

    @Override
    public final Object get(int index) {
        switch (kind) {
            case 0:
                {
                    // A group that took no part in the match yields null, which is returned as "".
                    // An index above groupCount makes matcher.group throw.
                    String groupValue = ((RegexMatchResult) source).matcher.group(index);
                    return groupValue == null ? "" : groupValue;
                }
            default:
                {
                    if (index < 0 || index > n_2.L(this)) {
                        throw new IndexOutOfBoundsException(new StringBuilder("Element index ").append(index)
                                .append(" must be in range [").append(new O3.e_2(0, n_2.L(this), 1))
                                .append("].").toString());
                    }
                    // Reads the source at n_2.L(this) minus index, so indices are mirrored around
                    // that value. The check above rejects negative indices and any index past that
                    // value.
                    int reversedIndex = n_2.L(this) - index;
                    return ((List) source).get(reversedIndex);
                }
        }
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                // Group 0 is the whole match, so a pattern with two capture groups gives a size of
                // 3.
                return ((RegexMatchResult) source).matcher.groupCount() + 1;
            default:
                return ((List) source).size();
        }
    }

    @Override
    public int indexOf(Object o) {
        switch (kind) {
            case 0:
                // Anything that is not a String returns -1 at once, the same way contains answers
                // false.
                return !(o instanceof String) ? -1 : super.indexOf((String) o);
            default:
                return super.indexOf(o);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 1:
                // In reversed mode, iteration is handed to w_2 starting at position 0.
                return new w_2(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object o) {
        switch (kind) {
            case 0:
                return !(o instanceof String) ? -1 : super.lastIndexOf((String) o);
            default:
                return super.lastIndexOf(o);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (kind) {
            case 1:
                return new w_2(this, 0);
            default:
                return super.listIterator();
        }
    }

    /**
     * Match-group mode. The result's matcher is read again on every access rather than stored
     * separately.
     */
    public MatchGroupList(RegexMatchResult matchResult) {
        super();
        kind = 0;
        source = matchResult;
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (kind) {
            case 1:
                return new w_2(this, index);
            default:
                return super.listIterator(index);
        }
    }
}
