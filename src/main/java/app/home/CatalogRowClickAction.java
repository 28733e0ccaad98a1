/*
 * A click handler that reports a CatalogRow's catalog id, addon id and api type to a
 * three-argument callback. The row is read when clicked, not when the handler is built.
 */
package app.home;

import com.alsario.tvv3.domain.model.CatalogRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CatalogRowClickAction implements Function0 {
    public final int variant;
    public final Function3 onInvoke;
    public final CatalogRow row;

    public CatalogRowClickAction(Function3 onInvoke, CatalogRow catalogRow, int i) {
        this.variant = i;
        this.onInvoke = onInvoke;
        this.row = catalogRow;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The argument order, catalog id, then addon id, then api type, must match the
                // callback's parameter order.
                this.onInvoke.invoke(this.row.getCatalogId(), this.row.getAddonId(), this.row.getApiType());
                return Unit.INSTANCE;
            default:
                this.onInvoke.invoke(this.row.getCatalogId(), this.row.getAddonId(), this.row.getApiType());
                return Unit.INSTANCE;

        }
    }
}
