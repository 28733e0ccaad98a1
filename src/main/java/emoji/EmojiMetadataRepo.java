package emoji;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewWithFragmentComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * The IPTV program's fragment component builder, under the name ActivityComponentImpl calls: it
 * builds ViewWithFragmentComponentImpl (the FragmentComponent of this program) for one fragment.
 * app/runner/DispatchRunnable.kt also calls a constructor (font, array) of this name in another
 * role; that member is not written here.
 */
public final class EmojiMetadataRepo implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;
    private Fragment fragment;

    public EmojiMetadataRepo(SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new ViewWithFragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
