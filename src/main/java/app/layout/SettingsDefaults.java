/*
 * A no-argument factory whose key picks the value it returns. Keys 0, 3 and 23 pass 0 to b1.v_2.B,
 * and keys 1, 2, 4, 5, 24 and 25 pass false. Keys 9 to 19 pass a boolean read from PrefStore under
 * a fixed preference name, and key 28 passes a value derived from
 * SupportTicketRepository.categories. Key 6 builds a new m1.c_2 over an empty LinkedHashMap and
 * key 8 a new Ass. The remaining keys only read a static field, then return null or Unit.
 */
package app.layout;

import app.account.SupportTicketRepository;
import app.coroutine.SupportScreenKt;
import app.settings2.PrefStore;
import app.settings2.SettingsComposablesKt;

import auth.connection.PlaybackReporter;

import io.github.peerless2012.ass.Ass;

import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsDefaults implements Function0 {
    public final int key;

    @Override
    public final Object invoke() {
        Object value;
        Unit unit = Unit.INSTANCE;
        switch (this.key) {
            case 0:
                // This autoboxes to Integer, a different type from the Boolean keys, so a caller
                // must cast according to the key it used.
                value = 0;
                return b1.v_2.B(value);
            case 1:
                value = Boolean.FALSE;
                return b1.v_2.B(value);
            case 2:
                value = Boolean.FALSE;
                return b1.v_2.B(value);
            case 3:
                value = 0;
                return b1.v_2.B(value);
            case 4:
                value = Boolean.FALSE;
                return b1.v_2.B(value);
            case 5:
                value = Boolean.FALSE;
                return b1.v_2.B(value);
            case 6:
                return new m1.c_2(new LinkedHashMap());
            case 7: {
                // Reading the static only forces its class to initialize.
                b1.g3_2 local = m1.g_2.a;
                return null;
            }
            case 8:
                return new Ass();
            case 9:
                // Each key from 9 to 19 reads a distinct preference name, so adding a layout or
                // playback setting means adding both a new key and a new case.
                value = PrefStore.getBoolean("layout_home_layout");
                return b1.v_2.B(value);
            case 10:
                value = PrefStore.getBoolean("layout_home_content");
                return b1.v_2.B(value);
            case 11:
                value = PrefStore.getBoolean("layout_detail_page");
                return b1.v_2.B(value);
            case 12:
                value = PrefStore.getBoolean("layout_live_tv");
                return b1.v_2.B(value);
            case 13:
                value = PrefStore.getBoolean("layout_focused_poster");
                return b1.v_2.B(value);
            case 14:
                value = PrefStore.getBoolean("layout_poster_card_style");
                return b1.v_2.B(value);
            case 15:
                value = PrefStore.getBoolean("playback_general");
                return b1.v_2.B(value);
            case 16:
                value = PrefStore.getBoolean("playback_afr");
                return b1.v_2.B(value);
            case 17:
                value = PrefStore.getBoolean("playback_stream");
                return b1.v_2.B(value);
            case 18:
                value = PrefStore.getBoolean("playback_audio_trailer");
                return b1.v_2.B(value);
            case 19:
                value = PrefStore.getBoolean("playback_subtitles");
                return b1.v_2.B(value);
            case 20: {
                // The value read is discarded; key 20 returns Unit, whereas keys 7, 21, 22 and 26
                // return null.
                float spacing = SettingsComposablesKt.spacing;
                return unit;
            }
            case 21: {
                // Like key 7, keys 21, 22 and 26 read a static field only for that side effect and
                // return null.
                b1.g3_2 local = o1.f_2.a;
                return null;
            }
            case 22: {
                b1.g3_2 local = o1.h_2.a;
                return null;
            }
            case 23:
                value = 0;
                return b1.v_2.B(value);
            case 24:
                value = Boolean.FALSE;
                return b1.v_2.B(value);
            case 25:
                value = Boolean.FALSE;
                return b1.v_2.B(value);
            case 26: {
                b1.g0_2 local = p0.f_2.a;
                return null;
            }
            case 27: {
                // Key 27 likewise discards PlaybackReporter.SCHEDULER after reading it and returns
                // Unit.
                ScheduledExecutorService scheduledExecutorService = PlaybackReporter.SCHEDULER;
                return unit;
            }
            case 28:
                value = wd.p_2.b0(SupportTicketRepository.categories);
                return b1.v_2.B(value);
            // Any key outside 0 to 28, including negatives, lands here and returns Unit after
            // reading the corner radius.
            default: {
                float radius = SupportScreenKt.cornerRadius;
                return unit;
            }
        }
    }

    public SettingsDefaults(int key) {
        this.key = key;
    }
}
