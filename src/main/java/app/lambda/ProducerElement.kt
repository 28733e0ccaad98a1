/*
 * Creates a ProducerNode holding the BrandingManager value and reassigns that value on update. Two
 * elements are equal exactly when their values are equal.
 */
package app.lambda

internal class ProducerElement(val value: BrandingManager) : p2.w0() {
   override fun c(): p1.q_2 {
      val node = ProducerNode()
      node.value = value
      return node
   }

   override fun equals(other: Any?): Boolean {
      val element = other as? ProducerElement ?: return false
      return value == element.value
   }

   override fun g(node: p1.q_2) {
      (node as ProducerNode).value = value
   }

   override fun hashCode(): Int {
      return value.hashCode()
   }
}
