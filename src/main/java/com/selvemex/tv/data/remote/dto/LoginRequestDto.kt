package com.selvemex.tv.data.remote.dto

/** The login body of the contract (username, password, device id, ...). */
typealias LoginRequestDto = com.selvemex.contract.LoginRequest
