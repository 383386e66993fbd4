/*
 * Shows a bottom sheet where the user edits a reading-time goal (hours, minutes and seconds
 * pickers) and a book count, both loaded from and saved to a HomeViewModel shared with the parent
 * fragment. onCreateView wires everything up in order: picker touch handling, the LiveData
 * observer, a load request to the view model, and the button listeners. The observer fills the
 * pickers and the readBook counter. The adjust button dismisses the sheet, builds a GoalSettings
 * from the current picker items and the counter, saves it, then runs the caller's callback.
 */
package com.elrino.bookreader.ui.main.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.Duration
import com.elrino.bookreader.data.model.GoalSettings
import com.elrino.bookreader.databinding.FragmentGoalSettingsBinding
import com.elrino.bookreader.utils.showExpanded
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoalSettingsFragment(private val onSaveGoalSetting: () -> Unit = {}) : Hilt_GoalSettingsFragment() {

    private lateinit var binding: FragmentGoalSettingsBinding

    // Working copy of the book count that the +/- buttons change; the observer overwrites it with
    // the stored value, so edits continue from there (stored 5, one tap on add gives 6).
    private var readBook = 0

    // Scoped to the parent fragment, so this sheet and its parent share one view model instance;
    // requireParentFragment throws if the sheet is not shown as a child fragment.
    private val viewModel: HomeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        fun newInstance(onSaveGoalSetting: () -> Unit): GoalSettingsFragment {
            return GoalSettingsFragment(onSaveGoalSetting)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.TransparentBottomSheetDialogTheme
        )
        // Forces the sheet fully open each time it appears instead of the default collapsed
        // height.
        dialog.setOnShowListener {
            (it as BottomSheetDialog).showExpanded()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoalSettingsBinding.inflate(layoutInflater)
        setupCustomPickerTouchEvent()
        observeViewModel()
        getGoalSetting()
        setClickListener()
        return binding.root
    }

    private fun setClickListener() {
        binding.txtAdjustGoal.setOnClickListener {
            dismiss()
            saveGoalSetting()
            onSaveGoalSetting()
        }

        binding.imgAdd.setOnClickListener {
            readBook++
            binding.txtNumberBookYear.text = readBook.toString()
        }

        binding.imgMinus.setOnClickListener {
            // Keeps the count at zero or above: at 0 the minus button does nothing.
            if (readBook > 0) {
                readBook--
                binding.txtNumberBookYear.text = readBook.toString()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.goalSetting.observe(viewLifecycleOwner) {
            val duration = it.readingTime
            readBook = it.readBook
            binding.npHours.value = duration.hour.toString()
            binding.npMinutes.value = duration.minutes.toString()
            binding.npSeconds.value = duration.seconds.toString()
            binding.txtNumberBookYear.text = it.readBook.toString()
        }
    }

    // Keeps the scrolling parent from stealing drags while a picker is being touched
    private fun setupCustomPickerTouchEvent() {
        binding.npHours.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN ->
                    view.parent.requestDisallowInterceptTouchEvent(true)

                MotionEvent.ACTION_UP ->
                    view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Passes the event on to the picker's own handling, and returning true marks it
            // consumed here.
            view.onTouchEvent(motionEvent)
            true
        }

        binding.npMinutes.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN ->
                    view.parent.requestDisallowInterceptTouchEvent(true)

                MotionEvent.ACTION_UP ->
                    view.parent.requestDisallowInterceptTouchEvent(false)
            }
            view.onTouchEvent(motionEvent)
            true
        }

        binding.npSeconds.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN ->
                    view.parent.requestDisallowInterceptTouchEvent(true)

                MotionEvent.ACTION_UP ->
                    view.parent.requestDisallowInterceptTouchEvent(false)
            }
            view.onTouchEvent(motionEvent)
            true
        }
    }

    private fun getGoalSetting() {
        viewModel.getGoalSettings()
    }

    private fun saveGoalSetting() {
        val hour = binding.npHours.currentItem.toInt()
        val minute = binding.npMinutes.currentItem.toInt()
        val second = binding.npSeconds.currentItem.toInt()
        // Picker values and the counter become the saved goal; for example 1, 30 and 0 with
        // readBook 12 give Duration(1, 30, 0) and 12 books.
        val goalSettings = GoalSettings(Duration(hour, minute, second), readBook)
        viewModel.saveGoalSettings(goalSettings)
    }

    fun getParent(): HomeFragment {
        // An as cast, so it throws ClassCastException if the parent is a different fragment type.
        return parentFragment as HomeFragment
    }
}
