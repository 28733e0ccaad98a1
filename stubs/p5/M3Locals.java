/*
 * Stands in for androidx.compose.material3's theme locals (LocalTypography),
 * which the tv-material3 stand-ins read: Java, since the library declares them internal.
 */
package p5;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class M3Locals {
    private M3Locals() {}
    public static ProvidableCompositionLocal<Typography> typography() { return TypographyKt.getLocalTypography(); }
}
