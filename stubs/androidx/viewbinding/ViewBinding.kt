// Stand-in for view binding's interface (not served here).
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
