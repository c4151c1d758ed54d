/*
 * Subclasses get binding and model ready before initView: onCreateView reads the concrete type
 * arguments, inflates VB against the container and fetches VM, and onViewCreated then hands the
 * root view to initView. It also offers the loading dialog and toasts.
 */
package com.nortanex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrafen.chat.R
import p.a.y.e.a.s.e.net.LoadingDialog
import p.a.y.e.a.s.e.net.ToastUtil
import java.lang.reflect.ParameterizedType

/**
 * Base page that inflates its view binding VB and gets its view model VM (from this fragment's
 * ViewModelProvider) from the type arguments, then hands the view to initView.
 */
abstract class XBaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {
    lateinit var binding: VB
    lateinit var model: VM

    abstract fun initView(rootView: View)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val types = typeArguments()
        val bindingClass = types.first { ViewBinding::class.java.isAssignableFrom(it) }
        // The attach flag is false because the fragment manager adds the returned root to the
        // container itself.
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
            Boolean::class.javaPrimitiveType).invoke(null, inflater, container, false) as VB
        val modelClass = types.first { ViewModel::class.java.isAssignableFrom(it) } as Class<VM>
        // Scoped to this fragment, so the same VM instance comes back when the view is rebuilt.
        model = ViewModelProvider(this).get(modelClass)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun showLoadingDialog() {
        // Nothing is shown while the fragment has no activity.
        activity?.let { LoadingDialog.show(it, getString(R.string.xbase_loading)) }
    }

    fun hideLoadingDialog() {
        LoadingDialog.dismiss()
    }

    fun showToast(msg: String) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        ToastUtil.show(requireContext(), msg)
    }

    private fun typeArguments(): List<Class<*>> {
        var cls: Class<*>? = javaClass
        while (cls != null) {
            val generic = cls.genericSuperclass
            // Stops at the first parameterized superclass; if VB and VM are not both there as
            // concrete classes, first in onCreateView throws NoSuchElementException.
            if (generic is ParameterizedType) {
                return generic.actualTypeArguments.filterIsInstance<Class<*>>()
            }
            cls = cls.superclass
        }
        throw IllegalStateException("No type arguments on $javaClass")
    }
}
