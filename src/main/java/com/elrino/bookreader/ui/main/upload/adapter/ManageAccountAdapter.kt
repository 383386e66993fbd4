/*
 * Shows accounts in one of two modes chosen by setData. Mode 0 is a single-choice picker with an
 * add-account row appended. Any other mode shows full account rows with a delete button and
 * without that row. The holder type comes from the stored mode rather than viewType, so every row
 * in a mode shares one layout. In mode 0 the choice is held in each AccountModel's isSelect flag
 * plus oldPositionClick, and the first bind after setData selects row 0 and reports it to the
 * listener.
 */
package com.elrino.bookreader.ui.main.upload.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.AccountModel
import com.elrino.bookreader.databinding.ItemAccountSimpleBinding
import com.elrino.bookreader.databinding.ItemAccountsBinding
import com.elrino.bookreader.ui.main.listener.AccountListener
import com.bumptech.glide.Glide

class ManageAccountAdapter(private val context: Context, private val accountListener: AccountListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * 0 selects the simple picker layout, and any other value selects the full account layout.
     */
    private var typeView: Int = 0
    private var listAccountModel: MutableList<AccountModel> = mutableListOf()
    /**
     * Index of the selected row in mode 0. It is -1 after setData until the first row is bound.
     */
    var oldPositionClick = 0
    /**
     * Becomes true on every setData and false after the default selection has been made or a user
     * has picked a row.
     */
    private var isDefault = true

    @SuppressLint("NotifyDataSetChanged")
    fun setData(listAccount: List<AccountModel>, typeView: Int) {
        isDefault = true
        this.typeView = typeView
        listAccountModel.clear()
        listAccountModel.addAll(listAccount)
        when (typeView) {
            0 -> {
                // The placeholder row is an AccountModel whose email is the add-account text.
                listAccountModel.add(AccountModel(email = context.getString(R.string.add_account)))
            }

            else -> {
                // Removes any row whose email equals the add-account text, so a list reused from
                // mode 0 does not carry that row.
                listAccountModel.removeAll { accountModel ->
                    accountModel.email == context.getString(R.string.add_account)
                }
            }
        }
        oldPositionClick = -1
        notifyDataSetChanged()
    }

    inner class AccountViewHolder(val binding: ItemAccountsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(accountModel: AccountModel) {
            binding.run {
                txtDisplayName.text = accountModel.name
                // An empty email is shown as blank text.
                if (accountModel.email.isNotEmpty()) {
                    txtEmailAccount.text = accountModel.email
                } else {
                    txtEmailAccount.text = ""
                }
                // The default avatar is shown while the photo loads, using the adapter's context.
                Glide.with(context).load(accountModel.photoUrl)
                    .placeholder(R.drawable.ic_account_default).into(imgAvatar)
            }
        }

        fun removeViewBottom() {
            binding.viewBottom.visibility = View.GONE
        }

        @SuppressLint("NotifyDataSetChanged")
        fun eventClick(accountModel: AccountModel, position: Int) {
            // The listener is told first, then the row at its bound index is removed. A full
            // redraw follows so that every holder rebinds with its new position.
            binding.imgDelete.setOnClickListener {
                accountListener.onDeleteAccount(accountModel)
                listAccountModel.removeAt(position)
                notifyDataSetChanged()
            }
            // A tap on the rest of the row only reports the account and changes no adapter state.
            binding.root.setOnClickListener {
                accountListener.onClickAccount(accountModel)
            }
        }
    }

    inner class SimpleAccountViewHolder(val binding: ItemAccountSimpleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on the first bind after setData, whichever row that is, and records row 0 as
         * selected. In mode 0 the add-account row ensures that index 0 exists.
         */
        fun setDefault() {
            if (isDefault) {
                isDefault = false
                listAccountModel[0].isSelect = true
                oldPositionClick = 0
                binding.imgSelectAccount.setImageResource(R.drawable.ic_choose_account)
                accountListener.onClickAccountSimple(listAccountModel[0])
            }
        }

        fun bind(accountModel: AccountModel, position: Int) {
            binding.run {
                txtEmailAccount.text = accountModel.email
                if (accountModel.isSelect) {
                    // Binding a selected row also records it as the current choice, so
                    // oldPositionClick follows whichever selected row was bound last.
                    oldPositionClick = position
                    imgSelectAccount.setImageResource(R.drawable.ic_choose_account)
                } else {
                    imgSelectAccount.setImageResource(R.drawable.ic_not_choose_account)
                }
            }
        }

        fun eventClick(accountModel: AccountModel, position: Int) {
            binding.root.setOnClickListener {
                // A tap on the row that is already chosen does nothing.
                if (!listAccountModel[position].isSelect) {
                    isDefault = false
                    listAccountModel[position].isSelect = true
                    // Example: row 0 is chosen and row 2 is tapped. Row 2's flag becomes true, row
                    // 0's becomes false, both rows are redrawn, and the listener receives row 2's
                    // model.
                    listAccountModel[oldPositionClick].isSelect = false
                    notifyItemChanged(oldPositionClick)
                    notifyItemChanged(position)
                    binding.imgSelectAccount.setImageResource(R.drawable.ic_choose_account)
                    accountListener.onClickAccountSimple(accountModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout follows the stored mode, not the viewType argument.
        return when (typeView) {
            0 -> {
                val binding = ItemAccountSimpleBinding.inflate(LayoutInflater.from(context), parent, false)
                SimpleAccountViewHolder(binding)
            }

            else -> {
                val binding = ItemAccountsBinding.inflate(LayoutInflater.from(context), parent, false)
                AccountViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val accountModel = listAccountModel[position]
        if (holder is AccountViewHolder) {
            holder.bind(accountModel)
            holder.eventClick(accountModel, position)
            // The last row hides its bottom divider; a holder rebound to another row shows it again.
            if (position == listAccountModel.size - 1) {
                holder.removeViewBottom()
            } else {
                holder.binding.viewBottom.visibility = View.VISIBLE
            }
        } else if (holder is SimpleAccountViewHolder) {
            // setDefault runs before bind, so if the first row bound is row 0, bind then sees its
            // new flag and shows it as chosen.
            holder.setDefault()
            holder.bind(accountModel, position)
            holder.eventClick(accountModel, position)
        }
    }

    override fun getItemCount(): Int {
        return listAccountModel.size
    }
}
