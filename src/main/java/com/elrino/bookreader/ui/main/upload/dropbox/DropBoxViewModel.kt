/*
 * Adds the signed-in Dropbox account to the list kept in preferenceHelper, unless an entry with
 * the same id is already there. It posts true to saveListAccountSuccess in both cases.
 */
package com.elrino.bookreader.ui.main.upload.dropbox

import androidx.lifecycle.MutableLiveData
import com.elrino.bookreader.base.BaseViewModel
import com.elrino.bookreader.data.model.AccountModel
import com.dropbox.core.v2.users.FullAccount
import javax.inject.Inject

class DropBoxViewModel @Inject constructor() : BaseViewModel() {
    val saveListAccountSuccess = MutableLiveData(false)
    fun saveLoginAccount(accountInfo: FullAccount) {
        val listDropboxAccount = preferenceHelper.getListDropBoxAccount().toMutableList()
        val avatar =  ""
        val userAccount = AccountModel(
            accountInfo.accountId,
            accountInfo.name.displayName,
            accountInfo.email,
            "",
            accountInfo.profilePhotoUrl ?: avatar
        )
        // Duplicates are matched on accountId alone, so changed names or emails are never written
        // back.
        val isExisted = listDropboxAccount.map {
            it.id
        }.contains(userAccount.id)
        if (!isExisted) {
            listDropboxAccount.add(userAccount)
            preferenceHelper.setListDropBoxAccount(listDropboxAccount)
        }
        saveListAccountSuccess.postValue(true)
    }
}
