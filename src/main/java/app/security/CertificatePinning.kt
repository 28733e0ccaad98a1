/*
 * Sets up an OkHttp client builder with optional certificate pinning and always adds
 * NetworkGuardInterceptor. Host and pin lists are read from comma-separated strings, trimmed,
 * normalized and deduplicated. When both lists are non-empty, every host is pinned to every pin.
 * applyPinning drives the flow, calling parseHosts (which relies on normalizeHost) and parsePins,
 * and only changes the builder passed in.
 */
package app.security

import java.net.URI
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Aplica certificate pinning al `OkHttpClient.Builder` recibido y le añade el
 * interceptor de red.
 *
 * Política:
 *  - Los hosts permitidos salen de una lista de hosts separada por comas.
 *  - Los pins se esperan en formato `sha256/<base64>`; si falta el prefijo se
 *    añade.
 *  - **Pinning opt-in**: si no hay host o no hay pins configurados, NO se crea
 *    el `CertificatePinner` y se usa la confianza estándar del sistema.
 *  - Cada host acepta todos los pins configurados, así que se pueden declarar
 *    pins de respaldo.
 */
fun applyPinning(builder: OkHttpClient.Builder) {
    // parseHosts does not deduplicate, so distinct keeps the same host from getting its pins added
    // twice.
    val hosts = parseHosts().distinct()
    val pins = parsePins()

    // Every host gets every pin, so 2 hosts and 3 pins give 6 pinner entries.
    if (hosts.isNotEmpty() && pins.isNotEmpty()) {
        val pinnerBuilder = CertificatePinner.Builder()
        for (host in hosts) {
            for (pin in pins) {
                pinnerBuilder.add(host, pin)  // pattern SIN scheme: "api.example.com"
            }
        }
        builder.certificatePinner(pinnerBuilder.build())
        Timber.d("Certificate pinning ACTIVO para host(s): ${hosts.joinToString()}")
    } else {
        Timber.w("Certificate pinning DESACTIVADO: no hay hosts o pins configurados.")
    }

    // El interceptor de red se añade siempre, haya pinning o no.
    builder.addInterceptor(NetworkGuardInterceptor())
}

/** Hosts a los que se aplica el pinning, normalizados y sin entradas vacías. */
fun parseHosts(): ArrayList<String> =
    "backend.example"
        .split(',')
        .mapNotNullTo(ArrayList()) { raw -> normalizeHost(raw) }

/**
 * Pins SPKI en formato `sha256/<base64>`, saneados y deduplicados. La lista
 * configurada está vacía, por lo que el pinning queda desactivado.
 */
private fun parsePins(): List<String> =
    ""
        .split(',')
        .mapNotNull { raw -> raw.trim().takeIf { it.isNotEmpty() } }
        .map { if (it.startsWith("sha256/")) it else "sha256/$it" }
        .distinct()

/**
 * Extrae el host de una URL (con scheme http/https) o de un host suelto,
 * quitando path, query, fragmento y un puerto numérico.
 *
 *  "https://api.example.com/v1"      -> "api.example.com"
 *  "https://api.example.com:443/v1"  -> "api.example.com"
 */
private fun normalizeHost(rawHost: String): String? {
    val trimmed = rawHost.trim().removeSuffix("/")
    if (trimmed.isBlank()) return null

    // A URL that URI cannot parse, or that has no host, becomes an empty string and ends up as
    // null at the return.
    var host = if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
        runCatching { URI(trimmed).host }.getOrNull()?.trim() ?: ""
    } else {
        trimmed
            .substringBefore('/')         // quita el path
            .substringBefore('?')         // quita query
            .substringBefore('#')         // quita fragmento
    }

    // Solo un ':' seguido de dígitos se trata como puerto.
    if (host.count { it == ':' } == 1) {
        val port = host.substringAfter(':')
        // "api.example.com:8080" becomes "api.example.com", and "host:" also loses its colon
        // because all() is true on an empty string. "host:abc" and IPv6 literals with several
        // colons stay as they are.
        if (port.all { it.isDigit() }) {
            host = host.substringBefore(':')
        }
    }

    // A blank result returns null, so mapNotNull in parseHosts drops the entry.
    return host
        .trim()
        .lowercase()
        .takeIf { it.isNotBlank() }
}
