// Stand-in for XPopup (com.lxj.xpopup, not served): an attach list shown as a small dialog next to its view.
package com.lxj.xpopup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class XPopup {

    class Builder(private val context: Context) {
        private var anchor: View? = null
        private var offsetY = 0

        fun atView(view: View): Builder = apply { anchor = view }

        fun offsetY(offset: Int): Builder = apply { offsetY = offset }

        fun asAttachList(items: Array<String>, icons: IntArray, onSelect: (Int, String) -> Unit): AttachListPopupView {
            val dialog = Dialog(context)
            val list = LinearLayout(context)
            list.orientation = LinearLayout.VERTICAL
            list.setBackgroundColor(Color.WHITE)
            items.forEachIndexed { position, text ->
                val item = TextView(context)
                item.text = text
                item.setPadding(48, 24, 48, 24)
                icons.getOrNull(position)?.let { item.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
                item.setOnClickListener {
                    dialog.dismiss()
                    onSelect(position, text)
                }
                list.addView(item)
            }
            dialog.setContentView(list)
            // The list always sits below the anchor, moved by the offset. XPopup's attach popup
            // chooses above or below by the room left on screen. Without atView, the list stays
            // where a plain Dialog puts it.
            anchor?.let { v ->
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                dialog.window?.attributes = dialog.window?.attributes?.apply {
                    gravity = Gravity.TOP or Gravity.START
                    x = location[0]
                    y = location[1] + v.height + offsetY
                }
            }
            return AttachListPopupView(dialog)
        }
    }

    class AttachListPopupView(private val dialog: Dialog) {
        fun show(): AttachListPopupView = apply { dialog.show() }
    }
}
