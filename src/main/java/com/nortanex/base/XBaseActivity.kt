/*
 * Gives pages a fixed start-up order: the binding class is found from the subclass's type
 * argument, inflated and set as the content view, and only then are init, bindClicks and
 * observeData called, so all three can use binding.
 */
package com.nortanex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base page that inflates its view binding VB from the type argument, then runs init,
 * bindClicks and observeData.
 */
abstract class XBaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // javaClass is the runtime subclass, so the search starts there and climbs toward this
        // class.
        binding = inflateBinding(javaClass, layoutInflater)
        setContentView(binding.root)
        init()
        bindClicks()
        observeData()
    }

    abstract fun init()

    abstract fun bindClicks()

    abstract fun observeData()

    fun setStatusBarFontDark(dark: Boolean) {
        val decor = window.decorView
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clearing only the light-status-bar bit keeps the other system UI flags the decor
            // view already holds.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    companion object {
        /** Calls the static inflate(LayoutInflater) of the first ViewBinding type argument. */
        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> inflateBinding(type: Class<*>, inflater: LayoutInflater): VB {
            var cls: Class<*>? = type
            while (cls != null) {
                val generic = cls.genericSuperclass
                if (generic is ParameterizedType) {
                    // filterIsInstance skips type variables, so a generic class in between that
                    // passes VB on is stepped over and the search goes on to its superclass.
                    generic.actualTypeArguments.filterIsInstance<Class<*>>()
                        .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                        ?.let { return it.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB }
                }
                cls = cls.superclass
            }
            // Reached when no class in the chain names a concrete ViewBinding type.
            throw IllegalStateException("No ViewBinding type argument on $type")
        }
    }
}
