/*
 * Zero-argument callback that applies one fixed update to a single b1.d1_2 state, chosen by an
 * integer variant from 0 upward. Toggle variants flip a Boolean state and write the new value into
 * PrefStore.values under a playback key; the others set a SettingsSection, set TRUE, FALSE or
 * null, or read the state back. The state must hold the type its variant expects, or the cast
 * fails.
 */
package app.settings2;

import java.util.LinkedHashMap;

public final class SettingsStateUpdater implements ke.a_2 {
    public final int variant;
    public final b1.d1_2 state;

    public SettingsStateUpdater(int variant, b1.d1_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object unit = vd.r_2.a;
        b1.d1_2 mutableState = this.state;
        switch (i) {
            case 0:
                // The state is flipped first and then read back, so the map receives the new
                // value: a state of false stores true under playback_stream.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                LinkedHashMap linkedHashMap = PrefStore.values;
                Boolean bool = (Boolean) mutableState.getValue();
                // getClass is called only for its effect of throwing NullPointerException when the
                // state held null, before the map is touched.
                bool.getClass();
                PrefStore.values.put("playback_stream", bool);
                return unit;
            case 1:
                // Variants 1, 3, 5, 6, 7, 8 and 10 through 17 only select a section, and several
                // repeat the same SettingsSection, so those variants behave identically.
                mutableState.setValue(SettingsSection.STREAM_SELECTION);
                return unit;
            case 2:
                // Same flip-then-store steps as variant 0 under playback_audio_trailer; variants 4
                // and 9 repeat them for playback_subtitles and playback_afr.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                LinkedHashMap linkedHashMap2 = PrefStore.values;
                Boolean bool2 = (Boolean) mutableState.getValue();
                bool2.getClass();
                PrefStore.values.put("playback_audio_trailer", bool2);
                return unit;
            case 3:
                mutableState.setValue(SettingsSection.AUDIO_TRAILER);
                return unit;
            case 4:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                LinkedHashMap linkedHashMap3 = PrefStore.values;
                Boolean bool3 = (Boolean) mutableState.getValue();
                bool3.getClass();
                PrefStore.values.put("playback_subtitles", bool3);
                return unit;
            case 5:
                mutableState.setValue(SettingsSection.AUDIO_TRAILER);
                return unit;
            case 6:
                mutableState.setValue(SettingsSection.SUBTITLES);
                return unit;
            case 7:
                mutableState.setValue(SettingsSection.STREAM_SELECTION);
                return unit;
            case 8:
                mutableState.setValue(SettingsSection.STREAM_SELECTION);
                return unit;
            case 9:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                LinkedHashMap linkedHashMap4 = PrefStore.values;
                Boolean bool4 = (Boolean) mutableState.getValue();
                bool4.getClass();
                PrefStore.values.put("playback_afr", bool4);
                return unit;
            case 10:
                mutableState.setValue(SettingsSection.GENERAL);
                return unit;
            case 11:
                mutableState.setValue(SettingsSection.GENERAL);
                return unit;
            case 12:
                mutableState.setValue(SettingsSection.GENERAL);
                return unit;
            case 13:
                mutableState.setValue(SettingsSection.STREAM_SELECTION);
                return unit;
            case 14:
                mutableState.setValue(SettingsSection.GENERAL);
                return unit;
            case 15:
                mutableState.setValue(SettingsSection.STREAM_SELECTION);
                return unit;
            case 16:
                mutableState.setValue(SettingsSection.STREAM_SELECTION);
                return unit;
            case 17:
                mutableState.setValue(SettingsSection.GENERAL);
                return unit;
            case 18:
                // Variants 18 through 25 and 27 overwrite the state with a fixed Boolean, ignoring
                // its current value, so calling one twice gives the same result.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                // Variant 26 alone returns something other than the shared result: the stored
                // n2.w_2, and when the state is null it calls z.a_2.d with a message and throws
                // ag.k0_2.
                n2.w_2 current = (n2.w_2) mutableState.getValue();
                if (current != null) {
                    return current;
                }
                z.a_2.d("Required value was null.");
                throw new ag.k0_2();
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 28:
                // Variant 28 and every unlisted variant, negatives and values above 28 included,
                // set the state to null.
                mutableState.setValue(null);
                return unit;
            default:
                mutableState.setValue(null);
                return unit;
        }
    }
}
