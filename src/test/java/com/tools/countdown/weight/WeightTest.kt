/*
 * Robolectric tests of custom widgets, each built inside a TutorialActivity. Views are measured
 * and laid out by hand with exact specs, then their sizes, positions and decoration insets are
 * checked.
 */
package com.tools.countdown.weight

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.monitorfy.online.R
import com.tools.countdown.ui.monitor.activity.TutorialActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeightTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()

    private fun exactly(px: Int) = MeasureSpec.makeMeasureSpec(px, MeasureSpec.EXACTLY)

    @Test
    fun loadingDialogJumpsDotsAndIgnoresBack() {
        val dialog = LoadingDialog(activity)
        dialog.show()
        val text = dialog.findViewById<TextView>(R.id.loading_dialog_txt)
        val seen = HashSet<String>()
        // Ten 60 ms steps of looper time; the label must change at least once and always keep its
        // prefix.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
            seen += text.text.toString()
        }
        assertTrue(seen.all { it.startsWith("加载中") })
        assertTrue(seen.size > 1)
        // Back does not close the dialog.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        // Dismissing resets the label to the bare text with no dots.
        assertEquals("加载中", text.text.toString())
    }

    @Test
    fun noScrollViewPagerIgnoresSwipes() {
        val pager = NoScrollViewPager(activity, Robolectric.buildAttributeSet().build())
        // With scrolling turned off, the pager neither intercepts nor handles a touch down.
        pager.setCanScrollFlag(false)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertFalse(pager.onInterceptTouchEvent(down))
        assertFalse(pager.onTouchEvent(down))
    }

    @Test
    fun smartRecyclerViewTakesParentHeight() {
        val parent = FrameLayout(activity)
        val list = MySmartRecyclerView(activity)
        parent.addView(list, ViewGroup.LayoutParams(100, 20))
        parent.measure(exactly(200), exactly(300))
        parent.layout(0, 0, 200, 300)
        // forceLayout stops the measure cache from skipping the second measure call.
        list.forceLayout()
        list.measure(exactly(100), exactly(20))
        // The height was asked to be exactly 20 but comes out as the parent's 300.
        assertEquals(300, list.measuredHeight)
    }

    @Test
    fun widgetHostLaysChildrenAtTheirPlaceAndSize() {
        val host = MyWidgetHost(activity)
        val child = View(activity)
        // The child is placed at posX and posY with its own size, so it spans from (30,20) to
        // (130,70).
        host.addView(child, MyWidgetHost.LayoutParams().apply { width = 100; height = 50; posX = 30; posY = 20 })
        host.measure(exactly(500), exactly(400))
        host.layout(0, 0, 500, 400)
        assertEquals(listOf(30, 20, 130, 70), listOf(child.left, child.top, child.right, child.bottom))
        assertEquals(500, host.measuredWidth)
    }

    @Test
    fun gridDividerSpacesColumnsAndRows() {
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, 3)
        // Three columns with 30 px spacing and no outer edge; a column's left inset is col*30/3
        // and its right is 30-(col+1)*30/3. Column 1 gets 10 and 10, and only the second row gets
        // a top inset of 30.
        list.addItemDecoration(GridDividerItemDecoration(3, 30, false))
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 6
            override fun onCreateViewHolder(p: ViewGroup, t: Int) =
                object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = RecyclerView.LayoutParams(-1, 40) }) {}
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
        }
        list.measure(exactly(300), exactly(600))
        list.layout(0, 0, 300, 600)
        val lm = list.layoutManager!!
        val insets = (0 until 6).map { val v = lm.findViewByPosition(it)!!
            listOf(lm.getLeftDecorationWidth(v), lm.getRightDecorationWidth(v), lm.getTopDecorationHeight(v)) }
        assertEquals(listOf(listOf(0, 20, 0), listOf(10, 10, 0), listOf(20, 0, 0),
            listOf(0, 20, 30), listOf(10, 10, 30), listOf(20, 0, 30)), insets)
    }
}
