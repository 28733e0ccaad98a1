/*
 * One Comparator whose kind, fixed at construction, picks the element type and key:
 * SortEntry.sortKey, AlsaRioContentItemDto.sortKey reversed, OrderEntry.position,
 * AlsaRioAppThemeDto.sortOrder, or Video season. Every branch delegates to w.s0_2.g, and elements
 * must match the chosen kind or the cast throws ClassCastException.
 */
package app.account;

import com.alsario.tvv3.domain.model.Video;
import com.alsario.tvv3.alsario.AlsaRioAppThemeDto;
import com.alsario.tvv3.alsario.AlsaRioContentItemDto;

import java.util.Comparator;

public final class SortComparator implements Comparator {
   // Selects which kind of elements are compared and by which value.
   public final int kind;

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object a, Object b) {
      // Any kind other than 0 to 4 falls to default, which repeats the season comparison of kind
      // 4.
      switch (this.kind) {
         case 0:
            return w.s0_2.g(((SortEntry) a).sortKey, ((SortEntry) b).sortKey);
         case 1: {
            // Descending order; a missing key counts as an empty string.
            String second = ((AlsaRioContentItemDto) b).sortKey;
            String secondKey = second == null ? "" : second;
            String first = ((AlsaRioContentItemDto) a).sortKey;
            // Arguments go in as (b, a) to reverse the order: with a.sortKey "b" and b.sortKey
            // null the call is g("", "b").
            return w.s0_2.g(secondKey, first != null ? first : "");
         }
         case 2:
            return w.s0_2.g(((OrderEntry) a).position, ((OrderEntry) b).position);
         case 3:
            return w.s0_2.g(((AlsaRioAppThemeDto) a).sortOrder, ((AlsaRioAppThemeDto) b).sortOrder);
         case 4: {
            // Videos without a season sort last.
            Integer fallback = Integer.MAX_VALUE;
            Integer season = ((Video) a).getSeason();
            Integer firstSeason = season == null ? fallback : season;
            Integer otherSeason = ((Video) b).getSeason();
            return w.s0_2.g(firstSeason, otherSeason != null ? otherSeason : fallback);
         }
         default: {
            // Duplicates kind 4, so a kind of 5 or -1 also orders Video values by season.
            Integer fallback = Integer.MAX_VALUE;
            Integer season = ((Video) a).getSeason();
            Integer firstSeason = season == null ? fallback : season;
            Integer otherSeason = ((Video) b).getSeason();
            return w.s0_2.g(firstSeason, otherSeason != null ? otherSeason : fallback);
         }
      }
   }
}
