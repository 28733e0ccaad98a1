/*
 * Derives a value from a state source each time it is invoked; kind picks between casts, a list
 * filter and strict numeric threshold tests.
 */
package app.home

// Values derived from a state; kind selects which one is produced
internal class StateDerivation(source: b1.f3_2<*>, private val kind: Int) : () -> Any? {
    private val source = source

    override fun invoke(): Any? = when (kind) {
        0 -> source.value as u1.x?
        1 -> (source.value as List<*>).filter { (it as d5.j).g.f == "composable" }
        // The comparison is strict, so exactly 0.2 gives false.
        2 -> (source.value as Number).toFloat() > 0.2F
        3 -> (source.value as Number).toFloat() > 0.01F
        4 -> (source.value as Number).toFloat() < 0.98F
        5, 6 -> source.value as v1.a_2
        else -> (source.value as Number).toFloat() > 0.0F
    }
}
