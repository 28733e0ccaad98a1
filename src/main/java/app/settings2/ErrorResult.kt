/*
 * Failure case of PackageResult carrying the package, a message and an idempotency key, all three
 * printed by toString.
 */
package app.settings2

import com.alsario.tvv3.alsario.AlsaRioPackageDto

data class ErrorResult(
    val pkg: AlsaRioPackageDto,
    val message: String,
    val idempotencyKey: String,
) : PackageResult() {
    override fun toString(): String = "Error(pkg=$pkg, message=$message, idempotencyKey=$idempotencyKey)"
}
