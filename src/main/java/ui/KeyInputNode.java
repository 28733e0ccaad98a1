/*
 * Node built on PlayerHost that keeps two tables keyed by the key code from h2.c_2.b. onKeyEvent
 * looks up that key in keyPressHandlers and passes the key to f. It then invokes onClick unless
 * the stored job was found inactive. Both tables are emptied by releaseAllBindings, which runs
 * from both onStop and I0.
 */
package ui;

import android.view.KeyEvent;

import p.y_2;

/// Clickable node that keeps jobs per key code and runs its action when a key is released.
public final class KeyInputNode extends PlayerHost {

    // Jobs started for pressed keys, keyed by key code.
    public final y_2 keyPressHandlers = new y_2(6);
    // Release handlers, keyed by key code.
    public final y_2 keyReleaseHandlers = new y_2(6);

    public KeyInputNode(ke.a_2 onKeyEvent, y.k_2 updateSource) {
        super(updateSource, null, false, true, null, null, onKeyEvent);
    }

    @Override
    public final void I0() {
        releaseAllBindings();
    }

    @Override
    public final void onReset(x2.y_2 receiver) {
    }

    @Override
    public final j2.q0_2 createSemantics() {
        i0.e0_2 handler = new i0.e0_2(6, this);
        return new j2.q0_2(null, null, handler);
    }

    @Override
    public final void onStop() {
        releaseAllBindings();
    }

    @Override
    public final boolean onPreKeyEvent(final KeyEvent keyEvent) {
        final long keyCode = h2.c_2.b(keyEvent);
        this.keyReleaseHandlers.d(keyCode);
        // Always returns false, so the event is never consumed here.
        return false;
    }

    @Override
    public final void onKeyEvent(final KeyEvent keyEvent) {
        final long keyCode = h2.c_2.b(keyEvent);
        boolean consumed = false;

        // Trace: if a job is stored and still active, it gets job.a(null) and onClick runs. If a
        // job is stored but inactive, consumed becomes true and onClick is skipped. In both cases
        // f is then called with the key code.
        if (this.keyPressHandlers.d(keyCode) != null) {
            hh.d1_2 job = (hh.d1_2) this.keyPressHandlers.d(keyCode);
            if (job != null) {
                if (!job.isActive()) {
                    consumed = true;
                } else {
                    job.a(null);
                }
            }
            this.keyPressHandlers.f(keyCode);
        }

        // consumed also stays false when nothing is stored for the key, so such a key still
        // triggers onClick.
        if (!consumed) {
            onClick.invoke();
        }
    }

    // Walks the occupied slots of each map (control bytes below 0x80) and cancels their jobs.
    public final void releaseAllBindings() {
        y_2 pressHandlers = this.keyPressHandlers;
        Object[] pressValues = pressHandlers.c;
        long[] pressKeys = pressHandlers.a;
        // Each long in pressKeys covers eight slots of one byte each, as the 8-bit shift and the
        // (i << 3) + bit index show. Because lastPressIndex is length minus 2, an array shorter
        // than 2 skips the scan and goes straight to pressHandlers.a().
        int lastPressIndex = pressKeys.length - 2;

        if (lastPressIndex >= 0) {
            int i = 0;
            while (true) {
                long cluster = pressKeys[i];
                if ((~cluster << 7 & cluster & -9187201950435737472L) != -9187201950435737472L) {
                    // Example with lastPressIndex 1: word 0 gives ~(-1) = 0, so 8 slots are
                    // checked. Word 1 gives ~0 = -1, whose top bit shifts down to 1, so only 7
                    // slots are checked and the loop then breaks.
                    int bitCount = 8 - (~(i - lastPressIndex) >>> 31);
                    for (int bit = 0; bit < bitCount; bit++) {
                        if ((cluster & 255) < 128) {
                            hh.b0_2.i((hh.d1_2) pressValues[(i << 3) + bit]);
                        }
                        cluster >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i == lastPressIndex) {
                    break;
                }
                i++;
            }
        }
        pressHandlers.a();

        y_2 releaseHandlers = this.keyReleaseHandlers;
        long[] releaseKeys = releaseHandlers.a;
        int lastReleaseIndex = releaseKeys.length - 2;

        if (lastReleaseIndex >= 0) {
            int j = 0;
            while (true) {
                long cluster = releaseKeys[j];
                if ((~cluster << 7 & cluster & -9187201950435737472L) != -9187201950435737472L) {
                    int bitCount = 8 - (~(j - lastReleaseIndex) >>> 31);
                    for (int bit = 0; bit < bitCount; bit++) {
                        if ((cluster & 255) < 128) {
                            hh.b0_2.i(null);
                        }
                        cluster >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (j == lastReleaseIndex) {
                    break;
                }
                j++;
            }
        }
        releaseHandlers.a();
    }
}
