/*
 * Handles a click on one content item: it logs the item, then sends the item's ID to exactly one
 * of three navigation callbacks, chosen by the item's type. The item and the callbacks are fixed
 * at construction, so each item needs its own instance.
 */
package com.selvemex.tv.presentation.screens.category;

import com.selvemex.tv.domain.model.ContentItem;
import com.selvemex.tv.domain.model.ContentType;

import timber.log.Timber;

public final class ItemClickAction implements I3.a_2 {
    public final ContentItem $item;
    public final I3.c_2 $onLiveTvClick;
    public final I3.c_2 $onSeriesClick;
    public final I3.c_2 $onDetailClick;

    public ItemClickAction(ContentItem contentItem, I3.c_2 onLiveTvClick, I3.c_2 onSeriesClick, I3.c_2 onDetailClick) {
        this.$item = contentItem;
        this.$onLiveTvClick = onLiveTvClick;
        this.$onSeriesClick = onSeriesClick;
        this.$onDetailClick = onDetailClick;
    }

    @Override
    public final Object invoke() {
        Timber.Forest.d("CategoryScreen: Item clicked - ID: " + this.$item.getId() + ", Title: " + this.$item.getTitle(), new Object[0]);
        ContentType type = this.$item.getType();
        // LIVE_TV and SERIES have their own callbacks, and every other type, including any added
        // later, goes to the detail callback. A null type would make the switch throw before any
        // callback runs.
        switch (type) {
            case LIVE_TV:
                Timber.Forest.d("CategoryScreen: Navigating to LIVE_TV player: " + this.$item.getId(), new Object[0]);
                this.$onLiveTvClick.invoke(this.$item.getId());
                break;
            case SERIES:
                Timber.Forest.d("CategoryScreen: Navigating to SERIES: " + this.$item.getId(), new Object[0]);
                this.$onSeriesClick.invoke(this.$item.getId());
                break;
            default:
                Timber.Forest.d("CategoryScreen: Navigating to detail: " + this.$item.getId(), new Object[0]);
                this.$onDetailClick.invoke(this.$item.getId());
                break;
        }
        return v3.n_2.a;
    }
}
