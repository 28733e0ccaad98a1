/*
 * Invoked once per item with a scope, an item index, a composer and change flags. Tab 0 draws
 * color swatches: it dims colors while the row is inactive and marks the swatch whose converted
 * color equals index. Tab 1 draws poster cards for MetaPreview items, gives the focus requester
 * only to the focused index, and marks membership from one of two id sets. Both tabs remember
 * their click callbacks in the composer, so a callback is rebuilt only when its inputs change.
 */
package app.player2;

import app.catalog3.CatalogComposables;
import app.catalog3.PosterCardStyle;
import app.detail.FolderActions;
import com.alsario.tvv3.domain.model.MetaPreview;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Lazy item content: tab 0 renders a color swatch row, tab 1 renders a poster grid. */
public final class ChannelRowItems implements ke.p_2 {
    /**
     * tab decides how the Object fields are cast. In tab 0, title is a String, selected a List,
     * filter a Map of focus requesters and value the color callback. In tab 1, title is a
     * PosterCardStyle, selected a focus requester, and filter and value are id sets.
     */
    public final int tab;
    public final List items;
    public final Object title;
    public final boolean active;
    public final int index;
    public final Object selected;
    public final vd.c_2 action;
    public final Object filter;
    public final ke.k_2 onSelect;
    public final Object value;

    /**
     * Tab 0 constructor. list must hold w1.v_2 colors, and the map is keyed by the
     * "title:converted color" strings built in the body.
     */
    public ChannelRowItems(List list, String str, boolean z, int i, List list2, ke.a_2 action, Map map,
            ke.k_2 function1, ke.k_2 function12) {
        this.tab = 0;
        this.items = list;
        this.title = str;
        this.active = z;
        this.index = i;
        this.selected = list2;
        this.action = action;
        this.filter = map;
        this.onSelect = function1;
        this.value = function12;
    }

