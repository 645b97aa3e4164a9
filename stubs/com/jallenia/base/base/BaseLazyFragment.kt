// Stand-in for the base library's BaseLazyFragment (com.jallenia.base, not served): data binding, view model from the
// type argument, EventBus, lazyLoadData on the first onResume.
package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus

abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {

    lateinit var mDataBinding: DB
    val binding: DB get() = mDataBinding
    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel

    private var loaded = false

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initDataObserver()
    abstract fun lazyLoadData()
    open fun regEvent(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mDataBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(this)[typeArgument(javaClass, BaseLazyFragment::class.java, 0) as Class<VM>]
        if (regEvent()) EventBus.getDefault().register(this)
        initView()
        initDataObserver()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        if (regEvent()) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
