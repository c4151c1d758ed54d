/*
 * Displays a web page in a WebView, with its address taken from the "url" extra that start puts in
 * the intent. Links with an http or https scheme load inside the view. Other schemes go to the
 * system through ACTION_VIEW. The chrome client drives the progress bar and copies the page title
 * into the header. Back closes the screen, and reload reloads the page.
 */
package com.lanrafen.chat.feature.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanrafen.chat.databinding.ActivityMainlDiscoveryBinding
import com.nortanex.androidutils.tools.TioLogger
import com.nortanex.base.XBaseActivity

class DiscoveryActivity : XBaseActivity<ActivityMainlDiscoveryBinding>() {

    private lateinit var url: String

    override fun init() {
        setStatusBarFontDark(true)
        initWeb()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb() {
        // Falls back to an empty string when the extra is missing, and that string is still passed
        // to loadUrl.
        url = intent.getStringExtra("url") ?: ""
        TioLogger.d("web url: $url")
        val webSettings: WebSettings = binding.web.settings
        webSettings.javaScriptEnabled = true //支持js
        webSettings.domStorageEnabled = true //设置适应Html5
        webSettings.setSupportZoom(true) //设置缩放
        webSettings.allowFileAccess = true //设置可以访问文件
        webSettings.javaScriptCanOpenWindowsAutomatically = true //设置可以自动打开多窗口
        // Adds a token to the default user agent instead of replacing it.
        webSettings.userAgentString = "${webSettings.userAgentString} tioWeb"
        webSettings.mediaPlaybackRequiresUserGesture = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting only exists from Lollipop on, so mixed content is blocked only on those
            // versions.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding.web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                // Both http and https start with "http". A "tel:" link has scheme "tel" and goes
                // to the system. A null scheme makes the comparison null == false, which is false,
                // so that link falls through and loads in the WebView.
                if (request?.url?.scheme?.startsWith("http") == false) {
                    // 非网页链接（电话、应用等）交给系统打开
                    try {
                        // If no app handles the scheme, the exception is only logged. true is
                        // still returned, so the WebView never tries to load the link itself.
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                        TioLogger.d("no app for: $url")
                    }
                    return true
                }
                //在此自定义webview行为
                view?.loadUrl(url)
                return true
            }
        }
        binding.web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.pgr.progress = newProgress
                // Progress runs from 0 to 100: 60 keeps the bar visible, and reaching 100 hides
                // it.
                if (newProgress >= 100) {
                    //加载完成隐藏进度条
                    binding.pgr.visibility = View.GONE
                } else {
                    binding.pgr.visibility = View.VISIBLE
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title clears the header.
                binding.tvTitle.text = title ?: ""
            }
        }

        binding.web.apply {
            // The qualifier is needed because inside apply a bare url would resolve to the
            // WebView's own url property rather than this field.
            loadUrl(this@DiscoveryActivity.url)
        }
    }

    override fun bindClicks() {
        binding.ivGoback.setOnClickListener {
            finish()
        }
        binding.ivReload.setOnClickListener {
            binding.web.reload()
        }
    }

    override fun observeData() {
    }

    companion object {
        /** Opens the in-app web page on url (the app's browser page), from an activity or any other context. */
        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, DiscoveryActivity::class.java).putExtra("url", url)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application or service context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
