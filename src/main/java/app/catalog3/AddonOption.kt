package app.catalog3

/** An addon the sources panel can filter its streams by. */
class AddonOption(val name: String)
