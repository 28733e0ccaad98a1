/*
 * Creates an ItemTypeProvider node holding the key and copies the key onto an existing node on
 * update. Equality and the hash depend only on the key.
 */
package app.lambda

internal class StateElement(val key: p1.j) : p2.w0() {
   override fun c(): p1.q_2 {
      val node = ItemTypeProvider()
      node.key = key
      return node
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      val element = other as? StateElement
      return element != null && key == element.key
   }

   override fun g(node: p1.q_2) {
      (node as ItemTypeProvider).key = key
   }

   override fun hashCode(): Int {
      // The second component is a fixed false flag
      return key.hashCode() * 31 + false.hashCode()
   }
}
