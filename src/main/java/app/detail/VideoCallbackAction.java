/*
 * Forwards a captured Video to a callback when invoked. Kind 1 passes the video's id from getId,
 * while kind 0 and any other kind pass the Video object itself.
 */
package app.detail;

import com.alsario.tvv3.domain.model.Video;

public final class VideoCallbackAction implements ke.a_2 {
    // Selects whether the video or its id is handed to the callback.
    public final int kind;
    public final ke.k_2 callback;
    public final Video video;

    public VideoCallbackAction(ke.k_2 callback, Video video, int i) {
        this.kind = i;
        this.callback = callback;
        this.video = video;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.video);
                return vd.r_2.a;
            case 1:
                // The id is read when invoke runs, not at construction.
                String id = this.video.getId();
                this.callback.invoke(id);
                return vd.r_2.a;
            default:
                this.callback.invoke(this.video);
                return vd.r_2.a;
        }
    }

}
