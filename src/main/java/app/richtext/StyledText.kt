package app.richtext

/** A text value a ChainedState holds and its mutators edit through a ChainBuilder. */
class StyledText
