/*
 * Zero-argument callback that MagnifierNode creates with id 0 for its observed update in l0, id 1
 * for the semantics position getter in d0, and id 2 for the derived state in getIntrinsicSize, so
 * one class serves all three.
 */
package ui;

import n2.w_2;
import v1.a_2;

/**
 * Callback bound to a [MagnifierNode]: 0 updates the magnifier position, 1 returns the
 * current position, any other id returns the offset of the tracked coordinates.
 */
public final class NodeCallback implements ke.a_2 {
    public final int callbackId;
    public final MagnifierNode owner;

    public NodeCallback(MagnifierNode node, int callbackId) {
        this.callbackId = callbackId;
        this.owner = node;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                owner.updateMagnifierPosition();
                return vd.r_2.a;
            case 1:
                long result_1 = owner.currentPosition;
                return new a_2(result_1);
            default:
                w_2 it = (w_2) owner.positionState.getValue();
                // If no coordinates have been stored in positionState yet, this falls back to the
                // same sentinel that MagnifierNode uses for an unset position.
                long result = it != null ? it.T(0L) : 9205357640488583168L;
                return new a_2(result);
        }
    }
}
