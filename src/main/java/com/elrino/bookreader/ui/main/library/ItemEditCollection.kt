/*
 * Shows a bottom sheet with rename and delete actions for one collection and reports the user's
 * choice through the OnClickItemEditCollection listener. onCreateDialog sizes the sheet once it is
 * shown. onCreateView inflates the layout and wires both buttons, and each button hands a popup to
 * the hosting MainActivity before dismissing the sheet. The collection and listener are
 * constructor fields that default to null, so every use goes through safe calls and does nothing
 * when they are missing.
 */
package com.elrino.bookreader.ui.main.library

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.databinding.FragmentItemEditCollectionBinding
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.listener.OnClickItemEditCollection
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ItemEditCollection(
    private val parentView: View? = null,
    private val collection: Collection? = null,
    private val onClickItemEditCollection: OnClickItemEditCollection? = null
) : Hilt_ItemEditCollection() {
    /**
     * Assigned in onCreateView, and setOnclickListener reads it, so it is called only after
     * inflation.
     */
    private lateinit var binding: FragmentItemEditCollectionBinding
    companion object {
        fun newInstance(
            parentView: View,
            collection: Collection,
            onClickItemEditCollection: OnClickItemEditCollection
        ) = ItemEditCollection(parentView, collection, onClickItemEditCollection)
    }

    private val parent: MainActivity get() = activity as MainActivity

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(
                requireContext(),
                R.style.TransparentBottomSheetDialogTheme
        )
        // The sheet container exists only after the dialog is shown, which is why sizing waits for
        // the show listener.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheet: FrameLayout? =
                    bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val bottomSheetBehavior = BottomSheetBehavior.from(sheet)

                // Uses the full device screen height. On a 2000 px screen, peek is 800 px and max
                // is 1800 px.
                val standardHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()
                bottomSheetBehavior.peekHeight = (standardHeight * 0.4F).toInt()
                bottomSheetBehavior.maxHeight = (standardHeight * 0.9F).toInt()
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemEditCollectionBinding.inflate(inflater)
        setOnclickListener()
        return binding.root
    }

    private fun setOnclickListener() {
        binding.txtRenameCollection.setOnClickListener {
            // The popup is owned by MainActivity, so it stays open after dismiss() below closes
            // this sheet. The current collection name is passed as the prefix.
            parent.showInputPopup(title = getString(R.string.rename),
                inputHint = getString(R.string.type_some_name),
                maxLength = 50,
                prefix = collection?.name,
                positiveButton = getString(R.string.save),
                negativeButton = getString(R.string.cancel),
                positiveCallback = { nameCollection ->
                    onClickItemEditCollection?.onRenameCollection(nameCollection)
                },
                negativeCallback = {}
            )

            dismiss()
        }

        binding.txtDeleteCollection.setOnClickListener {
            onDeleteCollection()
            dismiss()
        }
    }

    /**
     * The listener's delete fires only when the user confirms, and the negative button runs an
     * empty callback.
     */
    private fun onDeleteCollection() {
        parent.showAlertPopup(title = R.string.delete_collection,
            message = R.string.confirm_delete_collection,
            isCancelOnTouchSide = true,
            positiveButton = R.string.delete,
            negativeButton = R.string.cancel,
            positiveCallback = {
                onClickItemEditCollection?.onDeleteCollection()
            },
            negativeCallback = {}
        )
    }

}
