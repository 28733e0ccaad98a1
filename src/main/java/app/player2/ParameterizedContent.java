/*
 * One class that replays any of six composable calls, chosen by STConstructor. Four constructors
 * fill the same seven slots in different orders, and invoke casts each slot back to the type its
 * target expects. Mode 0 draws an icon through LiveTvStreamHelper. Modes 1 and 2 draw the adult
 * and regular PIN overlays. Mode 3 draws a themed section and mode 4 a color picker, while mode 5
 * and anything else draw an item row. Every mode ORs bit 0 into the captured changed flags before
 * passing them on.
 */
package app.player2;

import app.lambda.ChangeHandler;
import app.profile2.ProfileProvider;
import app.profile2.ProfileSelectionKt;
import app.profile2.ProfileSource;
import app.slots.Composer;
import app.slots.ComposerKt;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.ItemContent;
import graphics.Closeable2;
import lambdas.ComposableLambda;
import modifiers.Modifier2;
import result.Unit;
import specs.ValueSpec;
import strokes.StrokeStyle;
import theme.ThemeComposables;
import theme.ThemePalette;
import vectors.ImageVector;
import widgets.ColorPickerKt;
import widgets.ColorSpec;
import widgets.ExtraParams;
import widgets.ItemRowKt;

public final class ParameterizedContent implements Function2 {
    /**
     * Must match the constructor that filled the slots. The item-row and color-picker constructors
     * fix it at 5 and 4, while the other two take it from the caller.
     */
    public final int STConstructor;
    /**
     * The generic slots are typed only when used, so a mode that does not fit the stored values
     * fails with a ClassCastException inside invoke.
     */
    public final Object subject;
    public final Object action;
    public final Object detail;
    public final boolean selected;
    public final Object extra;
    public final Object handler;
    public final int changed;

    /**
     * Fixes mode 5. The default branch then reads the slots back as the item row's content, click
     * action, modifier, selection flag, extras and change handler.
     */
    public ParameterizedContent(ComposableLambda content, Function0 onClick, Modifier2 modifier2,
                                boolean selected, ExtraParams extraParams, ChangeHandler changeHandler,
                                int i) {
        this.STConstructor = 5;
        this.subject = content;
        this.action = onClick;
        this.detail = modifier2;
        this.selected = selected;
        this.extra = extraParams;
        this.handler = changeHandler;
        this.changed = i;
    }

    /**
     * Serves modes 0 and 3. For mode 0, subject is an ImageVector and detail, extra and handler
     * are shapes. For mode 3, they are a title String, palette, modifier and ItemContent. Here i
     * is the changed flags and i2 the mode.
     */
    public ParameterizedContent(Object obj, boolean z, Object obj2, Object obj3, Object obj4, Function0 function0, int i, int i2) {
        this.STConstructor = i2;
        this.subject = obj;
        this.selected = z;
        this.detail = obj2;
        this.extra = obj3;
        this.handler = obj4;
        this.action = function0;
        this.changed = i;
    }

    /**
     * Serves modes 1 and 2. detail holds the string, action and extra hold the two no-argument
     * callbacks, and handler holds the one-argument callback.
     */
    public ParameterizedContent(Object obj, boolean z, String str, Function0 function0, Function0 function02, Function1 function1, int i, int i2) {
        this.STConstructor = i2;
        this.subject = obj;
        this.selected = z;
        this.detail = str;
        this.action = function0;
        this.extra = function02;
        this.handler = function1;
        this.changed = i;
    }

    /**
     * Fixes mode 4. The second stroke style is stored in action rather than handler, and invoke
     * reads it back from there.
     */
    public ParameterizedContent(boolean z, ValueSpec valueSpec, Modifier2 modifier2, ColorSpec colorSpec, StrokeStyle strokeStyle, StrokeStyle strokeStyle2, int i) {
        this.STConstructor = 4;
        this.selected = z;
        this.subject = valueSpec;
        this.detail = modifier2;
        this.extra = colorSpec;
        this.handler = strokeStyle;
        this.action = strokeStyle2;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.STConstructor) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on, so captured flags of 4 become 5, and the result is then
                // normalized by updateChangedFlags.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.changed | 1);
                // The casts mirror the generic constructor: detail, extra and handler are read
                // back as three Closeable2 shapes.
                LiveTvStreamHelper.drawIcon((ImageVector) this.subject, this.selected, (Closeable2) this.detail, (Closeable2) this.extra, (Closeable2) this.handler, (Function0) this.action, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.changed | 1);
                // Modes 1 and 2 differ only in the subject type and the overlay they call. The
                // argument order is the same in both.
                ProfileSelectionKt.AdultPinOverlay((ProfileProvider) this.subject, this.selected, (String) this.detail, (Function0) this.action, (Function0) this.extra, (Function1) this.handler, composer2, updateChangedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = ComposerKt.updateChangedFlags(this.changed | 1);
                ProfileSelectionKt.PinOverlay((ProfileSource) this.subject, this.selected, (String) this.detail, (Function0) this.action, (Function0) this.extra, (Function1) this.handler, composer3, updateChangedFlags3);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = ComposerKt.updateChangedFlags(this.changed | 1);
                // action is passed last here, after the ItemContent taken from handler.
                ThemeComposables.ThemedSection((String) this.subject, this.selected, (ThemePalette) this.detail, (Modifier2) this.extra, (ItemContent) this.handler, (Function0) this.action, composer4, updateChangedFlags4);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = ComposerKt.updateChangedFlags(this.changed | 1);
                // ColorPicker takes selected first, ahead of the ValueSpec held in subject.
                ColorPickerKt.ColorPicker(this.selected, (ValueSpec) this.subject, (Modifier2) this.detail, (ColorSpec) this.extra, (StrokeStyle) this.handler, (StrokeStyle) this.action, composer5, updateChangedFlags5);
                break;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = ComposerKt.updateChangedFlags(this.changed | 1);
                // Any mode outside 0 to 4 reaches this branch, so a wrong mode value ends in the
                // ItemRow casts.
                ItemRowKt.ItemRow((ComposableLambda) this.subject, (Function0) this.action, (Modifier2) this.detail, this.selected, (ExtraParams) this.extra, (ChangeHandler) this.handler, composer6, updateChangedFlags6);
                break;
        }
        return Unit.INSTANCE;
    }
}
