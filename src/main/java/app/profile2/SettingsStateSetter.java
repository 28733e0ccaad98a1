/*
 * Provides a no-argument action that makes one fixed update to a single shared state holder,
 * chosen by the variant number given at construction. Most variants assign a constant: null, true,
 * false, a filter field or a catalog request. Some flip a boolean, and two read a required value
 * back. The layout toggles also write the new boolean into the shared preference map under a fixed
 * key. Every branch except 17 and 18 returns the unit value.
 */
package app.profile2;

import app.layout.DiscoverSearchScreens;
import app.layout.FilterField;
import app.settings2.CatalogRequest;
import app.settings2.PrefStore;
import app.slots.d1_2;
import java.util.LinkedHashMap;

public final class SettingsStateSetter implements ke.a_2 {
    public final int variant;
    public final d1_2 state;

    public SettingsStateSetter(int i, d1_2 mutableState) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        d1_2 mutableState = this.state;
        // Any variant above 28 reaches the default branch, which toggles the home layout flag, so
        // an unexpected number acts as that toggle instead of failing.
        switch (this.variant) {
            case 0:
                mutableState.setValue(null);
                return vd.r_2.a;
            case 1:
                mutableState.setValue(null);
                return vd.r_2.a;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return vd.r_2.a;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return vd.r_2.a;
            case 4:
                mutableState.setValue(null);
                return vd.r_2.a;
            case 5:
                // XOR with true negates the stored boolean. The state must already hold a non-null
                // Boolean, since unboxing null throws.
                mutableState.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState.getValue()).booleanValue()));
                return vd.r_2.a;
            case 6:
                mutableState.setValue(null);
                return vd.r_2.a;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return vd.r_2.a;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return vd.r_2.a;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                return vd.r_2.a;
            case 10:
                // Cases 10 and 11 are identical and go through the helper instead of writing the
                // value directly.
                DiscoverSearchScreens.setFlag(mutableState, true);
                return vd.r_2.a;
            case 11:
                DiscoverSearchScreens.setFlag(mutableState, true);
                return vd.r_2.a;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return vd.r_2.a;
            case 13:
                mutableState.setValue(FilterField.LANGUAGE);
                return vd.r_2.a;
            case 14:
                mutableState.setValue(FilterField.GENRE);
                return vd.r_2.a;
            case 15:
                mutableState.setValue(FilterField.YEAR);
                return vd.r_2.a;
            case 16:
                mutableState.setValue(null);
                return vd.r_2.a;
            case 17:
                // Reads the state as a required value. A null throws after the message call;
                // otherwise the value is returned cast to n2.w_2, so callers get a result instead
                // of the unit.
                Object value = mutableState.getValue();
                if (value == null) {
                    z.a_2.d("Required value was null.");
                    throw new ag.k0_2();
                }
                return (n2.w_2) value;
            case 18:
                // Same contract as case 17, but the cast happens before the null check, so a
                // non-null value of another type fails here with a ClassCastException.
                n2.w_2 value2 = (n2.w_2) mutableState.getValue();
                if (value2 != null) {
                    return value2;
                }
                z.a_2.d("Required value was null.");
                throw new ag.k0_2();
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return vd.r_2.a;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return vd.r_2.a;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return vd.r_2.a;
            case 22:
                // An empty string is left untouched; otherwise the state is replaced by bh.l_2.y0
                // applied to the current text.
                if (((String) mutableState.getValue()).length() > 0) {
                    mutableState.setValue(bh.l_2.y0((String) mutableState.getValue()));
                }
                return vd.r_2.a;
            case 23:
                // Toggles first, then reads the new value back, so the stored preference always
                // matches the state; for example, false becomes true and true is written under the
                // detail page key.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                LinkedHashMap linkedHashMap = PrefStore.values;
                Boolean bool = (Boolean) mutableState.getValue();
                // getClass throws on a null value, so a null never reaches the map.
                bool.getClass();
                PrefStore.values.put("layout_detail_page", bool);
                return vd.r_2.a;
            case 24:
                // Sets the catalog request constant paired with the toggle in case 23; cases 26
                // and 28 follow the same pattern for their keys.
                mutableState.setValue(CatalogRequest.DETAIL_PAGE);
                return vd.r_2.a;
            case 25:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                LinkedHashMap linkedHashMap2 = PrefStore.values;
                Boolean bool2 = (Boolean) mutableState.getValue();
                bool2.getClass();
                PrefStore.values.put("layout_focused_poster", bool2);
                return vd.r_2.a;
            case 26:
                mutableState.setValue(CatalogRequest.FOCUSED_POSTER);
                return vd.r_2.a;
            case 27:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                LinkedHashMap linkedHashMap3 = PrefStore.values;
                Boolean bool3 = (Boolean) mutableState.getValue();
                bool3.getClass();
                PrefStore.values.put("layout_poster_card_style", bool3);
                return vd.r_2.a;
            case 28:
                mutableState.setValue(CatalogRequest.POSTER_CARD_STYLE);
                return vd.r_2.a;
            default:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                LinkedHashMap linkedHashMap4 = PrefStore.values;
                Boolean bool4 = (Boolean) mutableState.getValue();
                bool4.getClass();
                PrefStore.values.put("layout_home_layout", bool4);
                return vd.r_2.a;
        }
    }
}
