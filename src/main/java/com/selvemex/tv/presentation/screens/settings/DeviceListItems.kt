/*
 * Turns a device list into lazy-list items, one card per device, by acting as a function value
 * over LazyListScope that the list screen can supply as content.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Column
import com.selvemex.tv.domain.model.DeviceInfo

/** Lazy list content for the device-management list: one item per device. */
class DeviceListItems(
    val devices: List<DeviceInfo>,
    val canRemove: Boolean,
    val onRemove: (DeviceInfo) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Adds exactly devices.size items by index; an empty list adds none.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(devices.size) { i ->
            val device = devices[i]
            // Each card gets its own closure, so the shared onRemove receives the device of the
            // tapped row, while canRemove applies the same way to every row.
            Column { with(DeviceCardContent(device, canRemove, { onRemove(device) })) { invoke() } }
        }
    }
}
