/*
 * Callbacks for account actions; deletion and two kinds of click each receive the AccountModel.
 */
package com.elrino.bookreader.ui.main.listener

import com.elrino.bookreader.data.model.AccountModel

interface AccountListener {

    fun onDeleteAccount(accountModel: AccountModel)
    fun onClickAccount(accountModel: AccountModel)
    fun onClickAccountSimple(accountModel: AccountModel)
}
