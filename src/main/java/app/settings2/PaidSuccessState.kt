/*
 * Wraps a package as a PackageResult whose equality and hash depend only on pkg, so instances with
 * equal packages compare equal.
 */
package app.settings2

import com.alsario.tvv3.alsario.AlsaRioPackageDto

class PaidSuccessState(val pkg: AlsaRioPackageDto) : PackageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaidSuccessState) {
            return false
        }
        return pkg == other.pkg
    }

    override fun hashCode(): Int = pkg.hashCode()

    override fun toString(): String = "PaidSuccess(pkg=$pkg)"
}
