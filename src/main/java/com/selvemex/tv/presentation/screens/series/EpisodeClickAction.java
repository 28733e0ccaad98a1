/*
 * Wraps an episode and a selection callback into a no-argument Kotlin function, so a click handler
 * can hand the episode to the callback without capturing it itself.
 */
package com.selvemex.tv.presentation.screens.series;

import com.selvemex.tv.domain.model.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the episode to the callback when it is present. */
public final class EpisodeClickAction implements Function0 {
    /**
     * Picks the switch branch in invoke, but branches 0, 1 and any other value all run the same
     * null check and callback, so its value changes nothing you can observe.
     */
    public final int kind;
    public final Episode episode;
    public final Function1 onSelect;

    public EpisodeClickAction(Episode episode, Function1 valueCallback, int i) {
        this.kind = i;
        this.episode = episode;
        this.onSelect = valueCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Episode episode = this.episode;
                // A null episode turns the click into a no-op: the callback is skipped and Unit is
                // still returned.
                if (episode != null) {
                    this.onSelect.invoke(episode);
                }
                return Unit.INSTANCE;
            case 1:
                Episode episode2 = this.episode;
                if (episode2 != null) {
                    this.onSelect.invoke(episode2);
                }
                return Unit.INSTANCE;
            default:
                Episode episode3 = this.episode;
                if (episode3 != null) {
                    this.onSelect.invoke(episode3);
                }
                return Unit.INSTANCE;
        }
    }
}
