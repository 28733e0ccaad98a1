/*
 * A package result for a load in progress, carrying the package and its idempotency key.
 */
package app.settings2

import com.alsario.tvv3.alsario.AlsaRioPackageDto

data class LoadingState(
    val pkg: AlsaRioPackageDto,
    val idempotencyKey: String,
) : PackageResult() {
    override fun toString(): String = "Loading(pkg=$pkg, idempotencyKey=$idempotencyKey)"
}
