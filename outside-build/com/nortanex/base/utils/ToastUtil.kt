/*
 * Shows a custom-layout message toast through one shared Toast, created lazily and centred 150 px
 * down. Each call inflates a fresh view, then schedules a main-thread runnable that cancels the
 * toast and clears it.
 */
package com.nortanex.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.nortanex.base.R
import com.nortanex.base.XBaseApp

object ToastUtil {
    private var mToast: Toast? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private val runnable = Runnable {
        mToast!!.cancel()
        mToast = null
    }

    @JvmOverloads
    fun show(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        val inflater = XBaseApp.getInstance().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        @SuppressLint("InflateParams") val view =
            inflater.inflate(R.layout.xbase_layout_toast, null)
        val text = view.findViewById<TextView>(R.id.toast_message)
        text.text = message
        // Removing the pending cancel before re-posting restarts the 1000 ms timer, so rapid calls
        // keep one toast up until 1 s after the last call, whatever duration asks.
        mHandler.removeCallbacks(runnable)
        if (mToast == null) {
            mToast = Toast(XBaseApp.getInstance())
            mToast!!.setGravity(Gravity.CENTER, 0, 150)
        }
        mToast!!.duration = duration
        mToast!!.view = view
        mHandler.postDelayed(runnable, 1000)
        mToast!!.show()
    }
}
