/*
 * A single Comparator whose ordering is chosen by kind. The keys are season or episode of a Video,
 * rank or position of an MpvTrack held in the b field of a wd.z_2, track height, ProgramSlot
 * sortKey, EPG start time, sortOrder of the AlsaRio list and item DTOs, or SubtitleSyncCue time.
 * Each case casts both arguments to the type it expects, so pairing a kind with other element
 * types throws ClassCastException. Every case hands its two keys to w.s0_2.g, and some cases first
 * replace missing values with fixed defaults.
 */
package app.player2;

import com.alsario.tvv3.domain.model.Video;
import com.alsario.tvv3.alsario.AlsaRioUserChannelListDto;
import com.alsario.tvv3.alsario.AlsaRioUserChannelListItemDto;

import java.time.Instant;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a1, Object a2) {
        switch (kind) {
            case 0: {
                // A null season becomes Integer.MAX_VALUE, so a video without a season shares the
                // key of the largest possible season. Kind 3 repeats this same ordering.
                Integer last = Integer.MAX_VALUE;
                Integer seasonA = ((Video)a1).getSeason();
                if (seasonA == null) {
                    seasonA = last;
                }
                Integer seasonB = ((Video)a2).getSeason();
                if (seasonB == null) {
                    seasonB = last;
                }
                return w.s0_2.g(seasonA, seasonB);
            }
            case 1: {
                // A missing rank defaults to 0, whereas a missing position in kind 2 defaults to
                // Integer.MAX_VALUE. A track without a rank therefore ties with rank 0, but a
                // track without a position ties with the maximum.
                Integer first = 0;
                Integer rankA = ((MpvTrack)((wd.z_2)a1).b).rank;
                if (rankA == null) {
                    rankA = first;
                }
                Integer rankB = ((MpvTrack)((wd.z_2)a2).b).rank;
                if (rankB == null) {
                    rankB = first;
                }
                return w.s0_2.g(rankA, rankB);
            }
            case 2: {
                Integer last = Integer.MAX_VALUE;
                Integer positionA = ((MpvTrack)((wd.z_2)a1).b).position;
                if (positionA == null) {
                    positionA = last;
                }
                Integer positionB = ((MpvTrack)((wd.z_2)a2).b).position;
                if (positionB == null) {
                    positionB = last;
                }
                return w.s0_2.g(positionA, positionB);
            }
            case 3: {
                Integer last = Integer.MAX_VALUE;
                Integer seasonA = ((Video)a1).getSeason();
                if (seasonA == null) {
                    seasonA = last;
                }
                Integer seasonB = ((Video)a2).getSeason();
                if (seasonB == null) {
                    seasonB = last;
                }
                return w.s0_2.g(seasonA, seasonB);
            }
            case 4: {
                // Kinds 4 and 5 both use the episode number as the key, with the same
                // Integer.MAX_VALUE default for null.
                Integer last = Integer.MAX_VALUE;
                Integer episodeA = ((Video)a1).getEpisode();
                if (episodeA == null) {
                    episodeA = last;
                }
                Integer episodeB = ((Video)a2).getEpisode();
                if (episodeB == null) {
                    episodeB = last;
                }
                return w.s0_2.g(episodeA, episodeB);
            }
            case 5: {
                Integer last = Integer.MAX_VALUE;
                Integer episodeA = ((Video)a1).getEpisode();
                if (episodeA == null) {
                    episodeA = last;
                }
                Integer episodeB = ((Video)a2).getEpisode();
                if (episodeB == null) {
                    episodeB = last;
                }
                return w.s0_2.g(episodeA, episodeB);
            }
            case 6: {
                // Closest to 720 first
                Integer ia = ((TrackInfo)a1).height;
                // The key is the distance from 720. For example, heights 1080, 480 and null give
                // keys 360, 240 and 0, so a missing height ties with an exact 720.
                Integer av = Math.abs((ia != null ? ia.intValue() : 720) - 720);
                Integer ib = ((TrackInfo)a2).height;
                return w.s0_2.g(av, Math.abs((ib != null ? ib.intValue() : 720) - 720));
            }
            case 7: {
                // Highest first
                Integer first = 0;
                // The keys go to w.s0_2.g in b-then-a order, the reverse of every other case. Null
                // heights become 0 first.
                Integer heightB = ((TrackInfo)a2).height;
                if (heightB == null) {
                    heightB = first;
                }
                Integer heightA = ((TrackInfo)a1).height;
                if (heightA == null) {
                    heightA = first;
                }
                return w.s0_2.g(heightB, heightA);
            }
            case 8:
                return w.s0_2.g(((ProgramSlot)a1).sortKey, ((ProgramSlot)a2).sortKey);
            case 9: {
                // When parseInstant returns null, the program gets Instant.MAX, the latest Instant
                // value, as its key.
                Instant ia_ = SourcesScreenKt.parseInstant(((ProgramItem)a1).startTime);
                if (ia_ == null) {
                    ia_ = Instant.MAX;
                }
                Instant ib_ = SourcesScreenKt.parseInstant(((ProgramItem)a2).startTime);
                if (ib_ == null) {
                    ib_ = Instant.MAX;
                }
                return w.s0_2.g(ia_, ib_);
            }
            case 10:
                // Like sortKey in kind 8 and time in the default case, sortOrder gets no null
                // default; the values go to w.s0_2.g as they are.
                return w.s0_2.g(((AlsaRioUserChannelListItemDto)a1).sortOrder, ((AlsaRioUserChannelListItemDto)a2).sortOrder);
            case 11:
                return w.s0_2.g(((AlsaRioUserChannelListDto)a1).sortOrder, ((AlsaRioUserChannelListDto)a2).sortOrder);
            default:
                return w.s0_2.g(((SubtitleSyncCue)a1).time, ((SubtitleSyncCue)a2).time);
        }
    }
}
