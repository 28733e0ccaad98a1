package app.catalog

import app.richtext.StyledText

/** Holds the value that a ChainedState's queued mutators edit in turn. */
class ChainBuilder(@JvmField var value: StyledText?)
