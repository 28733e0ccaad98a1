/*
 * The kind of content an issue report is about (a movie, a series, live TV), as the report
 * dialog names the report sections.
 */
package data

typealias ContentKind = app.account.HomeSection
