package com.elrino.bookreader.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * A screen inside a BaseActivity. The layout is inflated with data binding on each view creation;
 * initView and observeViewModel then run on the new view.
 */
abstract class BaseFragment<DB : ViewDataBinding>(private val layout: Int) : Fragment() {

    lateinit var binding: DB

    /**
     * The host screen; this throws unless the fragment is attached to a BaseActivity.
     */
    val baseActivity: BaseActivity<*> get() = requireActivity() as BaseActivity<*>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    abstract fun initView()

    open fun observeViewModel() {}

    fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    fun navigate(actionId: Int) {
        findNavController().navigate(actionId)
    }

    /**
     * Goes back one screen in the navigation graph; a screen that is the first of its graph
     * overrides this.
     */
    open fun onBackPress() {
        findNavController().popBackStack()
    }

    fun toast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun getMyContext(): Context = requireContext()
}
