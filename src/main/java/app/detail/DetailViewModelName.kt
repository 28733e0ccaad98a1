package app.detail

/** The detail screen's files name the view model of package detail by its simple name. */
typealias DetailViewModel = detail.DetailViewModel

/** The detail view model's state, under the simple name the screen's files use. */
typealias MetaState = detail.MetaState
