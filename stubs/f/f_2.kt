// Stands in for androidx.activity.result.ActivityResultLauncher under its shortened name: a thin
// wrapper made where the launcher is handed over; f0(input) is launch(input).
package f

import androidx.activity.result.ActivityResultLauncher

class f_2(@JvmField val launcher: ActivityResultLauncher<Any?>) {
    fun f0(input: Any?) = launcher.launch(input)
}
