/*
 * A non-cancelable loading dialog whose message ends in animated jumping dots. onCreate inflates
 * the layout and finds the message view. show() then starts the dots, and either dismiss() or
 * detaching from the window stops them.
 */
package com.tools.countdown.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.monitorfy.online.R
import net.frakbot.jumpingbeans.JumpingBeans
import kotlinx.coroutines.Job

class LoadingDialog(context: Context) : Dialog(context, R.style.CommonDialog) {

    private var messageText: TextView? = null

    private var job: Job? = null

    private var dotsAnimator: JumpingBeans? = null

    override fun dismiss() {
        super.dismiss()
        job?.cancel()
        dotsAnimator?.stopJumping()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null)
        setContentView(view)
        setCancelable(false)
        val cardView = view.findViewById<CardView>(R.id.dialog_loading_bg)
        // Alpha 102 of 255 gives black at about 40% opacity behind the content.
        cardView.setCardBackgroundColor(Color.argb(102, 0, 0, 0))
        messageText = view.findViewById(R.id.loading_dialog_txt)
    }



    override fun onDetachedFromWindow() {
        dotsAnimator?.stopJumping()
        job?.cancel()
        super.onDetachedFromWindow()
    }

    override fun show() {
        // On first show this runs onCreate, which sets messageText; the !! below depends on that
        // order.
        super.show()

        updateAnimation(true)
        messageText?.text = context.getText(R.string.loading_txt)
        // A new animator is built on every show and loops every 500 ms; dismiss stops it.
        dotsAnimator = JumpingBeans.with(messageText!!)
            .appendJumpingDots()
            .setLoopDuration(500)
            .build()
    }

    private fun updateAnimation(value: Boolean) {
    }
}
