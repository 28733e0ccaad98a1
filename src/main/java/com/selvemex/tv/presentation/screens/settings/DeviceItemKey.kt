package com.selvemex.tv.presentation.screens.settings

import com.selvemex.tv.domain.model.DeviceInfo

// Content type of a device row: rows carry no content type
internal val DeviceItemKey = { _: DeviceInfo -> null }
