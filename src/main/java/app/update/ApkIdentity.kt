package app.update

data class ApkIdentity(val packageName: String, val signerSha256: Set<String>)
