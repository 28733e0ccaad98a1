package app.data

import state.LoadResult

/** Base of the failed-load case (app.i18n.ErrorResult) of a LoadResult. */
abstract class Result2 : LoadResult
