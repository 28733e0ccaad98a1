/*
 * Turns a stream and a callback into a no-argument click action. The mode decides whether the
 * callback receives the whole ContentStream or only its id string.
 */
package com.selvemex.tv.presentation.screens.livetv;

import com.selvemex.tv.domain.model.ContentStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StreamClickAction implements Function0 {
    public final int mode;
    public final Function1 onStream;
    public final ContentStream stream;

    public StreamClickAction(Function1 onStream, ContentStream stream, int mode) {
        this.mode = mode;
        this.onStream = onStream;
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 hands over the stream object itself, even when it is null.
                this.onStream.invoke(this.stream);
                return Unit.INSTANCE;
            default:
                // Any other mode passes only the stream's id
                Function1 callbackVar = this.onStream;
                // In this branch the stream must be non-null, because getId is called on it.
                String contentId = this.stream.getId();
                callbackVar.invoke(contentId);
                return Unit.INSTANCE;
        }
    }
}
