/*
 * Converts AlsaRioUiConfigDto to and from a JSON object with snake_case keys. fromJson reads the
 * object once and matches each key against options. It decodes each value with one of the per-type
 * delegate adapters resolved in the constructor, and clears one bit of a 20-bit mask for each key
 * it finds. If every key was present it calls the DTO constructor directly; otherwise it looks up,
 * once, the constructor that takes the mask, and the DTO fills in defaults for the missing keys.
 * toJson writes all twenty keys back in the same order, and option index, mask bit and constructor
 * argument position must stay aligned.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only while being constructed, to resolve delegates; after that the only
 * state it keeps across calls is the cached constructor.
 */
class AlsaRioUiConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioUiConfigDto>() {

    /**
     * A key's position here is the index selectName returns, the case number in fromJson and the
     * mask bit that case clears, so reordering or inserting a key means changing the when cases,
     * the mask constants and the constructor argument list together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brand_name",
        "android_tv_app_name",
        "brand_logo_url",
        "brand_splash_logo_url",
        "android_tv_logo_url",
        "android_tv_splash_logo_url",
        "brand_splash_background",
        "android_tv_splash_background",
        "app_security_block_root",
        "app_security_block_hooking",
        "app_security_block_tamper",
        "app_security_block_debugger",
        "app_security_block_unofficial_installation",
        "domestic_enabled",
        "vpn_enabled",
        "wireguard_enabled",
        "vpn_enforcement",
        "vpn_configs",
        "stream_url_rewrites",
        "dns_pin_rules",
    )

    /**
     * The name argument only labels this lookup; the same adapter serves all eight optional string
     * properties, and a JSON null read through it comes back as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "brandName",
        )

    /**
     * Shared by all eight flags; a JSON null read through it yields null, which fromJson turns
     * into an error instead of a false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "appSecurityBlockRoot",
        )

    /**
     * Resolves the same String type as nullableStringAdapter but is typed non-null, so
     * vpn_enforcement goes through the null check in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "vpnEnforcement",
        )

    /**
     * The element type is given as a parameterized List so each element decodes through the
     * VpnConfigDto adapter; a null for vpn_configs is rejected in fromJson.
     */
    private val listOfVpnConfigDtoAdapter: JsonAdapter<List<VpnConfigDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VpnConfigDto::class.java),
            emptySet(),
            "vpnConfigs",
        )

    /**
     * stream_url_rewrites and dns_pin_rules may be null, so the results of this adapter and the
     * next one are stored without a check.
     */
    private val nullableListOfStreamUrlRewriteRuleDtoAdapter: JsonAdapter<List<StreamUrlRewriteRuleDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StreamUrlRewriteRuleDto::class.java),
            emptySet(),
            "streamUrlRewrites",
        )

    private val nullableListOfDnsPinRuleDtoAdapter: JsonAdapter<List<DnsPinRuleDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DnsPinRuleDto::class.java),
            emptySet(),
            "dnsPinRules",
        )

    /**
     * Filled lazily by the first decode that misses a key; Volatile makes the stored reference
     * visible to other threads, and concurrent first calls at worst each do the lookup and store
     * an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioUiConfigDto>? = null

    /**
     * Capacity 39 is the exact length of the appended text: 21 + 17 + 1 characters.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(")
            append("AlsaRioUiConfigDto")
            append(')')
        }

    /**
     * The reader must be positioned at an object; any other value makes beginObject fail, and a
     * type mismatch inside a delegate fails that delegate's read.
     */
    override fun fromJson(reader: JsonReader): AlsaRioUiConfigDto {
        reader.beginObject()

        // Optional strings start at null; if their bit is still set at the end, the DTO's own
        // default replaces that null.
        var brandName: String? = null
        var androidTvAppName: String? = null
        var brandLogoUrl: String? = null
        var brandSplashLogoUrl: String? = null
        var androidTvLogoUrl: String? = null
        var androidTvSplashLogoUrl: String? = null
        var brandSplashBackground: String? = null
        var androidTvSplashBackground: String? = null

        // Flags start as false, not null, because the reflective call passes them to primitive
        // boolean parameters, and Java reflection rejects null for a primitive even when the mask
        // says the value is ignored.
        var appSecurityBlockRoot: Boolean? = false
        var appSecurityBlockHooking: Boolean? = false
        var appSecurityBlockTamper: Boolean? = false
        var appSecurityBlockDebugger: Boolean? = false
        var appSecurityBlockUnofficialInstallation: Boolean? = false

        var domesticEnabled: Boolean? = false
        var vpnEnabled: Boolean? = false
        var wireguardEnabled: Boolean? = false
        // vpnEnforcement and vpnConfigs stay null when absent and then only ever reach the
        // reflective constructor, with their bit still set.
        var vpnEnforcement: String? = null
        var vpnConfigs: List<VpnConfigDto>? = null
        var streamUrlRewrites: List<StreamUrlRewriteRuleDto>? = null
        var dnsPinRules: List<DnsPinRuleDto>? = null

        // Each bit still set marks a parameter left to its default value.
        var mask0 = -1

        // Keys may arrive in any order; a repeated key is decoded again and its later value wins,
        // while its bit is already clear.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not one of the
            // twenty.
            when (reader.selectName(options)) {
                0 -> {
                    // A present null is stored as null and clears the bit, so an explicit null
                    // overrides any default, unlike an absent key.
                    brandName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0: -1 and 0xfffffffe leaves 0xfffffffe, so brand_name no longer
                    // counts as defaulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    androidTvAppName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    brandLogoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    brandSplashLogoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    androidTvLogoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    androidTvSplashLogoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    brandSplashBackground = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    androidTvSplashBackground = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // A present but null flag raises an error naming both the property and the
                    // JSON key; only an absent flag falls back to the default.
                    appSecurityBlockRoot =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "appSecurityBlockRoot",
                                "app_security_block_root",
                                reader,
                            )
                    // Case 8 clears bit 8 (0x100); case n always clears bit n, so each constant is
                    // the complement of 1 shl n.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    appSecurityBlockHooking =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "appSecurityBlockHooking",
                                "app_security_block_hooking",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    appSecurityBlockTamper =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "appSecurityBlockTamper",
                                "app_security_block_tamper",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    appSecurityBlockDebugger =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "appSecurityBlockDebugger",
                                "app_security_block_debugger",
                                reader,
                            )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    appSecurityBlockUnofficialInstallation =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "appSecurityBlockUnofficialInstallation",
                                "app_security_block_unofficial_installation",
                                reader,
                            )
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    domesticEnabled =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "domesticEnabled",
                                "domestic_enabled",
                                reader,
                            )
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    vpnEnabled =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "vpnEnabled",
                                "vpn_enabled",
                                reader,
                            )
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    wireguardEnabled =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "wireguardEnabled",
                                "wireguard_enabled",
                                reader,
                            )
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // Unlike the optional strings, vpn_enforcement must be non-null whenever it is
                    // present.
                    vpnEnforcement =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "vpnEnforcement",
                                "vpn_enforcement",
                                reader,
                            )
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // An empty array is accepted here; only a JSON null is an error.
                    vpnConfigs =
                        listOfVpnConfigDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "vpnConfigs",
                                "vpn_configs",
                                reader,
                            )
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    // A null list is stored as is and, because the bit is cleared, reaches the DTO
                    // as null and not as a default.
                    streamUrlRewrites = nullableListOfStreamUrlRewriteRuleDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    dnsPinRules = nullableListOfDnsPinRuleDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed, name and value both, so the reader stays aligned
                    // on the next key; they leave the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, so decoding stops at the end of this object even when the
        // reader holds more input.
        reader.endObject()

        // 0xfff00000 means bits 0 to 19 are all clear, so all twenty keys were present and no
        // defaults are needed. If only dns_pin_rules is missing, bit 19 stays set, the mask is
        // 0xfff80000, and the reflective path runs.
        if (mask0 == 0xfff00000.toInt()) {
            // The !! calls cannot fail here: every flag starts as false, and the two non-null
            // fields were assigned non-null values when their bits were cleared.
            return AlsaRioUiConfigDto(
                brandName = brandName,
                androidTvAppName = androidTvAppName,
                brandLogoUrl = brandLogoUrl,
                brandSplashLogoUrl = brandSplashLogoUrl,
                androidTvLogoUrl = androidTvLogoUrl,
                androidTvSplashLogoUrl = androidTvSplashLogoUrl,
                brandSplashBackground = brandSplashBackground,
                androidTvSplashBackground = androidTvSplashBackground,
                appSecurityBlockRoot = appSecurityBlockRoot!!,
                appSecurityBlockHooking = appSecurityBlockHooking!!,
                appSecurityBlockTamper = appSecurityBlockTamper!!,
                appSecurityBlockDebugger = appSecurityBlockDebugger!!,
                appSecurityBlockUnofficialInstallation = appSecurityBlockUnofficialInstallation!!,
                domesticEnabled = domesticEnabled!!,
                vpnEnabled = vpnEnabled!!,
                wireguardEnabled = wireguardEnabled!!,
                vpnEnforcement = vpnEnforcement!!,
                vpnConfigs = vpnConfigs!!,
                streamUrlRewrites = streamUrlRewrites,
                dnsPinRules = dnsPinRules,
            )
        }

        // Parameter types must follow the DTO's declaration order exactly: eight Strings, eight
        // primitive booleans, the enforcement String and three erased Lists, then the Int mask and
        // the marker type that Kotlin's default-argument constructor takes.
        val localConstructor = constructorRef
            ?: AlsaRioUiConfigDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // Arguments go in the same order; mask0 tells the DTO which positions to replace with
        // defaults, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            brandName,
            androidTvAppName,
            brandLogoUrl,
            brandSplashLogoUrl,
            androidTvLogoUrl,
            androidTvSplashLogoUrl,
            brandSplashBackground,
            androidTvSplashBackground,
            appSecurityBlockRoot,
            appSecurityBlockHooking,
            appSecurityBlockTamper,
            appSecurityBlockDebugger,
            appSecurityBlockUnofficialInstallation,
            domesticEnabled,
            vpnEnabled,
            wireguardEnabled,
            vpnEnforcement,
            vpnConfigs,
            streamUrlRewrites,
            dnsPinRules,
            mask0,
            null,
        )
    }

    /**
     * Writes every property in options order; a null optional value goes to its nullable adapter,
     * so the writer's serializeNulls setting decides whether that key appears.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioUiConfigDto?) {
        // A null DTO at this level is rejected; callers that need null support wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Names must match options exactly, so output read back through fromJson lands in the same
        // cases and clears every bit.
        writer.name("brand_name")
        nullableStringAdapter.toJson(writer, value_.brandName)

        writer.name("android_tv_app_name")
        nullableStringAdapter.toJson(writer, value_.androidTvAppName)

        writer.name("brand_logo_url")
        nullableStringAdapter.toJson(writer, value_.brandLogoUrl)

        writer.name("brand_splash_logo_url")
        nullableStringAdapter.toJson(writer, value_.brandSplashLogoUrl)

        writer.name("android_tv_logo_url")
        nullableStringAdapter.toJson(writer, value_.androidTvLogoUrl)

        writer.name("android_tv_splash_logo_url")
        nullableStringAdapter.toJson(writer, value_.androidTvSplashLogoUrl)

        writer.name("brand_splash_background")
        nullableStringAdapter.toJson(writer, value_.brandSplashBackground)

        writer.name("android_tv_splash_background")
        nullableStringAdapter.toJson(writer, value_.androidTvSplashBackground)

        writer.name("app_security_block_root")
        booleanAdapter.toJson(writer, value_.appSecurityBlockRoot)

        writer.name("app_security_block_hooking")
        booleanAdapter.toJson(writer, value_.appSecurityBlockHooking)

        writer.name("app_security_block_tamper")
        booleanAdapter.toJson(writer, value_.appSecurityBlockTamper)

        writer.name("app_security_block_debugger")
        booleanAdapter.toJson(writer, value_.appSecurityBlockDebugger)

        writer.name("app_security_block_unofficial_installation")
        booleanAdapter.toJson(writer, value_.appSecurityBlockUnofficialInstallation)

        writer.name("domestic_enabled")
        booleanAdapter.toJson(writer, value_.domesticEnabled)

        writer.name("vpn_enabled")
        booleanAdapter.toJson(writer, value_.vpnEnabled)

        writer.name("wireguard_enabled")
        booleanAdapter.toJson(writer, value_.wireguardEnabled)

        writer.name("vpn_enforcement")
        stringAdapter.toJson(writer, value_.vpnEnforcement)

        writer.name("vpn_configs")
        listOfVpnConfigDtoAdapter.toJson(writer, value_.vpnConfigs)

        writer.name("stream_url_rewrites")
        nullableListOfStreamUrlRewriteRuleDtoAdapter.toJson(writer, value_.streamUrlRewrites)

        writer.name("dns_pin_rules")
        nullableListOfDnsPinRuleDtoAdapter.toJson(writer, value_.dnsPinRules)

        // Once every property is written the object is closed, so output that fromJson reads back
        // takes the direct constructor path.
        writer.endObject()
    }
}
