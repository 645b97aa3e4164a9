package com.tools.countdown.ui.monitor

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.monitorfy.online.R
import com.tools.countdown.TestSupport
import com.tools.countdown.ui.main.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** Small helpers shared by the monitor-side and camera-side tests. */
inline fun <reified F : Fragment> mainTab(position: Int): Pair<MainActivity, F> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.viewPager.currentItem = position
    var f: F? = null
    TestSupport.waitUntil {
        f = main.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
        f != null
    }
    return main to f!!
}

/** The next started activity of [cls], skipping others (the tutorial page etc.). */
fun ShadowActivity.started(cls: Class<*>): Intent? =
    generateSequence { nextStartedActivity }.firstOrNull { it.component?.className == cls.name }

fun View.withText(t: String): View? = when {
    this is TextView && text.toString() == t -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(t) }
    else -> null
}

fun dialog(): Dialog = ShadowDialog.getLatestDialog()

/** Picks an entry of the latest popup menu. */
fun menu(item: String) = dialog().window!!.decorView.withText(item)!!.performClick()

/** Types a name in the rename dialog and confirms. */
fun rename(name: String) = dialog().run {
    findViewById<TextView>(R.id.et_name).text = name
    findViewById<View>(R.id.tv_confirm).performClick()
}

/** Lays the list out and returns the row view at [pos]. */
fun RecyclerView.row(pos: Int): View {
    val spec = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
    measure(spec, spec)
    layout(0, 0, 4000, 4000)
    return findViewHolderForAdapterPosition(pos)!!.itemView
}
