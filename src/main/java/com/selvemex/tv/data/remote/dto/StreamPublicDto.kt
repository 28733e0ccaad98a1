package com.selvemex.tv.data.remote.dto

/** The public stream record of the contract; the API lists a content's streams in it. */
typealias StreamPublicDto = com.selvemex.contract.StreamPublicResponse
