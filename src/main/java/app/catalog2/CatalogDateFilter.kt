/*
 * Tells unreleased titles from their release info: a full date ("2025-03-14") after the given day,
 * or a bare year after its year. Release info that names neither counts as released.
 */
package app.catalog2

import com.alsario.tvv3.domain.model.MetaPreview
import java.time.LocalDate

object CatalogDateFilter {

    fun isUnreleased(preview: MetaPreview, today: LocalDate): Boolean {
        val info = preview.releaseInfo?.trim().orEmpty()
        val date = Regex("^(\\d{4})-(\\d{2})-(\\d{2})").find(info)
        if (date != null) {
            val (year, month, day) = date.destructured
            return runCatching { LocalDate.of(year.toInt(), month.toInt(), day.toInt()).isAfter(today) }.getOrDefault(false)
        }
        val year = Regex("^(\\d{4})").find(info)?.groupValues?.get(1)?.toIntOrNull() ?: return false
        return year > today.year
    }
}
