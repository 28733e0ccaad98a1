/*
 * Holds one Shape for each combination of focused, pressed, selected and disabled chip state, ten
 * in all; as a data class, two instances are equal only when all ten shapes are equal.
 */
package ui.style

import graphics.Shape

/**
 * Shape applied to the chip in each interaction state.
 */
data class SelectableChipShape(
    val shape: Shape,
    val focusedShape: Shape,
    val pressedShape: Shape,
    val selectedShape: Shape,
    val disabledShape: Shape,
    val focusedSelectedShape: Shape,
    val focusedDisabledShape: Shape,
    val pressedSelectedShape: Shape,
    val selectedDisabledShape: Shape,
    val focusedSelectedDisabledShape: Shape,
) {
    /**
     * Builds the text by concatenation, listing all ten shapes in declaration order; overriding
     * this replaces only the generated toString, while equals, hashCode and copy stay generated.
     */
    override fun toString(): String =
        "SelectableChipShape(shape=" + shape + ", focusedShape=" + focusedShape + ", pressedShape=" + pressedShape +
            ", selectedShape=" + selectedShape + ", disabledShape=" + disabledShape +
            ", focusedSelectedShape=" + focusedSelectedShape + ", focusedDisabledShape=" + focusedDisabledShape +
            ",pressedSelectedShape=" + pressedSelectedShape + ", selectedDisabledShape=" + selectedDisabledShape +
            ", focusedSelectedDisabledShape=" + focusedSelectedDisabledShape + ")"
}
