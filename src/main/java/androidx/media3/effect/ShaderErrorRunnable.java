/*
 * Holds a shader program, an exception and a timestamp until run() passes them to one of three
 * static error handlers, chosen by kind.
 */
package androidx.media3.effect;

import androidx.media3.common.util.GlUtil;

public final class ShaderErrorRunnable implements Runnable {
    // Selects which shader program's error handler run() dispatches to.
    public final int kind;
    public final GlShaderProgram program;
    public final Exception error;
    public final long timestamp;

    public ShaderErrorRunnable(GlShaderProgram glShaderProgram, Exception exc, long j, int i) {
        this.kind = i;
        this.program = glShaderProgram;
        this.error = exc;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 select their own handlers, and any other value falls to the last branch,
        // which also casts error to GlUtil.GlException; each cast throws ClassCastException if the
        // stored object has a different runtime type.
        switch (this.kind) {
            case 0:
                FinalShaderProgramWrapper.c((FinalShaderProgramWrapper) this.program, this.error, this.timestamp);
                return;
            case 1:
                DebugViewShaderProgram.a((DebugViewShaderProgram) this.program, this.error, this.timestamp);
                return;
            default:
                SeparableConvolutionShaderProgram.a((SeparableConvolutionShaderProgram) this.program, (GlUtil.GlException) this.error, this.timestamp);
                return;
        }
    }
}
