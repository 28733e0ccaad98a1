package com.selvemex.tv.presentation.screens.settings

import com.selvemex.tv.domain.model.DeviceInfo

// Maps a row index to the content type of the device at that index
internal fun DeviceContentTypeLambda(
    contentType: (DeviceInfo) -> Any?,
    devices: List<DeviceInfo>
): (Int) -> Any? = { index -> contentType(devices[index]) }
