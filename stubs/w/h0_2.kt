/*
 * Stands in for foundation's internal drag-event runner (shortened name): invoke(block) runs a
 * drag block. Plain: internal to the library.
 */
package w

interface h0_2 {
    suspend fun invoke(block: Any?): Any?
}
