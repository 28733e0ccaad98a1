/*
 * The look of a screen's rows as ListContentLambda kind 3 hands it to each RowContent; no row reads
 * a member of it yet.
 */
package style

class RowStyle
