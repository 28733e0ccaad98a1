/*
 * Keeps a magnifier made by magnifierFactory positioned over this node's content. t stores new
 * coordinates in positionState, and getIntrinsicSize derives their offset through NodeCallback id
 * 2. updateMagnifierPosition runs observed via l0: it combines that offset with sizeProvider's
 * result through a_2.e, moves the magnifier there and creates it on first use. update reports size
 * changes to onSizeChanged, and H0 dismisses the magnifier.
 */
package ui;

import android.view.View;

import m3.c_2;
import m3.i_2;
import m3.m_2;
import p1.q_2;
import p2.f1_2;
import p2.h0_2;
import p2.j1_2;
import p2.l_2;
import p2.n_2;
import p2.o_2;
import p2.w1_2;
import v1.a_2;

/**
 * Node that keeps a platform magnifier placed over its layout and reports the magnifier's size.
 */
public final class MagnifierNode extends q_2 implements o_2, n_2, w1_2, j1_2 {
    public JobHandle magnifier;
    public m_2 lastSize;
    public jh.h_2 updateScope;

    public ac.c2_2 sizeProvider;
    public t0.v0 onSizeChanged;
    public SingleActionLambda magnifierFactory;

    public View anchorView;
    public c_2 density;

    /**
     * Starts at, and is reset to, the sentinel that updateMagnifierPosition tests for;
     * NodeCallback id 1 returns it for MagnifierPositionInRoot.
     */
    public long currentPosition = 9205357640488583168L;
    public final b1.m1_2 positionState = new b1.m1_2(null, b1.h_2.i);
    public b1.j0_2 sizeState;

    public MagnifierNode(ac.c2_2 sizeProvider, t0.v0 onSizeChanged, SingleActionLambda magnifierFactory) {
        this.sizeProvider = sizeProvider;
        this.onSizeChanged = onSizeChanged;
        this.magnifierFactory = magnifierFactory;
    }

    /// Returns the offset of the tracked coordinates through a lazily created derived state.
    public final long getIntrinsicSize() {
        // The derived state is built on the first call rather than in the constructor, and every
        // later call reads that same state.
        if (this.sizeState == null) {
            this.sizeState = b1.v_2.u(new NodeCallback(this, 2));
        }
        b1.j0_2 state = this.sizeState;
        if (state != null) {
            return ((a_2) state.getValue()).a;
        }
        return 9205357640488583168L;
    }

    public final void createMagnifier() {
        JobHandle magnifier2 = this.magnifier;
        // Any existing magnifier is dismissed before a new one is made, so the node holds at most
        // one at a time.
        if (magnifier2 != null) {
            ((CancelableJob) magnifier2).dismiss();
        }
        View view = this.anchorView;
        if (view == null) {
            view = l_2.x(this);
        }
        this.anchorView = view;
        c_2 density = this.density;
        if (density == null) {
            density = l_2.v(this).F;
        }
        this.density = density;

        this.magnifier = this.magnifierFactory.create(view, density);
        // update runs at once so onSizeChanged sees the new magnifier's size.
        update();
    }

    /// Moves the magnifier to the position given by [sizeProvider], or dismisses it when that
    /// position or the tracked offset is unspecified.
    public final void updateMagnifierPosition() {
        JobHandle magnifier;
        c_2 density = this.density;
        if (density == null) {
            density = l_2.v(this).F;
            this.density = density;
        }
        long invoke = ((a_2) this.sizeProvider.invoke(density)).a;
        // Both values are masked and compared with the sentinel, and a position is computed only
        // if neither matches. Otherwise currentPosition is reset and the magnifier is dismissed
        // but left in the field.
        if ((invoke & 9223372034707292159L) != 9205357640488583168L && (getIntrinsicSize() & 9223372034707292159L) != 9205357640488583168L) {
            this.currentPosition = a_2.e(getIntrinsicSize(), invoke);
            if (this.magnifier == null) {
                createMagnifier();
            }
            JobHandle magnifier2 = this.magnifier;
            if (magnifier2 != null) {
                magnifier2.updatePosition(this.currentPosition, 9205357640488583168L);
            }
            update();
            return;
        }

        this.currentPosition = 9205357640488583168L;
        magnifier = this.magnifier;
        if (magnifier != null) {
            CancelableJob cog = (CancelableJob) magnifier;
            cog.dismiss();
        }
    }

    public final void update() {
        JobHandle magnifier = this.magnifier;
        if (magnifier != null) {
            c_2 capture = this.density;
            if (capture != null) {
                CancelableJob cancelableJob = (CancelableJob) magnifier;
                long size = cancelableJob.getSize();
                m_2 previousSize = this.lastSize;
                // A null lastSize means nothing has been reported yet, so the first call always
                // reports. After that, a report is made only when getSize differs from the stored
                // value, which avoids repeat callbacks for an unchanged size.
                if (previousSize == null || size != previousSize.a) {
                    this.onSizeChanged.invoke(new i_2(capture.m(i.a_2.I(cancelableJob.getSize()))));
                    this.lastSize = new m_2(cancelableJob.getSize());
                }
            }
        }
    }

    @Override
    public final void d0(x2.y_2 receiver) {
        receiver.f(MagnifierUtils.magnifierPositionInRoot, new NodeCallback(this, 1));
    }

    /// Runs the position update while observing the state it reads.
    @Override
    public final void l0() {
        l_2.r(this, new NodeCallback(this, 0));
    }

    @Override
    public final void G0() {
        l0();
        // q0 signals only after updateScope is set here, so draws before G0 send nothing.
        this.updateScope = i.a0_2.a(0, 7, null);
        hh.b0_2.z(C0(), null, hh.a0_2.UNDISPATCHED, new s.u0(3, this, null), 1);
    }

    /// Dismisses the magnifier when the node is detached.
    @Override
    public final void H0() {
        JobHandle magnifier = this.magnifier;
        if (magnifier != null) {
            ((CancelableJob) magnifier).dismiss();
        }
        // Clearing the field makes the next updateMagnifierPosition with valid values create a
        // fresh magnifier.
        this.magnifier = null;
    }

    /// Draws the content, then signals the update channel.
    @Override
    public final void q0(h0_2 drawScope) {
        drawScope.b();
        jh.y_2 eventSink = this.updateScope;
        if (eventSink != null) {
            eventSink.v(vd.r_2.a);
        }
    }

    @Override
    public final void t(f1_2 coordinates) {
        // Setting positionState changes what NodeCallback id 2 reads, and that is how new
        // coordinates reach getIntrinsicSize.
        this.positionState.setValue(coordinates);
    }
}
