package com.selvemex.tv.domain.model

/** A user's role is the contract's enum. */
typealias UserRole = com.selvemex.contract.UserRole
