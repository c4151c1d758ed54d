/*
 * Builds a title bar by inflating its own layout into this RelativeLayout, looking up its child
 * views, applying any XToolbar attributes set in XML, and routing left and right taps to a
 * registered onViewClick. The init order matters: views are looked up before the attribute loop
 * writes to them, and click listeners are bound last. After construction, callers can change the
 * title with setTitle or reach the public left, title and icon views directly.
 */
package com.nortanex.base.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nortanex.base.R

/**
 * 自定义标题栏控件
 */
class XToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var layout_title: RelativeLayout
    lateinit var tv_left: TextView
    lateinit var tv_title: TextView
    private lateinit var tv_sub_title: TextView
    private lateinit var tv_right: TextView

    lateinit var iv_left: ImageView
    lateinit var iv_right: ImageView

    private lateinit var layout_left: LinearLayout
    private lateinit var layout_right: LinearLayout


    /**
     * Stays null until setOnViewClick is called; taps before that are silently dropped by the safe
     * calls.
     */
    private var mClick: onViewClick? = null


    init {
        //加载自定义布局
        LayoutInflater.from(context).inflate(R.layout.xbase_layout_toolbar, this)
        //获取VIew
        initView()

        //获取自定义属性
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.XToolbar,
            defStyleAttr, 0
        )
        // indexCount covers only attributes actually present, so anything not set keeps whatever
        // the inflated layout defines.
        val count = typedArray.indexCount
        val color = ContextCompat.getColor(context, R.color.black)
        for (i in 0 until count) {
            val typeArr = typedArray.getIndex(i)
            if (typeArr == R.styleable.XToolbar_bgColor) {
                layout_title.setBackgroundColor(
                    typedArray.getColor(typeArr, ContextCompat.getColor(context, R.color.black))
                )
            } else if (typeArr == R.styleable.XToolbar_leftTextColor) {
                tv_left.setTextColor(typedArray.getColor(typeArr, color))
            } else if (typeArr == R.styleable.XToolbar_leftDrawable) {
                // An icon set here gets a fixed tint; a leftDrawableTint attribute replaces that
                // filter only if it is reached later in the index order.
                iv_left.setImageResource(typedArray.getResourceId(typeArr, 0))
                iv_left.setColorFilter(Color.parseColor("#99FFFFFF"))
            }else if (typeArr ==R.styleable.XToolbar_leftDrawableTint){
                iv_left.setColorFilter(
                    typedArray.getColor(
                        typeArr,
                        Color.parseColor("#99FFFFFF")
                    )
                )
            }else if (typeArr==R.styleable.XToolbar_rightDrawableTint){
                iv_right.setColorFilter(
                    typedArray.getColor(
                        typeArr,
                        Color.parseColor("#99FFFFFF")
                    )
                )
            } else if (typeArr == R.styleable.XToolbar_leftText) {
                tv_left.text = typedArray.getString(typeArr)
            } else if (typeArr == R.styleable.XToolbar_centerTextColor) {
                tv_title.setTextColor(typedArray.getColor(typeArr, Color.BLACK))
            } else if (typeArr == R.styleable.XToolbar_centerTitle) {
                tv_title.text = typedArray.getString(typeArr)
            } else if (typeArr == R.styleable.XToolbar_rightDrawable) {
                iv_right.setImageResource(typedArray.getResourceId(typeArr, 0))
            } else if (typeArr == R.styleable.XToolbar_rightText) {
                tv_right.text = typedArray.getString(typeArr)
            } else if (typeArr == R.styleable.XToolbar_rightTextColor) {
                tv_right.setTextColor(typedArray.getColor(typeArr, Color.BLACK))
            } else if (typeArr == R.styleable.XToolbar_leftDrawableVisible) {
                // The four visibility flags map true to VISIBLE and false to GONE, so a hidden
                // view also gives up its space.
                iv_left.visibility =
                    if (typedArray.getBoolean(typeArr, false)) View.VISIBLE else View.GONE
            } else if (typeArr == R.styleable.XToolbar_rightDrawableVisible) {
                iv_right.visibility =
                    if (typedArray.getBoolean(typeArr, false)) View.VISIBLE else View.GONE
            } else if (typeArr == R.styleable.XToolbar_leftTextVisible) {
                tv_left.visibility =
                    if (typedArray.getBoolean(typeArr, false)) View.VISIBLE else View.GONE
            } else if (typeArr == R.styleable.XToolbar_rightTextVisible) {
                tv_right.visibility =
                    if (typedArray.getBoolean(typeArr, false)) View.VISIBLE else View.GONE
            }
        }
        // Recycling returns the TypedArray to the pool; it must not be read after this.
        typedArray.recycle()

        //添加点击
        bindClickEvents()
    }

    // 添加点击事件
    private fun bindClickEvents() {
        layout_left.setOnClickListener {
            // Left taps are forwarded only while the text or icon is visible; with both GONE, a
            // tap on the empty area does nothing.
            if (tv_left.visibility == View.VISIBLE || iv_left.visibility == View.VISIBLE) {
                mClick?.leftClick(layout_left)
            }
        }
        layout_right.setOnClickListener {
            if (tv_right.visibility == View.VISIBLE || iv_right.visibility == View.VISIBLE) {
                mClick?.rightClick(layout_right)
            }
        }
        // The right text has its own listener and reports tv_right itself as the clicked view, so
        // handlers can tell it apart from a tap on layout_right.
        tv_right.setOnClickListener {
            if (tv_right.visibility == View.VISIBLE) {
                mClick?.rightClick(tv_right)
            }
        }
    }

    //初始化UI
    private fun initView() {
        // Every lateinit field is assigned here from the inflated layout; reading any of them
        // before initView runs would throw.
        layout_title = findViewById<RelativeLayout>(R.id.layout_title)
        tv_left = findViewById<TextView>(R.id.tv_left)
        tv_title = findViewById<TextView>(R.id.tv_title)
        tv_sub_title = findViewById<TextView>(R.id.tv_sub_title)
        tv_right = findViewById<TextView>(R.id.tv_right)
        iv_left = findViewById(R.id.iv_left)
        iv_right = findViewById(R.id.iv_right)
        layout_left = findViewById<LinearLayout>(R.id.layout_left)
        layout_right = findViewById<LinearLayout>(R.id.layout_right)
    }

    /**
     * Implemented by the host to receive taps; each method gets the view that was tapped.
     */
    interface onViewClick {
        fun leftClick(view: View)
        fun rightClick(view: View)
    }

    fun setOnViewClick(click: onViewClick) {
        this.mClick = click
    }

    /**
     * Null or empty titles are ignored, leaving the current title, for example one from
     * centerTitle, in place.
     */
    fun setTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.text = title
        }
    }
}
