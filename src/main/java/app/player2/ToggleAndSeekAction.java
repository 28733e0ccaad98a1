/*
 * Click action that sends one or two events through the callback. When the captured outline
 * setting is off, it first sends an event carrying true. It then always sends an event built from
 * the captured position, converted by ColorKt.fromMillis.
 */
package app.player2;

import colors.ColorKt;
import com.alsario.tvv3.data.local.SubtitleStyleSettings;
import functions.Function0;
import functions.Function1;
import result.Unit;

public final class ToggleAndSeekAction implements Function0 {
    public final Function1 $onEvent;
    public final long $positionMs;
    public final SubtitleStyleSettings $state;

    public ToggleAndSeekAction(SubtitleStyleSettings subtitleStyleSettings, Function1 function1, long j) {
        this.$state = subtitleStyleSettings;
        this.$onEvent = function1;
        this.$positionMs = j;
    }

    @Override
    public final Object invoke() {
        // Reads the settings captured at construction, not whatever settings are current when the
        // click happens.
        if (!this.$state.outlineEnabled) {
            this.$onEvent.invoke(new HomeViewModel2(true));
        }
        this.$onEvent.invoke(new HomeScreenHost(ColorKt.fromMillis(this.$positionMs)));
        return Unit.INSTANCE;
    }
}
