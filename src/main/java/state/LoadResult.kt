package state

/** The load state of the series detail screen: uistate.Loading, uistate.Loaded or app.i18n.ErrorResult. */
interface LoadResult
