/*
 * Keeps Google Drive sign-ins and Drive file listings for the upload screen, doing the work on
 * Dispatchers.Default and publishing results through two LiveData fields that callers observe.
 * Sign-in accounts are merged by id into the account list kept by preferenceHelper, and raw Drive
 * File objects are filtered and mapped into FileConnect entries.
 */
package com.elrino.bookreader.ui.main.upload.googledrive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrino.bookreader.base.BaseViewModel
import com.elrino.bookreader.data.model.AccountModel
import com.elrino.bookreader.data.model.FileConnect
import com.elrino.bookreader.utils.FileUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.services.drive.model.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleDriveViewModel @Inject constructor() : BaseViewModel() {
    val saveListAccountSuccess = MutableLiveData(false)
    val googleDriveListFile = MutableLiveData<List<FileConnect>>()

    /**
     * The account's id, display name and email must be non-null, since each is unwrapped with !!;
     * the photo URL falls back to an empty string.
     */
    fun saveLoginHistory(googleSignInAccount: GoogleSignInAccount) {
        viewModelScope.launch(Dispatchers.Default) {
            val listAccount = preferenceHelper.getListGgDriveAccount().toMutableList()
            val account = AccountModel(
                googleSignInAccount.id!!,
                googleSignInAccount.displayName!!,
                googleSignInAccount.email!!,
                "",
                googleSignInAccount.photoUrl?.toString() ?: "",
                isSelect = false
            )
            var checkExist = false
            listAccount.forEach { item ->
                if (item.id == account.id) {
                    checkExist = true
                }
            }
            // Stored accounts are matched only by id, so a returning account is neither duplicated
            // nor updated, and the list is written back only when something was added.
            if (!checkExist) {
                listAccount.add(account)
                preferenceHelper.setListGgDriveAccount(listAccount)
            }
            // Posted as true whether or not a new account was stored.
            saveListAccountSuccess.postValue(true)
        }
    }

    /**
     * Keeps only non-folder files whose extension FileUtils accepts, such as "notes.v2.pdf" giving
     * "pdf"; a name with no dot passes the whole name as the suffix.
     */
    fun getFileGoogleDrive(files: List<File>) {
        viewModelScope.launch(Dispatchers.Default) {
            val list = files.mapNotNull {
                if (!it.mimeType.equals("application/vnd.google-apps.folder")) {
                    val type = FileUtils.checkTypeFileBySuffix(it.name.substringAfterLast("."))
                    if (FileUtils.checkFileIsValid(type)) {
                        // File is a Map, so the Drive size is read through its getter
                        val size = it.getSize() ?: 0L
                        // mimeType holds the FileUtils type derived from the suffix rather than
                        // Drive's own MIME type.
                        FileConnect(
                            id = it.id,
                            name = it.name,
                            parents = it.parents ?: listOf(),
                            createdTime = it.createdTime.toString(),
                            size = FileUtils.convertFileSize(size),
                            kind = it.kind,
                            mimeType = type,
                            false,
                            file = it,
                            thumbnailLink = it.thumbnailLink ?: ""
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // Posts the filtered list, which is empty when no file qualifies.
            googleDriveListFile.postValue(list)
        }

    }
}
