/*
 * Loads the streams for one episode. It collects the resolver's streams flow into a
 * StreamCollector that shares this job's Ref holders. If the flow ends before done is set, it
 * finishes the work itself. The Refs are mutable state shared between this job, the collector and
 * the code that created them.
 */
package app.player2

import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.data.local.StreamPrefs
import com.alsario.tvv3.data.local.StreamQuality
import com.alsario.tvv3.domain.model.Video
import app.account.StreamResolver
import kotlin.jvm.internal.Ref

class StreamLoadJob(
    private val owner: PlayerViewModel2,
    private val seriesId: String,
    private val video: Video,
    private val done: Ref.BooleanRef,
    private val result: Ref.ObjectRef<List<StreamUiModel>?>,
    private val flag: Ref.BooleanRef,
    private val target: Ref.ObjectRef<List<StreamUiModel>?>,
    private val extra: Ref.ObjectRef<List<StreamUiModel>?>,
    private val sources: ArrayList<app.stremio.domain.model2.Stream>,
    private val localRepo: StreamQuality,
    private val language: String,
    private val prefs: StreamPrefs,
    private val ids: Set<String>,
    private val cacheDao: PlayerSettings
) {
    suspend fun run() {
        val streamResolver = owner.streamRepository as StreamResolver
        streamResolver.streamsFlow(video.season, video.episode, seriesId, video.id)
            .collect(StreamCollector(result, flag, done, target, extra, sources, localRepo, language, prefs, ids, cacheDao, owner))

        // The done flag lets this final step run at most once; if result is still null, done is
        // set but target is left unchanged.
        if (!done.element) {
            done.element = true
            val lastList = result.element
            if (lastList != null) {
                target.element = StreamLoader.collectStreams(sources, localRepo, language, prefs, ids, cacheDao, owner, lastList)
            }
        }
    }
}
