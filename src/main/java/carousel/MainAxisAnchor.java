/*
 * A concrete anchor over a CarouselLayoutManager whose getters read the manager's fields and
 * methods. mode selects which values each getter returns. Mode 1 gives the base flags 0 and any
 * other mode gives flags 1, while kind is always 0, so toString uses the default form.
 */
package carousel;

import androidx.recyclerview.widget.H_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class MainAxisAnchor extends LayoutAnchor {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public MainAxisAnchor(CarouselLayoutManager layoutManager, int mode) {
        // mode 1 maps to flags 0, and any other mode maps to flags 1. kind 0 keeps the base
        // toString on its default branch.
        super(mode == 1  ? 0 : 1, 0);
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getLayoutStart() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.B();
            default:
                return 0;
        }
    }

    @Override
    public final int getLayoutEnd() {
        // For mode 0 the end is n itself. Other modes subtract A() from n; for example, n = 1080
        // and A() = 40 give 1040.
        switch (this.mode) {
            case 0:
                return this.layoutManager.n;
            default: {
                // The manager is read through the H_2 type, which CarouselLayoutManager must
                // extend for this assignment to compile.
                H_2 manager = this.layoutManager;
                return manager.n - manager.A();
            }
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                // Returns m only when x0() is true, and 0 otherwise.
                return this.layoutManager.x0() ? this.layoutManager.m : 0;
        }
    }

    @Override
    public final int getEndAfterPadding() {
        switch (this.mode) {
            case 0: {
                H_2 manager = this.layoutManager;
                // Mode 0 subtracts C() from m; for example, m = 1920 and C() = 32 give 1888.
                return manager.m - manager.C();
            }
            default:
                return this.layoutManager.m;
        }
    }

    @Override
    public final int getStartInset() {
        // Mode 0 always reports a start inset of 0, while other modes return D().
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.D();
        }
    }
}
