/*
 * Clears six pieces of state, then passes either the stored Video or, when there is none, the
 * Meta's id to a callback supplied by the caller. Every kind value runs the same steps.
 */
package app.detail;

import androidx.compose.runtime.MutableState;

import com.alsario.tvv3.domain.model.Meta;
import com.alsario.tvv3.domain.model.Video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VideoOpenAction implements Function0 {
    public final int kind;

    public final Video video;

    public final Function1 onVideo;

    public final Function1 onMeta;

    public final Meta meta;

    /**
     * The six states are handed to CollectionsEditorState.resetStates in constructor order, so
     * their positions must match that method's parameters.
     */
    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    public final MutableState fifthState;

    public final MutableState sixthState;

    /**
     * The trailing kind argument is stored but does not change behaviour, because all branches are
     * the same.
     */
    public VideoOpenAction(Video video, Function1 onVideo, Function1 onMeta, Meta meta, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, int kind) {
        this.kind = kind;
        this.video = video;
        this.onVideo = onVideo;
        this.onMeta = onMeta;
        this.meta = meta;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState fifthState = this.fifthState;
        MutableState sixthState = this.sixthState;
        switch (kind) {
            case 0: {
                // The reset runs first, so the states are already cleared whichever callback
                // follows. They stay cleared even if that callback throws.
                CollectionsEditorState.resetStates(this.firstState, this.secondState, this.thirdState, this.fourthState, fifthState, sixthState);
                Video video = this.video;
                // A non-null video takes priority: onVideo receives it and onMeta is not called.
                if (video != null) {
                    this.onVideo.invoke(video);
                    return Unit.INSTANCE;
                }
                // Reached only when video is null. meta must then be non-null, or getId fails with
                // NullPointerException.
                this.onMeta.invoke(this.meta.getId());
                return Unit.INSTANCE;
            }
            case 1: {
                CollectionsEditorState.resetStates(this.firstState, this.secondState, this.thirdState, this.fourthState, fifthState, sixthState);
                Video video = this.video;
                if (video != null) {
                    this.onVideo.invoke(video);
                    return Unit.INSTANCE;
                }
                this.onMeta.invoke(this.meta.getId());
                return Unit.INSTANCE;
            }
            default: {
                CollectionsEditorState.resetStates(this.firstState, this.secondState, this.thirdState, this.fourthState, fifthState, sixthState);
                Video video = this.video;
                if (video != null) {
                    this.onVideo.invoke(video);
                    return Unit.INSTANCE;
                }
                this.onMeta.invoke(this.meta.getId());
                return Unit.INSTANCE;
            }
        }
    }
}
