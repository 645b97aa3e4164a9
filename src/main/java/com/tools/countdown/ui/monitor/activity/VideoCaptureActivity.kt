/*
 * Runs a QR scan screen by hosting a journeyapps CaptureManager on barcodeView and forwarding the
 * activity lifecycle to it. onCreate builds the manager and reads the scan options from the
 * launching intent and any saved state, then starts decoding. From then on, resume, pause,
 * destroy, state saving and permission results are each passed on to the manager. Handling of the
 * decoded result is left to CaptureManager.
 */
package com.tools.countdown.ui.monitor.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.journeyapps.barcodescanner.CaptureManager
import com.monitorfy.online.R
import com.tools.countdown.databinding.ActivityVideoCaptureBinding

class VideoCaptureActivity : BaseActivity<BaseViewModel<*>, ActivityVideoCaptureBinding>() {

    private var captureHandler: CaptureManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The manager is created after super.onCreate, and every later lifecycle callback uses it
        // through this field.
        captureHandler = CaptureManager(this, mDataBinding.barcodeView)
        captureHandler?.initializeFromIntent(intent, savedInstanceState)
        // decode starts continuous scanning of camera frames.
        captureHandler?.decode()

        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackClick(it)
        }
        mDataBinding.toolbar.tvTitle.text="扫描二维码"
    }
    override fun onDestroy() {
        super.onDestroy()

        captureHandler?.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Resuming the manager resumes the camera preview, and onPause below pauses it again.
        captureHandler?.onResume()
    }

    override fun onPause() {
        super.onPause()

        captureHandler?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The manager's state is saved so initializeFromIntent can restore it after the activity
        // is recreated.
        captureHandler?.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // barcodeView gets the key first; only keys it does not handle fall through to the default
        // behaviour.
        return mDataBinding.barcodeView.onKeyDown(keyCode, event) ||
                super.onKeyDown(keyCode, event)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
 // The camera permission result is forwarded to the manager. The !! assumes onCreate has already
 // created it.
 captureHandler!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_video_capture

    override fun getStatusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun initDataObserver() {
    }

    /**
     * Left empty because all setup happens in onCreate.
     */
    override fun initView() {

    }


}
