/*
 * Chooses its comparison by kind. The int constructor always sets String.CASE_INSENSITIVE_ORDER,
 * and kinds 0 and 1 cast both arguments to an option type and compare its text. The Comparator
 * constructor sets kind 2 and keeps the caller's comparator, which sees the whole objects and
 * falls back to the track order on a tie. CategoryBuilder uses kind 0.
 */
package app.layout;

import java.util.Comparator;

import app.catalog5.CatalogCategoryOption2;

/**
 * Comparator variants: kind 0 and 1 compare option labels ignoring case,
 * kind 2 uses the given comparator and breaks ties with
 * {@code TrackItem.COMPARATOR} on the entries' tracks.
 */
public final class CaseInsensitiveComparator implements Comparator {
    public final int kind;
    public final Comparator delegate;

    public CaseInsensitiveComparator(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0: {
                this.delegate = String.CASE_INSENSITIVE_ORDER;
                break;
            }
            case 1: {
                this.delegate = String.CASE_INSENSITIVE_ORDER;
                break;
            }
            default: {
                this.delegate = String.CASE_INSENSITIVE_ORDER;
            }
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                // Labels that differ only in case compare as 0, so a stable sort such as
                // sortedWith keeps their input order.
                return this.delegate.compare(((DiscoverGenreOption) o1).label, ((DiscoverGenreOption) o2).label);
            }
            case 1: {
                return this.delegate.compare(((CatalogCategoryOption2) o1).name, ((CatalogCategoryOption2) o2).name);
            }
            default: {
                int i = this.delegate.compare(o1, o2);
                // Only a 0 from the delegate reaches the track comparison. Both arguments must
                // then be TrackEntry, or the cast throws.
                if (i == 0) {
                    int i2 = p2.TrackItem.COMPARATOR.compare(((x2.TrackEntry) o1).track, ((x2.TrackEntry) o2).track);
                    return i2;
                }
                return i;
            }
        }
    }

    public CaseInsensitiveComparator(Comparator delegate) {
        this.kind = 2;
        this.delegate = delegate;
    }

}
