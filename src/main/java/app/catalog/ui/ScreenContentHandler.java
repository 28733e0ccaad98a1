/*
 * Captures fifteen values at construction and forwards them unchanged, together with the composer,
 * to LibraryFilters each time it is invoked. The lists and callbacks are stored as references, not
 * copied, so changes made to them elsewhere show up on the next invocation.
 */
package app.catalog.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentHandler implements Function2 {
    public final List items;
    public final List sections;
    public final List tags;
    public final List extras;
    public final PaddingApplyCleanup sortOrder;
    public final Filter filter;
    public final String query;
    public final String title;
    public final u1.x header;
    public final String subtitle;
    public final Function2 onSelect;
    public final Function1 onDismiss;
    public final Function1 onRefresh;
    public final Function1 onBack;
    public final Function1 onToggle;

    /**
     * The trailing int argument is accepted but not stored.
     */
    public ScreenContentHandler(List items, List sections, List tags, List extras, PaddingApplyCleanup sortOrder, Filter filter, String query, String title, u1.x header, String subtitle, Function2 onSelect, Function1 onDismiss, Function1 onRefresh, Function1 onBack, Function1 onToggle, int i) {
        this.items = items;
        this.sections = sections;
        this.tags = tags;
        this.extras = extras;
        this.sortOrder = sortOrder;
        this.filter = filter;
        this.query = query;
        this.title = title;
        this.header = header;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b1.u_2 composer = (b1.u_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming change mask is only unboxed, which throws if it is null or not an Integer.
        // The value actually passed comes from b1.v_2.K with a fixed argument.
        int changed = b1.v_2.K(100663297);
        // Argument order must match LibraryFilters exactly. Several neighbours share a type (four
        // Lists, three Strings, four Function1s), so a swap would still compile.
        LibraryScreenKt.LibraryFilters(this.items, this.sections, this.tags, this.extras, this.sortOrder, this.filter, this.query, this.title, this.header, this.subtitle, this.onSelect, this.onDismiss, this.onRefresh, this.onBack, this.onToggle, composer, changed);
        return Unit.INSTANCE;
    }
}
