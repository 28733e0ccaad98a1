/*
 * Places one line of children, from startIndex up to endIndex, at precomputed main-axis positions.
 * Each child's cross-axis position comes from its alignment plus the line's offset.
 */
package app.lambda

class ChildLayoutFunction(
   val crossAxisOffsets: IntArray?,
   val lineIndex: Int,
   val startIndex: Int,
   val endIndex: Int,
   val placeables: Array<n2.i1_2?>,
   val measurePolicy: LayoutPolicy,
   val crossAxisLayoutSize: Int,
   val layoutDirection: m3.n_2,
   val mainAxisPositions: IntArray
) : (Any?) -> Any? {
   override fun invoke(o: Any?): Any? {
      val scope = o as n2.h1_2
      val offsets = crossAxisOffsets
      // Without an offsets array, every line starts at cross offset 0.
      val crossAxisOffset = if (offsets != null) offsets[lineIndex] else 0
      for (index in startIndex until endIndex) {
         val placeable = placeables[index]!!
         val data = placeable.I() as? CatalogRequest
         // A child's own alignment wins over the policy's default
         val alignment = data?.alignment ?: measurePolicy.defaultAlignment
         val crossPosition = alignment.position(crossAxisLayoutSize, layoutDirection, placeable) + crossAxisOffset
         // mainAxisPositions is indexed from the start of the line, so with startIndex 4 the child
         // at index 4 uses entry 0.
         n2.h1_2.i(scope, placeable, mainAxisPositions[index - startIndex], crossPosition)
      }
      return Unit
   }
}
