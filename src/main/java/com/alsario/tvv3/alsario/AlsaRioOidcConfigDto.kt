package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// ── OIDC ────────────────────────────────────────────────────────────────────

/** Configuracao do provedor OIDC. */
@JsonClass(generateAdapter = true)
public data class AlsaRioOidcConfigDto(
  @Json(name = "enabled") val enabled: Boolean = false,
  @Json(name = "button_label") val buttonLabel: String? = null,
)
