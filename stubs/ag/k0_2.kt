/*
 * Stands in for kotlin.NoWhenBranchMatchedException under its shortened name (the compiled
 * exhaustive `when` throws one): a subtype of the standard library's exception.
 */
package ag

class k0_2 : NoWhenBranchMatchedException()
