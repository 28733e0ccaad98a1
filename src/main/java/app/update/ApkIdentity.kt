package app.update

data class ApkIdentity(val packageName: String, val signerSha256: Set<String>) {
    /** The signer digests under the name the update view model reads. */
    val signatureDigests: Set<String> get() = signerSha256
}
