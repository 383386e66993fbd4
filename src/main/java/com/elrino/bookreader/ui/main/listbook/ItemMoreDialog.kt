/*
 * Shows a bottom-sheet menu of actions for one book: mark as finished or as currently reading,
 * share, remove, and add to a collection. The constructor flags choose which labels and rows
 * appear. Each action click dismisses the sheet and forwards to the optional callback listener.
 * Tapping add-to-collection swaps the options panel for a collection list and asks the callback to
 * load collections; they arrive through the listCollection LiveData, which the adapter shows after
 * the progress bar is hidden. A typed new collection name is checked against that same LiveData
 * before it is passed on.
 */
package com.elrino.bookreader.ui.main.listbook

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.elrino.bookreader.databinding.FragmentItemMoreBinding
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.adapter.CollectionAdapter
import com.elrino.bookreader.ui.main.listener.OnClickItemCollectionListener
import com.elrino.bookreader.ui.main.listener.OnClickItemMoreDialogListener
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class ItemMoreDialog(
    private val isDeleteFromApp: Boolean = false,
    private val isFinished: Boolean = false,
    private val canRemove: Boolean = true,
    private val listCollection: MutableLiveData<List<Collection>> = MutableLiveData(),
    private val onClickItemCallback: OnClickItemMoreDialogListener? = null,

    ) :
    BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so every helper that touches a view must run after inflation.
     */
    private lateinit var binding: FragmentItemMoreBinding
    private lateinit var collectionAdapter: CollectionAdapter
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialogTheme)
        // The sheet container is looked up only when the dialog is shown, so the sizes apply to
        // the view actually displayed.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                // Thiết lập kích thước tuỳ chỉnh của bottom sheet ở đây
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                val minHeight = (screenHeight * 0.4f).toInt() // Chiều cao tối thiểu
                val maxHeight = (screenHeight * 0.9f).toInt() // Chiều cao tối đa
                bottomSheetBehavior.peekHeight = minHeight
                bottomSheetBehavior.maxHeight = maxHeight
            }
        }
        // Runs before onCreateView inflates the layout, so the getString calls in setupView
        // resolve in the stored language.
        loadLocale()
        return dialog
    }

    /**
     * Builds a Locale from the saved language code and applies it to this fragment's resources,
     * including layout direction. Locale.setDefault also changes the default for the whole
     * process, not just this dialog.
     */
    private fun loadLocale() {
        val sharedPreferences = requireActivity().getSharedPreferences(
            SharedPreferenceHelper.SHARED_PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )
        val helper = SharedPreferenceHelper(sharedPreferences)
        val language: String = helper.language
        val locale = Locale(language)
        val dm = resources.displayMetrics
        val conf = resources.configuration
        conf.locale = locale
        Locale.setDefault(locale)
        conf.setLayoutDirection(locale)
        resources.updateConfiguration(conf, dm)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?, ): View {
        // Order matters here: setupAdapter must create collectionAdapter before observeViewModel
        // registers an observer that calls submitList on it.
        binding = FragmentItemMoreBinding.inflate(inflater)
        setupView()
        setupAdapter()
        observeViewModel()
        setOnclickListener()
        return binding.root
    }

    private fun setupView() {
        with(binding) {
            // When isFinished is true, the row offers to move the book back to current reading,
            // and its click calls onMarkCurrentReading instead of onMarkAsFinish.
            txtMarkAsFinish.text = getString(if (isFinished) R.string.mark_current_reading else R.string.mark_as_finished)
            if (!canRemove) {
                txtRemoveFromCollection.gone()
            }
            // This relabels the row even when canRemove has already hidden it, so the text only
            // shows if canRemove is true.
            if (isDeleteFromApp) {
                txtRemoveFromCollection.text = getString(R.string.remove_from_app)
            }
        }
    }

    private fun setupAdapter() {
        collectionAdapter = CollectionAdapter(object : OnClickItemCollectionListener {
            override fun onAddNewCollection() {
                showNewCollectionDialog()
            }

            // The sheet is dismissed before the listener is told which collection was picked.
            override fun onClick(position: Int, collection: Collection) {
                dismiss()
                onClickItemCallback?.onAddToCollection(collection)
            }

        })
        binding.rcvCollection.adapter = collectionAdapter
    }

    private fun setOnclickListener() {
        with(binding) {
            txtAddToCollection.setOnClickListener {
                getAllCollection()
            }
            txtMarkAsFinish.setOnClickListener {
                dismiss()
                if (isFinished)  onMarkCurrentReading() else onMarkAsFinish()
            }
            txtShareBook.setOnClickListener {
                dismiss()
                onShareBook()
            }
            txtRemoveFromCollection.setOnClickListener {
                dismiss()
                onRemoveFromCollection()
            }
        }
    }

    /**
     * Only switches the UI and requests data; the list itself appears later, once listCollection
     * emits.
     */
    private fun getAllCollection() {
        setupUiAddToCollection()
        onClickItemCallback?.getAllCollection()
    }

    private fun setupUiAddToCollection() {
        binding.llOptionsItemMore.gone()
        binding.txtTitle.visible()
        binding.flCollections.visible()
    }

    private fun showCollection() {
        // Only the first emission swaps the spinner for the list; later emissions just update the
        // adapter.
        if (binding.rcvCollection.visibility == View.GONE) {
            binding.rcvCollection.visible()
            binding.pbLoading.gone()
        }
    }

    private fun observeViewModel() {
        listCollection.observe(viewLifecycleOwner) {
            // A null value leaves the loading indicator showing.
            if (it != null) {
                // Display order is the reverse of the emitted order, so [A, B, C] shows as C, B,
                // A.
                collectionAdapter.submitList(it.reversed())
                showCollection()
            }
        }
    }

    private fun onMarkAsFinish() {
        onClickItemCallback?.onMarkAsFinish()
    }

    private fun onMarkCurrentReading() {
        onClickItemCallback?.onMarkCurrentReading()
    }

    private fun onShareBook() {
        onClickItemCallback?.onShareBook()
    }

    private fun onRemoveFromCollection() {
        onClickItemCallback?.onRemoveFromCollection()
    }

    private fun getParentActivity(): MainActivity {
        // Precondition: the fragment must be attached to a MainActivity, otherwise this cast
        // throws.
        return activity as MainActivity
    }

    private fun showNewCollectionDialog() {
        getParentActivity().showInputPopup(
            title = R.string.new_collection,
            inputHint = R.string.type_some_name,
            maxLength = 50,
            positiveButton = R.string.save,
            negativeButton = R.string.cancel,
            positiveCallback = {
                val collections = listCollection.value
                if (!collections.isNullOrEmpty()) {
                    // The name match is exact and case-sensitive. With an empty or null list no
                    // check is made.
                    val existingCollection = collections.firstOrNull { collection -> collection.name == it }
                    // A duplicate name only shows a toast; the input popup's callback ends without
                    // creating anything.
                    if (existingCollection != null) {
                        Toast.makeText(context, R.string.collection_already_exists, Toast.LENGTH_SHORT).show()
                    } else {
                        onClickItemCallback?.onAddNewCollection(it)
                    }
                } else {
                    onClickItemCallback?.onAddNewCollection(it)
                }
            },
            negativeCallback = {}
        )
    }
}
