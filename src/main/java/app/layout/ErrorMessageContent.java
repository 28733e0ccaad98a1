/*
 * A two-argument composable body that shows one text line of the form "title: detail", using
 * fallback when detail is null. The second argument carries change bits; when the composer's U
 * call returns false, the body calls X() instead of drawing. Both variant branches run identical
 * code, so variant does not change the output.
 */
package app.layout;

import app.codec.CodecUtils;

import app.slots.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageContent implements Function2 {
    public final int variant;
    public final String title;
    public final String detail;
    public final String fallback;

    public ErrorMessageContent(String title, String detail, String fallback, int variant) {
        this.variant = variant;
        this.title = title;
        this.detail = detail;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                u_2 composer = (u_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Example: a change value of 2 gives 2 & 1 = 0 and (2 & 3) != 2 = false, while 3
                // gives 1 and true.
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    String str = this.detail;
                    // For example, title "Error" with a null detail and fallback "Unknown"
                    // produces "Error: Unknown".
                    if (str == null) {
                        str = this.fallback;
                    }
                    p5.a3_2.b(CodecUtils.INSTANCE.concatThree(this.title, ": ", str), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            default:
                u_2 composer2 = (u_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if (composer2.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String str2 = this.detail;
                    if (str2 == null) {
                        str2 = this.fallback;
                    }
                    p5.a3_2.b(CodecUtils.INSTANCE.concatThree(this.title, ": ", str2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.X();
                }
                return Unit.INSTANCE;
        }
    }
}
