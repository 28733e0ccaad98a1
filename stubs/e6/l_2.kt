/*
 * Stands in for coil.request.NullRequestDataException (the error of a request whose data is null)
 * under its shortened name: the library's own class.
 */
package e6

typealias l_2 = coil.request.NullRequestDataException
