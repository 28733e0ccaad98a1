/*
 * Comparator with two modes. Kind 0 orders EPGProgram values by start time. Any other kind orders
 * ContentStream values by their id parsed as an integer.
 */
package com.selvemex.tv.presentation.screens.player;

import com.selvemex.tv.domain.model.ContentStream;
import com.selvemex.tv.domain.model.EPGProgram;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class ProgramAndStreamComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // compareValues orders a null start time before any non-null one.
                return ComparisonsKt.compareValues(((EPGProgram) obj).getStartTime(), ((EPGProgram) obj2).getStartTime());
            default:
                // Streams whose id is not a number sort last
                ContentStream stream1 = (ContentStream) obj;
                // This gives numeric order, not string order: ids "7", "12" and "x" sort as 7, 12,
                // x, where string order would put "12" first. An id too large for Int, such as
                // "9999999999", also parses to null and ranks with the non-numeric ids.
                Integer id1 = StringsKt.toIntOrNull(stream1.getId());
                Integer sortId1 = id1 != null ? id1.intValue() : Integer.MAX_VALUE;
                ContentStream stream2 = (ContentStream) obj2;
                Integer id2 = StringsKt.toIntOrNull(stream2.getId());
                return ComparisonsKt.compareValues(sortId1, id2 != null ? id2.intValue() : Integer.MAX_VALUE);
        }
    }

    public ProgramAndStreamComparator(int kind) {
        this.kind = kind;
    }
}
