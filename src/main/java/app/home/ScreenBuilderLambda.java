/*
 * Captures the twenty arguments of CatalogGridComposables.composeCatalogRows plus three ints, and
 * replays the call whenever invoke is given a composer. All four caseIndex branches make the
 * identical call, and the changed argument is unboxed and then ignored. firstIndex has its low bit
 * forced on before passing through b1.v_2.K, secondIndex passes through K unchanged, and
 * thirdIndex goes in as is.
 */
package app.home;

import java.util.Map;

public final class ScreenBuilderLambda implements ke.n_2 {

    /**
     * Chosen by the constructor's last argument; values 0 to 2 and every other value lead to the
     * same call.
     */
    public final int caseIndex;
    public final ActiveStateUpdate navController;
    public final ke.q_2 viewModel;
    public final HomeScreenFocusState scope;
    public final String title;
    public final Map headers;
    public final Map params;
    public final ke.o_2 header;
    public final ke.k_2 onPrimary;
    public final ke.k_2 onSecondary;
    public final ke.k_2 onTertiary;
    public final boolean enabled;
    public final ke.p_2 footerSlot;
    public final ke.o_2 emptyContent;
    public final ke.p_2 itemSlot;
    public final ke.k_2 onSelect;
    public final ke.n_2 leadingContent;
    public final ke.n_2 trailingContent;
    public final ke.k_2 onLongPress;
    public final ke.k_2 onFocus;
    public final ke.q_2 rowContent;
    /**
     * These three ints are read only to build the last three arguments of composeCatalogRows in
     * invoke.
     */
    public final int firstIndex;
    public final int secondIndex;
    public final int thirdIndex;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // In every branch a null or non-Number changedObject throws at the unboxing before
        // composeCatalogRows runs; the unboxed int is otherwise unused.
        switch (this.caseIndex) {
            case 0: {
                b1.u_2 composer = (b1.u_2) composerObject;
                ((Number) changedObject).intValue();
                // OR-ing with 1 sets the lowest bit whatever firstIndex holds: 6 becomes 7, while
                // 7 stays 7.
                int flags = b1.v_2.K(this.firstIndex | 1);
                int extraFlags = b1.v_2.K(this.secondIndex);
                // Arguments go out in field order, with the composer after rowContent. Adding a
                // parameter means changing the field list, the constructor and each of the four
                // identical calls.
                CatalogGridComposables.composeCatalogRows(this.navController, this.viewModel, this.scope, this.title, this.headers, this.params, this.header, this.onPrimary, this.onSecondary, this.onTertiary, this.enabled, this.footerSlot, this.emptyContent, this.itemSlot, this.onSelect, this.leadingContent, this.trailingContent, this.onLongPress, this.onFocus, this.rowContent, composer, flags, extraFlags, this.thirdIndex);
                break;
            }
            case 1: {
                b1.u_2 composer = (b1.u_2) composerObject;
                ((Number) changedObject).intValue();
                int flags = b1.v_2.K(this.firstIndex | 1);
                int extraFlags = b1.v_2.K(this.secondIndex);
                CatalogGridComposables.composeCatalogRows(this.navController, this.viewModel, this.scope, this.title, this.headers, this.params, this.header, this.onPrimary, this.onSecondary, this.onTertiary, this.enabled, this.footerSlot, this.emptyContent, this.itemSlot, this.onSelect, this.leadingContent, this.trailingContent, this.onLongPress, this.onFocus, this.rowContent, composer, flags, extraFlags, this.thirdIndex);
                break;
            }
            case 2: {
                b1.u_2 composer = (b1.u_2) composerObject;
                ((Number) changedObject).intValue();
                int flags = b1.v_2.K(this.firstIndex | 1);
                int extraFlags = b1.v_2.K(this.secondIndex);
                CatalogGridComposables.composeCatalogRows(this.navController, this.viewModel, this.scope, this.title, this.headers, this.params, this.header, this.onPrimary, this.onSecondary, this.onTertiary, this.enabled, this.footerSlot, this.emptyContent, this.itemSlot, this.onSelect, this.leadingContent, this.trailingContent, this.onLongPress, this.onFocus, this.rowContent, composer, flags, extraFlags, this.thirdIndex);
                break;
            }
            default: {
                b1.u_2 composer = (b1.u_2) composerObject;
                ((Number) changedObject).intValue();
                int flags = b1.v_2.K(this.firstIndex | 1);
                int extraFlags = b1.v_2.K(this.secondIndex);
                CatalogGridComposables.composeCatalogRows(this.navController, this.viewModel, this.scope, this.title, this.headers, this.params, this.header, this.onPrimary, this.onSecondary, this.onTertiary, this.enabled, this.footerSlot, this.emptyContent, this.itemSlot, this.onSelect, this.leadingContent, this.trailingContent, this.onLongPress, this.onFocus, this.rowContent, composer, flags, extraFlags, this.thirdIndex);
                break;
            }
        }
        return vd.r_2.a;
    }

    /**
     * caseIndex comes last, after the three ints; every reference is stored as given with no null
     * checks, so nulls are passed on unchanged to composeCatalogRows.
     */
    public ScreenBuilderLambda(ActiveStateUpdate navController, ke.q_2 viewModel, HomeScreenFocusState scope, String title, Map headers, Map params, ke.o_2 header, ke.k_2 onPrimary, ke.k_2 onSecondary, ke.k_2 onTertiary, boolean enabled, ke.p_2 footerSlot, ke.o_2 emptyContent, ke.p_2 itemSlot, ke.k_2 onSelect, ke.n_2 leadingContent, ke.n_2 trailingContent, ke.k_2 onLongPress, ke.k_2 onFocus, ke.q_2 rowContent, int firstIndex, int secondIndex, int thirdIndex, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = navController;
        this.viewModel = viewModel;
        this.scope = scope;
        this.title = title;
        this.headers = headers;
        this.params = params;
        this.header = header;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.enabled = enabled;
        this.footerSlot = footerSlot;
        this.emptyContent = emptyContent;
        this.itemSlot = itemSlot;
        this.onSelect = onSelect;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.onLongPress = onLongPress;
        this.onFocus = onFocus;
        this.rowContent = rowContent;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
    }
}
