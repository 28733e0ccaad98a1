/*
 * One row of a screen's row list as ListContentLambda kind 3 adds them: each keyed by its index and
 * id (row_<index>_<id>).
 */
package rows

interface RowItem {
    val id: Any?
}