    @Override
    public final Object e(Object o1, Object o2, Object o3, Object o4) {
        switch (this.tab) {
            case 0:
                {
                    c0.c_2 scope = (c0.c_2) o1;
                    int itemIndex = ((Number) o2).intValue();
                    b1.u_2 composer = (b1.u_2) o3;
                    int changed = ((Number) o4).intValue();
                    ke.k_2 onColorPicked = (ke.k_2) value;
                    // Compose change flags for the item scope and the item index.
                    int dirty;
                    // Bits masked by 6 carry the scope flags. When the caller left them at 0, they
                    // become 4 if composer.f reports the scope and 2 otherwise.
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // The index flags sit under mask 0x30. When they are unset, they become 32 if
                    // composer.d reports the index and 16 otherwise.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(itemIndex) ? 32 : 16;
                    }
                    // The second argument is false only when the masked bits equal 146 (0x92:
                    // scope 2, index 16, bit 128, low bit clear). Whenever U returns false, the
                    // else branch calls composer.X instead of drawing.
                    if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
                        long color = ((w1.v_2) items.get(itemIndex)).a;
                        // This d0 call is matched by composer.p(false) at the end of the branch;
                        // both must stay in the same branch.
                        composer.d0(-1803168925);
                        // For example, title "bg" and a color that converts to 5 give the key
                        // "bg:5". The same key is used below to look up the focus requester in
                        // filter.
                        String key = (String) this.title + ":" + w1.c0_2.B(color);
                        // In an inactive row every color is passed through w1.v_2.c with 0.35F.
                        long displayColor = active ? color : w1.v_2.c(color, 0.35F);
                        // Selection compares the converted color with index, not the item's
                        // position in the list.
                        boolean isSelected = w1.c0_2.B(color) == this.index;
                        Object last = wd.p_2.d0((List) selected);
                        // The extra action is attached only when the element wd.p_2.d0 takes from
                        // selected is a w1.v_2 with exactly this color value. Otherwise null is
                        // passed.
                        ke.a_2 onLast = !(last instanceof w1.v_2) || color != ((w1.v_2) last).a ? null : (ke.a_2) this.action;
                        u1.x focusRequester = (u1.x) ((Map) filter).get(key);
                        boolean invalid = composer.f(onColorPicked) | composer.e(color);
                        Object remembered = composer.R();
                        // The click action is rebuilt when composer.f or composer.e reports the
                        // callback or the color, or when the slot still holds b1.o_2.a.
                        if (invalid || remembered == b1.o_2.a) {
                            remembered = new LongToIntegerAction(color, onColorPicked);
                            composer.o0(remembered);
                        }
                        ke.a_2 onClick = (ke.a_2) remembered;
                        StreamSourceHelper.ColorSwatch(displayColor, isSelected, active, onLast, focusRequester, key,
                                this.onSelect, onClick, composer, 0);
                        composer.p(false);
                    } else {
                        composer.X();
                    }
                    return vd.r_2.a;
                }
            default:
                {
                    PosterCardStyle style = (PosterCardStyle) this.title;
                    d0.l_2 scope = (d0.l_2) o1;
                    int itemIndex = ((Number) o2).intValue();
                    b1.u_2 composer = (b1.u_2) o3;
                    int changed = ((Number) o4).intValue();
                    ke.n_2 onItemClick = (ke.n_2) this.action;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(itemIndex) ? 32 : 16;
                    }
                    boolean z = true;
                    if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
                        MetaPreview preview = (MetaPreview) items.get(itemIndex);
                        composer.d0(631093286);
                        // Only the active row's item at position index gets the focus requester
                        // stored in selected. The next line reads contains from filter (the first
                        // Set) when bh.s_2.k0 matches the api type to "series" or "tv", and from
                        // value (the second Set) otherwise.
                        u1.x focusRequester = active && itemIndex == this.index ? (u1.x) selected : null;
                        // Series use the second id set, everything else the first.
                        boolean contains = ((Set) (!bh.s_2.k0(preview.getApiType(), "series", true)
                                && !bh.s_2.k0(preview.getApiType(), "tv", true) ? value : filter)).contains(preview.getId());
                        p1.r_2 modifier = a0.b2_2.q(p1.o_2.a, style.contentPadding);
                        boolean clickChanged = composer.f(onItemClick);
                        // This XOR remaps the index flags. Index bits 16 give 32, bits 32 give 0,
                        // and unset bits give 48. The index counts as changed when the result is
                        // above 32 and composer.d reports it, or when the raw bits equal 32.
                        int indexFlags = dirty & 0x70 ^ 0x30;
                        // FolderActions is rebuilt when the click callback, the index or the
                        // preview is reported as changed, or when the slot is empty.
                        boolean invalid = clickChanged | (indexFlags > 32 && composer.d(itemIndex) || (dirty & 0x30) == 32)
                                | composer.f(preview);
                        Object rememberedClick = composer.R();
                        b1.h_2 empty = b1.o_2.a;
                        if (invalid || rememberedClick == empty) {
                            rememberedClick = new FolderActions(onItemClick, itemIndex, preview, 1);
                            composer.o0(rememberedClick);
                        }
                        ke.a_2 onClick = (ke.a_2) rememberedClick;
                        ke.k_2 onSelect = this.onSelect;
                        // The select callback reuses the same index test. z is always true at this
                        // point.
                        boolean selectInvalid = composer.f(onSelect)
                                | ((indexFlags <= 32 || !composer.d(itemIndex)) && (dirty & 0x30) != 32 ? false : z);
                        Object rememberedSelect = composer.R();
                        if (selectInvalid || rememberedSelect == empty) {
                            // IndexedCallback binds onSelect to this item's index, so each card
                            // reports its own position.
                            rememberedSelect = new IndexedCallback(onSelect, itemIndex, 1);
                            composer.o0(rememberedSelect);
                        }
                        CatalogComposables.PosterCard(preview, onClick, modifier, style, false, false, contains,
                                focusRequester, null, null, (ke.a_2) rememberedSelect, composer, 0, 816);
                        composer.p(false);
                    } else {
                        composer.X();
                    }
                    return vd.r_2.a;
                }
        }
    }

    /**
     * Tab 1 constructor. focusRequester is stored in selected, posterCardStyle in title, set in
     * filter and set2 in value; secondFocusRequester is not stored.
     */
    public ChannelRowItems(List list, boolean z, int i, u1.x focusRequester, u1.x secondFocusRequester,
            PosterCardStyle posterCardStyle, ke.n_2 function2, ke.k_2 function1, Set set, Set set2) {
        this.tab = 1;
        this.items = list;
        this.active = z;
        this.index = i;
        this.selected = focusRequester;
        this.title = posterCardStyle;
        this.action = function2;
        this.onSelect = function1;
        this.filter = set;
        this.value = set2;
    }
}
