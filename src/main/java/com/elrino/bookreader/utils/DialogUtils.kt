/*
 * Builds and shows two custom message surfaces: a confirm dialog inflated from
 * DialogConfirmBinding, and a Snackbar whose stock view loses its background and padding so that
 * an inflated layout can sit in it. Both dismiss themselves before they run the caller's optional
 * click callback.
 */
package com.elrino.bookreader.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.elrino.bookreader.R
import com.elrino.bookreader.databinding.DialogConfirmBinding
import com.elrino.bookreader.databinding.SnackbarLayoutBinding
import com.google.android.material.snackbar.Snackbar

object DialogUtils {
    /**
     * Button labels default to the cancel and ok strings; either callback may be null, and that
     * button then only dismisses.
     */
    fun showConfirmDialog(
        context: Context,
        title : String,
        content: String,
        negative : String = context.getString(R.string.cancel),
        onClickNegative: (() -> Unit)? = null,
        positive : String = context.getString(R.string.ok),
        onClickPositive: (() -> Unit)? = null
    ){
        val dialog = Dialog(context)
        val binding = DialogConfirmBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        binding.run {
            txtTitle.text = title
            txtContent.text = content
            txtNegative.text = negative
            txtPositive.text = positive

            txtNegative.setOnClickListener {
                dialog.dismiss()
                onClickNegative?.let{
                    it()
                }
            }

            txtPositive.setOnClickListener {
                dialog.dismiss()
                onClickPositive?.let{
                    it()
                }
            }
        }

        // The background is cleared before show, and the width is set to 80% of the screen after
        // it, with the height wrapping its content.
        dialog.setTransparentBackground()
        dialog.show()
        dialog.setLayoutParamsRatio(0.8f)
    }

    fun showCustomSnackBar(
        parent: View,
        content: String,
        iconId : Int? = null,
        actionContent : String ? = null,
        actionClick : ( () -> Unit)? = null
    ){
        // The Snackbar text is left empty; the content goes into the inflated layout, which is
        // added at index 0, ahead of the stock views.
        val snackBar = Snackbar.make(parent.context, parent, "", Snackbar.LENGTH_SHORT).apply {
            view.setBackgroundColor(Color.TRANSPARENT)
            val snackBarView = view as Snackbar.SnackbarLayout
            snackBarView.setPadding(0, 0, 0, 0)
            val binding = SnackbarLayoutBinding.inflate(LayoutInflater.from(parent.context))

            // The icon and action views are made visible only when their arguments are non-null;
            // an action label without actionClick only dismisses.
            iconId?.let{
                binding.imgSnackbar.visible()
                binding.imgSnackbar.setImageResource(it)
            }

            binding.txtContent.text = content

            actionContent?.let{
                binding.txtAction.visible()
                binding.txtAction.text = it
                binding.txtAction.setOnClickListener {
                    this.dismiss()
                    actionClick?.let{
                        it()
                    }
                }
            }

            snackBarView.addView(binding.root, 0)
        }
        snackBar.show()
    }
}
