package app.detail

/** The detail screen's files name the view model of package detail by its simple name. */
typealias DetailViewModel = detail.DetailViewModel
