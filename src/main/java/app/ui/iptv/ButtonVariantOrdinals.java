/*
 * Builds a switch lookup table indexed by ButtonVariant ordinal, where one slot holds 1 and every
 * other slot holds 0.
 */
package app.ui.iptv;

import com.selvemex.tv.presentation.components.ButtonVariant;

public abstract class ButtonVariantOrdinals {

    // Switch table for ButtonVariant; only the Primary ordinal is mapped.
    public static final int[] $SwitchMap$com$selvemex$tv$presentation$components$ButtonVariant;

    static {
        // The table is sized to the variant count, so every ordinal has a slot.
        int[] ordinals = new int[ButtonVariant.values().length];
        // The NoSuchFieldError is swallowed so that the table is still assigned when the Primary
        // constant cannot be resolved.
        try {
            ButtonVariant primary = ButtonVariant.Primary;
            ordinals[2] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$selvemex$tv$presentation$components$ButtonVariant = ordinals;
    }
}
