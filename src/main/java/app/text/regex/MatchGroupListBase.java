/*
 * Declares an empty abstract subclass of kotlin.text.b_2 that adds no members.
 */
package app.text.regex;

public abstract class MatchGroupListBase extends kotlin.text.b_2 {}
