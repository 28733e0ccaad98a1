/*
 * Captures a Video with its watched, downloaded, enabled and visible flags, a u1.x value and a
 * click action. Each time it is invoked, it replays them into LiveTvStreamHelper.VideoItem with
 * the given composer, always passing the change flags b1.v_2.K(1).
 */
package app.player2;

import com.alsario.tvv3.domain.model.Video;

public final class VideoActionContent implements ke.n_2 {
    public final Video video;
    public final boolean watched;
    public final boolean downloaded;
    public final boolean enabled;
    public final u1.x modifier;
    public final boolean visible;
    public final ke.a_2 onClick;

    public VideoActionContent(Video video, boolean watched, boolean downloaded, boolean enabled, u1.x modifier, boolean visible, ke.a_2 onClick, int flags) {
        this.video = video;
        this.watched = watched;
        this.downloaded = downloaded;
        this.enabled = enabled;
        this.modifier = modifier;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        b1.u_2 composerImpl = (b1.u_2)composer;
        LiveTvStreamHelper.VideoItem(this.video, watched, downloaded, this.enabled, this.modifier, this.visible, this.onClick, composerImpl, b1.v_2.K(1));
        return vd.r_2.a;
    }
}
