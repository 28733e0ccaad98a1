/*
 * The tabs above the detail screen's people row: the title's cast, or the titles like it. The
 * row's tab strip, its selection setter (StateSetterLambda kind 5) and the people section name
 * the same tab under three names.
 */
package app.detail

enum class DetailTab : PersonSheetTab {
    CAST,
    MORE_LIKE_THIS,
}

typealias PeopleTab = DetailTab

typealias SelectionState = DetailTab
