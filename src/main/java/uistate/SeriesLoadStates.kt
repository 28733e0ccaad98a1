package uistate

import com.selvemex.tv.domain.model.SeriesDetails
import state.LoadResult

/** The series details are being fetched. */
object Loading : LoadResult

/** The series details with only their playable episodes. */
data class Loaded(val details: SeriesDetails) : LoadResult

/** The screen's name for the loaded case. */
typealias Success = Loaded

/** The screen's name for the failed case (carries message). */
typealias Error = app.i18n.ErrorResult
