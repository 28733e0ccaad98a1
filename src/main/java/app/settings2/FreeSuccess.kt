/*
 * Success case of PackageResult holding only the package, which toString shows.
 */
package app.settings2

import com.alsario.tvv3.alsario.AlsaRioPackageDto

data class FreeSuccess(val pkg: AlsaRioPackageDto) : PackageResult() {
    override fun toString(): String = "FreeSuccess(pkg=$pkg)"
}
