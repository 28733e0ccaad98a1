/*
 * The layout state MainActivity's companion unwraps: the home layout preferences state that
 * MultiLambda collects from the layout view model (app.settings2.HomeLayoutState).
 */
package api

typealias LayoutState = app.settings2.HomeLayoutState
