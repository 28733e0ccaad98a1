/*
 * Fixed reason codes offered for reporting a stream and for reporting a channel; both lists end
 * with "other" and keep this order.
 */
package app.account;

import app.ads.ListUtils;
import java.util.List;

public abstract class ReportReasons {
    public static final List<String> streamReportReasons = ListUtils.asList(new String[]{"not_starting", "episode_not_starting", "wrong_content", "video_quality", "audio", "subtitles", "other"});
    public static final List<String> channelReportReasons = ListUtils.asList(new String[]{"channel_offline", "video", "audio", "wrong_epg", "wrong_channel_info", "other"});
}
