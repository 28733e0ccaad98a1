/*
 * Turns a raw list of EPG program records into per-channel UI schedules for one reference time.
 * invoke matches each record's channel id against the known channels, parses its start and end,
 * marks whether it is airing and builds ProgramItem rows. Each channel's rows are then
 * deduplicated, sorted, pruned and capped. The result carries the schedule map, the end of the
 * requested window and the reference instant's offset from the wall clock. applySettings writes connection and schedule options
 * into a preferences edit.
 */
package app.player2

import androidx.datastore.preferences.core.MutablePreferences
import app.update.UpdateRepository
import com.alsario.tvv3.alsario.AlsaRioEpgProgramDto
import java.time.Instant
import java.time.ZoneOffset

class EpgScheduleLoader(
    private val receiver: LiveTvViewModel,
    private val channels: List<String>,
    private val filters: List<String>,
    private val programs: List<com.alsario.tvv3.alsario.AlsaRioEpgProgramDto>,
    private val startTime: Instant?,
    private val endTime: Instant,
    private val windowEnd: Instant,
) {
    /**
     * Build fresh cache state from the loaded program set and return the values to commit.
     */
    operator fun invoke(): EpgFetchResult {
            // When no start time is given, the reference instant is the current clock; every
            // now-playing flag, progress value and prune cutoff is measured against it.
            val nowInstant = startTime ?: Instant.now()
            val nowEpoch = startTime?.epochSecond ?: Instant.now().epochSecond
            val currentEpoch = Instant.now().epochSecond
            // Seconds between the reference time and the real clock: a start 3600 s ahead gives
            // 3600, and without a start time the value is about 0.
            val diff = nowEpoch - currentEpoch

            // Build lookup maps with O(1) membership checks
            val channelIdSet = channels.toHashSet()
            // Maps the numeric value of each all-digit channel id back to that id, so a program
            // listing "042" reaches channel "42".
            val numericLookup: Map<Long, String> = channels
                .mapNotNull { id -> id.toLongOrNull()?.let { v -> Pair(v, id) } }
                .toMap()
            // Only filters that are real channels and differ from their lowercase form get an
            // entry, keyed by that lowercase form: filter "ABC" adds "abc" -> "ABC".
            val transformedLookup: Map<String, String> = filters
                .asSequence()
                .filter { it in channelIdSet }
                .mapNotNull { t ->
                    t.lowercase().takeIf { it != t }?.let { Pair(it, t) }
                }.toMap()

            // Initialize result map with empty lists for every channel
            val programsByChannel = channels.associate { it to mutableListOf<ProgramItem>() }.toMutableMap()
            val droppedExamples = mutableSetOf<String>()

            programs.forEach { program ->
                val raw = program.channelId
                val stamp = program.start
                val direct = raw.trim()

                // Resolution tries an exact match, then the lowercase alias, then the numeric
                // value; a numeric id with no matching channel yields null.
                val resolved = run {
                    when {
                        channelIdSet.contains(direct) -> direct
                        transformedLookup.containsKey(direct) -> transformedLookup.getValue(direct)
                        direct.toLongOrNull() != null -> numericLookup[direct.toLong()]
                        else -> null
                    }
                }

                if (resolved == null) {
                    // Blank ids are skipped but still dropped, just not recorded.
                    if (direct.isNotEmpty()) droppedExamples.add(direct)
                    return@forEach
                }

                // Records whose start or end fails to parse are skipped entirely.
                val startInstant = parseInstant(stamp) ?: return@forEach
                val finishInstant = parseInstant(program.end) ?: return@forEach
                // Airing means start <= reference < end, so a program that ends exactly at the
                // reference time is not current.
                val now = !nowInstant.isBefore(startInstant) && nowInstant.isBefore(finishInstant)
                val localProgress = computeWatchProgress(startInstant, finishInstant, nowInstant)

                // Every resolved id is already a key here, so getOrPut only finds the existing
                // list.
                programsByChannel.getOrPut(resolved) { mutableListOf<ProgramItem>() }.add(
                    ProgramItem(
                    id = "${resolved}_$stamp",
                    title = program.title,
                    description = program.description,
                    startTime = program.start,
                    endTime = program.end,
                    category = program.category,
                    isLive = now,
                    progress = localProgress,
                    ),
                )
            }

            if (droppedExamples.isNotEmpty()) {
                val sample = droppedExamples.take(8)
            }

            // Drop programs that ended more than 2 hours ago.
            val pruneInstant = nowInstant.minusSeconds(7200L)

            // Deduplicate by program id, sort by start, prune expired entries and cap each channel at 64 rows
            val updatedCache: Map<String, EpgDataUi> = programsByChannel.mapValues { (channelId, programs) ->
                val seenIds = HashSet<String>()
                val deduped = buildList {
                    programs.forEach { p -> if (seenIds.add(p.id)) add(p) }
                }.sortedWith(compareBy { parseInstant(it.startTime) })
                val withoutStaleProgramRows = buildList {
                    deduped.forEach { p ->
                        val endInstant = parseInstant(p.endTime)
                        // Rows without a parseable end are kept.
                        if (endInstant == null || endInstant.isAfter(pruneInstant)) add(p)
                    }
                }
                // The date label is the reference instant's UTC calendar date in ISO form; take
                // keeps the earliest 64 rows left after pruning.
                EpgDataUi(channelId, nowInstant.atZone(ZoneOffset.UTC).toLocalDate().toString(), withoutStaleProgramRows.take(64))
            }

            return EpgFetchResult(updatedCache, windowEnd, diff)
    }

    // Optional values are stored only when set; otherwise their key is cleared.
    private fun applySettings(
        settings: MutablePreferences,
        settingsEditor: UpdateRepository,
        apiKey: String,
        addonUrl: String,
        weeks: Int?,
        interval: Long?,
        account: String?,
    ) {
        val accountKey = settingsEditor.accountKey
        val intervalKey = settingsEditor.intervalKey
        val weeksKey = settingsEditor.weeksKey
        settings[settingsEditor.apiKeyKey] = apiKey
        settings[settingsEditor.addonUrlKey] = addonUrl
        // Zero or negative weeks count as unset, as do a non-positive interval and a blank account
        // below.
        if (weeks != null && weeks > 0) {
            settings[weeksKey] = weeks
        } else {
            settings.remove(weeksKey)
        }
        if (interval != null && interval > 0L) {
            settings[intervalKey] = interval
        } else {
            settings.remove(intervalKey)
        }
        if (account != null && !account.isBlank()) {
            settings[accountKey] = account
        } else {
            settings.remove(accountKey)
        }
    }
}
