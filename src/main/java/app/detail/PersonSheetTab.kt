package app.detail

/** A tab of a person's sheet, as a PeopleTabItem hands it to its selection callback. */
interface PersonSheetTab
