/*
 * No-argument callback that writes into a shared b1.d1_2 state, with the action chosen by variant.
 * Variants 1, 3 and 27 flip a Boolean held in the state and copy the result into PrefStore.values
 * under a fixed key. Variant 26 stores wd.y_2.f, 28 stores SUBTITLES, and every other variant
 * stores one fixed CatalogRequest or the GENERAL section.
 */
package app.settings2;

import java.util.LinkedHashMap;

public final class SettingSelector implements ke.a_2 {
    public final int variant;
    public final b1.d1_2 $selection$delegate;

    public SettingSelector(int variant, b1.d1_2 state) {
        this.variant = variant;
        this.$selection$delegate = state;
    }

    @Override
    public final Object invoke() {
        b1.d1_2 state;
        int i = this.variant;
        Object unit = vd.r_2.a;
        state = $selection$delegate;
        // Several variants share a target. Variants 0, 5 and 6 give HOME_LAYOUT; 2 and 8 to 17
        // give HOME_CONTENT; 4 and 7 give LIVE_TV; 18 and 19 give DETAIL_PAGE; 20 gives
        // POSTER_CARD_STYLE; and 21 to 25 give FOCUSED_POSTER.
        switch (i) {
            case 0:
                state.setValue(CatalogRequest.HOME_LAYOUT);
                break;
            case 1:
                // The state must already hold a non-null Boolean, since unboxing null throws
                // NullPointerException. Starting from true, the state becomes false and PrefStore
                // then maps layout_home_content to false.
                state.setValue(Boolean.valueOf(!(Boolean) state.getValue()));
                LinkedHashMap linkedHashMap = PrefStore.values;
                // The value written to PrefStore is read back from the state after the flip, not
                // recomputed.
                Boolean bool = (Boolean) state.getValue();
                PrefStore.values.put("layout_home_content", bool);
                break;
            case 2:
                state.setValue(CatalogRequest.HOME_CONTENT);
                break;
            case 3:
                state.setValue(Boolean.valueOf(!(Boolean) state.getValue()));
                LinkedHashMap linkedHashMap2 = PrefStore.values;
                Boolean bool2 = (Boolean) state.getValue();
                PrefStore.values.put("layout_live_tv", bool2);
                break;
            case 4:
                state.setValue(CatalogRequest.LIVE_TV);
                break;
            case 5:
                state.setValue(CatalogRequest.HOME_LAYOUT);
                break;
            case 6:
                state.setValue(CatalogRequest.HOME_LAYOUT);
                break;
            case 7:
                state.setValue(CatalogRequest.LIVE_TV);
                break;
            case 8:
                state.setValue(CatalogRequest.HOME_CONTENT);
                break;
            case 9:
                state.setValue(CatalogRequest.HOME_CONTENT);
                break;
            case 10:
                state.setValue(CatalogRequest.HOME_CONTENT);
                break;
            case 11:
                state.setValue(CatalogRequest.HOME_CONTENT);
                break;
            case 12:
                state.setValue(CatalogRequest.HOME_CONTENT);
                break;
            case 13:
                state.setValue(CatalogRequest.HOME_CONTENT);
                break;
            case 14:
                state.setValue(CatalogRequest.HOME_CONTENT);
                break;
            case 15:
                state.setValue(CatalogRequest.HOME_CONTENT);
                break;
            case 16:
                state.setValue(CatalogRequest.HOME_CONTENT);
                break;
            case 17:
                state.setValue(CatalogRequest.HOME_CONTENT);
                break;
            case 18:
                state.setValue(CatalogRequest.DETAIL_PAGE);
                break;
            case 19:
                state.setValue(CatalogRequest.DETAIL_PAGE);
                break;
            case 20:
                state.setValue(CatalogRequest.POSTER_CARD_STYLE);
                break;
            case 21:
                state.setValue(CatalogRequest.FOCUSED_POSTER);
                break;
            case 22:
                state.setValue(CatalogRequest.FOCUSED_POSTER);
                break;
            case 23:
                state.setValue(CatalogRequest.FOCUSED_POSTER);
                break;
            case 24:
                state.setValue(CatalogRequest.FOCUSED_POSTER);
                break;
            case 25:
                state.setValue(CatalogRequest.FOCUSED_POSTER);
                break;
            case 26:
                state.setValue(wd.y_2.f);
                break;
            case 27:
                state.setValue(Boolean.valueOf(!(Boolean) state.getValue()));
                LinkedHashMap linkedHashMap3 = PrefStore.values;
                Boolean bool3 = (Boolean) state.getValue();
                PrefStore.values.put("playback_general", bool3);
                break;
            case 28:
                state.setValue(SettingsSection.SUBTITLES);
                break;
            // Catches every variant not listed above, including 29 and higher and any negative
            // value.
            default:
                state.setValue(SettingsSection.GENERAL);
                break;
        }
        return unit;
    }
}
