/*
 * Stands in for kotlin.NoWhenBranchMatchedException under its shortened name (lf.TextUtils2
 * creates one): a subtype of the standard library's exception.
 */
package ag

class NoWhenBranchException : NoWhenBranchMatchedException()
