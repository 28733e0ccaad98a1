/*
 * A stateless class that serves as both a shader-program error listener and a hardware-buffer
 * release callback, with kind choosing which static handler each call reaches. Its only state is
 * kind: the exception or fence is passed straight through, and the static as* helpers are plain
 * casts to Android graphics types.
 */
package androidx.media3.effect;

import android.graphics.Gainmap;
import android.graphics.HardwareBufferRenderer;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;

import androidx.media3.common.VideoFrameProcessingException;

public final class ShaderErrorReleaseAdapter implements GlShaderProgram.ErrorListener, HardwareBufferFrame.ReleaseCallback {
    // Selects which handler onError() or release() dispatches to.
    public final int kind;

    public ShaderErrorReleaseAdapter(int i) {
        this.kind = i;
    }

    /**
     * Each as* helper only casts: a wrong runtime type throws ClassCastException, and null is
     * returned as null.
     */
    public static Gainmap asGainmap(Object obj) {
        return (Gainmap) obj;
    }

    public static HardwareBufferRenderer asHardwareBufferRenderer(Object obj) {
        return (HardwareBufferRenderer) obj;
    }

    public static HardwareBuffer asHardwareBuffer(Object obj) {
        return (HardwareBuffer) obj;
    }

    public static SyncFence asSyncFence(Object obj) {
        return (SyncFence) obj;
    }

    @Override
    public void onError(VideoFrameProcessingException videoFrameProcessingException) {
        // Kinds 0, 1, 2 and 12 have their own handlers; every other value, 10 included, falls to
        // the SeparableConvolutionShaderProgram handler.
        switch (this.kind) {
            case 0:
                QueuingGlShaderProgram.b(videoFrameProcessingException);
                return;
            case 1:
                BaseGlShaderProgram.c(videoFrameProcessingException);
                return;
            case 2:
                DebugViewShaderProgram.c(videoFrameProcessingException);
                return;
            case 12:
                PassthroughShaderProgram.b(videoFrameProcessingException);
                return;
            default:
                SeparableConvolutionShaderProgram.b(videoFrameProcessingException);
                return;
        }
    }

    @Override
    public void release(SyncFenceCompat syncFenceCompat) {
        // Only kind 10 reaches HardwareBufferFrame.a, and all other values go to
        // SurfaceHolderHardwareBufferFrameQueue.d.
        switch (this.kind) {
            case 10:
                HardwareBufferFrame.a(syncFenceCompat);
                return;
            default:
                SurfaceHolderHardwareBufferFrameQueue.d(syncFenceCompat);
                return;
        }
    }
}
