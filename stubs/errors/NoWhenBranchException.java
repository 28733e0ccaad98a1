/*
 * Stands in for kotlin.NoWhenBranchMatchedException under the name the compiled callers throw
 * (package errors): the library's exception.
 */
package errors;

public final class NoWhenBranchException extends kotlin.NoWhenBranchMatchedException {
}
