/*
 * Adapts a one-argument handler into a no-argument callback that returns Unit. When invoked, it
 * passes the handler either a section's category id or a content item, depending on kind.
 */
package com.selvemex.tv.presentation.screens.home;

import com.selvemex.tv.domain.model.ContentItem;
import com.selvemex.tv.domain.model.ContentSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentClickAction implements Function0 {
    // 0: passes the section's category id, otherwise the content item itself
    public final int kind;
    public final Function1 handler;
    public final Object item;

    public ContentClickAction(Function1 function1, Object obj, int i) {
        this.kind = i;
        this.handler = function1;
        this.item = obj;
    }

    @Override
    public final Object invoke() {
        // The cast follows kind. item must be a ContentSection when kind is 0 and a ContentItem
        // for any other value, or invoke throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.handler.invoke(((ContentSection) this.item).getCategoryId());
                return Unit.INSTANCE;
            default:
                this.handler.invoke((ContentItem) this.item);
                return Unit.INSTANCE;
        }
    }
}
