/*
 * Composable content for the subtitle size control. Mode 0 draws an optional caption whose body is
 * another ComposeContent in mode 1, given the same event callback, settings and shape. Mode 1 lays
 * out a decrease button, a label showing the current size as a percentage, and an increase button.
 * The two buttons fire SeekOrToggleAction modes 9 and 10, which step the size by 10. Both modes
 * skip their group when the composer reports that no work is needed.
 */
package app.player2;

import app.slots.Composer;
import app.slots.ComposerCompanion;
import com.alsario.tvv3.data.local.SubtitleStyleSettings;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import graphics.ClipModifiers;
import graphics.Closeable2;
import iconset.FilledIcons;
import iconset.OutlinedIcons;
import lambdas.LambdaFactory;
import modifiers.ModifierCompanion;
import result.Unit;
import vectors.ImageVector;

public final class ComposeContent implements Function2 {
    public final SubtitleStyleSettings $state;
    public final int STConstructor;
    public final Function1 $viewModel;
    public final Closeable2 $shape;

    public ComposeContent(Function1 function1, SubtitleStyleSettings subtitleStyleSettings, Closeable2 closeable2, int i) {
        this.STConstructor = i;
        this.$viewModel = function1;
        this.$state = subtitleStyleSettings;
        this.$shape = closeable2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.STConstructor;
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        switch (i) {
            case 0:
                // The composer receives bit 0 of the flags and whether the low two bits differ
                // from 2, and from these it decides whether the group runs or is skipped.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The caption body is a mode-1 instance of this class, so the inner buttons
                    // see the same callback, settings and shape.
                    SubtitleUi.optionalCaption(null, LambdaFactory.create(2081419325, new ComposeContent(this.$viewModel, this.$state, this.$shape, 1), composer), composer, 48, 1);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            default:
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    ImageVector filledIcon = FilledIcons.getFilledIcon();
                    Function1 onEvent = this.$viewModel;
                    SubtitleStyleSettings state = this.$state;
                    // Reuse the remembered action unless an input changed
                    boolean changed = composer.changed(onEvent) | composer.changed(state);
                    Object decreaseAction = composer.rememberedValue();
                    Object empty = ComposerCompanion.EMPTY;
                    if (changed || decreaseAction == empty) {
                        // Mode 9 sends a size 10 lower, so size 100 produces 90. The action
                        // captures state, which is why a change in state forces a new action to be
                        // built.
                        decreaseAction = new SeekOrToggleAction(onEvent, state, 9);
                        composer.updateRememberedValue(decreaseAction);
                    }
                    // Only the decrease button is clipped to the captured shape. The increase
                    // button below gets no modifier.
                    SubtitleUi.shapedCard(filledIcon, (Function0) decreaseAction, ClipModifiers.applyClip(ModifierCompanion.INSTANCE, this.$shape), composer, 0, 0);
                    // Shows the size with a percent sign, so 100 is shown as "100%".
                    SubtitleUi.sectionHeader(0, composer, state.size + "%");
                    ImageVector outlinedIcon = OutlinedIcons.getOutlinedIcon();
                    // The same two inputs are checked again for the second remembered value, and
                    // they decide whether the increase action is rebuilt.
                    boolean changed2 = composer.changed(onEvent) | composer.changed(state);
                    Object increaseAction = composer.rememberedValue();
                    if (changed2 || increaseAction == empty) {
                        // Mode 10 raises the size by 10, so 100 becomes 110.
                        increaseAction = new SeekOrToggleAction(onEvent, state, 10);
                        composer.updateRememberedValue(increaseAction);
                    }
                    SubtitleUi.shapedCard(outlinedIcon, (Function0) increaseAction, null, composer, 0, 4);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
