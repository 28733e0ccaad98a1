package state

/**
 * The base of the player's content states (loading, a playable item, an error): the type the
 * player screen's state declares for its content, which SuccessState and ErrorState extend.
 */
abstract class DatabaseOpener
