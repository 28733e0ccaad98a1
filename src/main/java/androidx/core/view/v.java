package androidx.core.view;

import android.view.View;

import app.di.ServiceViewComponentImpl;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * The IPTV program's view and view-with-fragment component builder, under the name
 * ActivityComponentImpl and ViewWithFragmentComponentImpl call. No binding is installed in those
 * components, so both build the member-less ServiceViewComponentImpl. It is the program's own
 * wiring and sits beside app/di in the joined list.
 */
public final class v implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    private View view;

    @Override
    public v view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ServiceViewComponentImpl build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ServiceViewComponentImpl();
    }
}
