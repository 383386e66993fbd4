/*
 * Lets the user sign in to one or more Dropbox accounts, pick one, browse its files page by page,
 * select files and download them into the app, then reopen MainActivity. initView builds a
 * DropboxService with this fragment as its listener and wires the adapters and click handlers. The
 * service reports back through the OnDropBoxListener methods, which hop to the UI thread with
 * runOnUiThread and skip their view work when the fragment is no longer added. The flags
 * tempCurrentAccount, isLoadFile, isDownloading, checkAddAccount and requestDownload carry state
 * between the click handlers, onResume and those callbacks, and decide which of the access,
 * chooser, manage-account and file views is shown.
 */
package com.elrino.bookreader.ui.main.upload.dropbox

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.admob.AppOpenManager
import com.elrino.bookreader.BookApp
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.AccountModel
import com.elrino.bookreader.data.model.FileConnect
import com.elrino.bookreader.data.model.LoadMore
import com.elrino.bookreader.databinding.FragmentDropboxBinding
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.listener.AccountListener
import com.elrino.bookreader.ui.main.listener.OnDropBoxListener
import com.elrino.bookreader.ui.main.upload.UploadBookActivity
import com.elrino.bookreader.ui.main.upload.adapter.FileConnectAdapter
import com.elrino.bookreader.ui.main.upload.adapter.ManageAccountAdapter
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.elrino.bookreader.utils.NetworkConnectivity
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import com.dropbox.core.DbxException
import com.dropbox.core.v2.users.FullAccount
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects networkConnectivity into this fragment, and the viewModels() delegate supplies
 * DropBoxViewModel, whose preferenceHelper and dataRepository are handed to the service.
 */
@AndroidEntryPoint
class DropBoxFragment : Hilt_DropBoxFragment(R.layout.fragment_dropbox),
    OnDropBoxListener {

    /**
     * The account whose files are listed and downloaded. It is set by onClickAccount or
     * onClickAccountSimple, and while it is null the fetch, load-more and download calls start
     * nothing.
     */
    private var tempCurrentAccount: AccountModel? = null
    /**
     * Set when a sign-in is launched and cleared on the next onResume, so that resume alone can
     * switch to the waiting spinner.
     */
    private var checkAddAccount: Boolean = false
    /**
     * True from the start of a file fetch until onGetListDataSuccess or onGetDataFail. It blocks a
     * second load-more, and while it is set, onFetchAccountInfoSuccess and onNotSignIn leave the
     * views alone.
     */
    private var isLoadFile: Boolean = false

    private val viewModel: DropBoxViewModel by viewModels()

    /**
     * In-memory copy of the accounts stored by preferenceHelper. It is reloaded from preferences
     * in several callbacks, so preferences stay the source of truth.
     */
    private val listAccountModel: MutableList<AccountModel> = mutableListOf()

    private lateinit var manageAccountAdapter: ManageAccountAdapter

    private lateinit var fileConnectAdapter: FileConnectAdapter

    /**
     * Set only on API levels above Q before the activity's permission request, so that onResume
     * retries the download once after returning with permission granted.
     */
    private var requestDownload: Boolean = false
    /**
     * Stays true from the start of a download until success or failure, and blocks both the header
     * back button and the system back.
     */
    private var isDownloading = false

    /**
     * The current selection as last reported by the FileConnectAdapter callback. This is what
     * downloadListFile receives.
     */
    private var listDownload: List<FileConnect> = mutableListOf()

    /**
     * Filled only when onGetListDataSuccess arrives while the fragment is not added.
     */
    private var listFileQuery: MutableList<FileConnect> = mutableListOf()

    /**
     * Built in initView. onResume and onDestroy use it, so reaching them before initView would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var dropboxService: DropboxService

    @Inject
    lateinit var networkConnectivity: NetworkConnectivity

    override fun initView() {

        dropboxService = DropboxService(
            requireContext(),
            this,
            viewModel.preferenceHelper,
            viewModel.dataRepository
        )

        binding.layoutHeaderUpload.txtNameContentUpload.text = getString(R.string.dropbox)
        binding.layoutHeaderUpload.txtUpload.gone()
        // Must run before checkAccountExist, which calls setData on the lateinit
        // manageAccountAdapter.
        createAdapter()
        checkAccountExist()
        eventView()

        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_DROP_BOX)
    }

    private fun checkAccountExist() {
        // With no stored accounts nothing changes here, and the layout's default access screen
        // stays up.
        if (viewModel.preferenceHelper.getListDropBoxAccount().size > 0) {
            listAccountModel.clear()
            listAccountModel.addAll(viewModel.preferenceHelper.getListDropBoxAccount())
            // The same adapter serves both the chooser and the manage-account list. 0 is passed
            // whenever the chooser is shown and 1 whenever the manage list is shown.
            manageAccountAdapter.setData(listAccountModel, 0)
            binding.layoutAccessDropbox.root.gone()
            binding.layoutChooseAccountDropbox.root.visible()
        }
    }

    private fun createAdapter() {
        manageAccountAdapter = ManageAccountAdapter(requireContext(), object : AccountListener {
            override fun onDeleteAccount(accountModel: AccountModel) {
                deleteAccount(accountModel)
            }

            override fun onClickAccount(accountModel: AccountModel) {
                // When offline this tap does nothing, unlike the Continue button, which shows a
                // toast.
                if (networkConnectivity.isConnected) {
                    binding.layoutHeaderUpload.txtUpload.visible()
                    binding.layoutHeaderUpload.txtNameContentUpload.text =
                        getString(R.string.dropbox)
                    binding.rcvBook.visible()
                    binding.rcvManageAccount.gone()
                    binding.layoutHeaderUpload.imgAddAccount.gone()
                    binding.layoutChooseAccountDropbox.root.gone()
                    animationLoading(true)
                    binding.txtLoadingFile.visible()
                    // Upload stays unclickable until the adapter callback reports a non-empty
                    // selection.
                    binding.layoutHeaderUpload.txtUpload.isClickable = false
                    tempCurrentAccount = accountModel
                    getFileInAccount()
                }
            }

            // Only records the choice; the fetch starts when Continue is pressed.
            override fun onClickAccountSimple(accountModel: AccountModel) {
                tempCurrentAccount = accountModel
            }
        })
        binding.layoutChooseAccountDropbox.rcvChooseAccount.adapter = manageAccountAdapter

        // The callback receives the current selection. An empty one greys Upload out and disables
        // it, and a non-empty one makes it white and clickable.
        fileConnectAdapter =
            FileConnectAdapter(requireContext(), getString(R.string.dropbox)) { listFile ->
                if (listFile.size == 0) {
                    binding.layoutHeaderUpload.txtUpload.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.grey_D0
                        )
                    )
                    binding.layoutHeaderUpload.txtUpload.isClickable = false
                } else {
                    binding.layoutHeaderUpload.txtUpload.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    binding.layoutHeaderUpload.txtUpload.isClickable = true
                }
                listDownload = listFile

            }

        binding.rcvBook.adapter = fileConnectAdapter
        // Disables item animations for the LoadMore row insert and removal and for list refreshes.
        binding.rcvBook.itemAnimator = null
    }

    private fun deleteAccount(accountModel: AccountModel) {
        // Matches by id and signs out with the stored item's email. The break right after remove
        // is needed, because continuing a for loop over a list that was just changed throws
        // ConcurrentModificationException.
        for (item in listAccountModel) {
            if (item.id == accountModel.id) {
                dropboxService.signOut(item.email)
                listAccountModel.remove(accountModel)
                break
            }
        }
        // The list is saved back even when no id matched.
        viewModel.preferenceHelper.setListDropBoxAccount(listAccountModel)
    }

    override fun onResume() {
        super.onResume()
        // checkAddAccount is set just before sign-in starts, so on return the spinner covers the
        // wait for account info, unless the manage-account list is open; either way that return
        // uses it up.
        if (checkAddAccount && binding.rcvManageAccount.visibility != View.VISIBLE) {
            binding.layoutChooseAccountDropbox.root.gone()
            binding.layoutAccessDropbox.root.gone()
            animationLoading(true)
            binding.txtLoadingFile.gone()
        }
        checkAddAccount = false

        // Completes a download that was waiting on the permission screen opened on API levels
        // above Q.
        if (requestDownload && getParent().isPermissionGranted()) {
            requestDownload = false
            downloadFile()
        }
        // Runs on every resume, including the return from a sign-in started in eventAddAccount.
        dropboxService.checkDbxClient()

        // If a fetch is still running and no rows are shown yet, the spinner is shown again after
        // the return.
        if (isLoadFile && fileConnectAdapter.itemCount == 0) {
            animationLoading(true)
        }
    }

    override fun observeViewModel() {
        // Reloads accounts from preferences and redraws them in the form that matches the visible
        // list.
        viewModel.saveListAccountSuccess.observe(viewLifecycleOwner) {
            listAccountModel.clear()
            listAccountModel.addAll(viewModel.preferenceHelper.getListDropBoxAccount())
            if (binding.rcvManageAccount.visibility == View.VISIBLE) {
                manageAccountAdapter.setData(listAccountModel, 1)
            } else {
                manageAccountAdapter.setData(listAccountModel, 0)
            }
        }
    }


    private fun eventView() {
        eventWithAccount()
        eventBack()
        eventLoadMore()
    }

    private fun eventLoadMore() {
        binding.rcvBook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast assumes rcvBook uses a LinearLayoutManager; any other manager throws
                // here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val numItem = recyclerView.adapter?.itemCount ?: 0
                // findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible,
                // so an empty list (numItem 0, nothing more to load) is left out. With 20 rows it
                // passes once row 19 is fully shown. isLoadFile stops a second fetch while one is
                // in flight.
                if (numItem > 0 && lastVisiblePosition >= numItem - 1 && !isLoadFile) {
                    // The placeholder row goes at index numItem, the old count, and the scroll
                    // brings it into view. For example, with 20 rows LoadMore becomes row 20.
                    fileConnectAdapter.addLastItem(LoadMore())
                    recyclerView.scrollToPosition(numItem)
                    tempCurrentAccount?.let {
                        // Passes false to fetch the next page, unlike the true in
                        // getFileInAccount, which clears first.
                        dropboxService.fetchDropboxFolder(false, it.email)
                        isLoadFile = true
                    }
                }
            }
        })
    }

    private fun eventWithAccount() {
        eventAddAccount()
        eventChooseAccount()
        eventDownload()
    }

    private fun eventDownload() {
        binding.layoutHeaderUpload.txtUpload.setOnClickListener { downloadFile() }
    }

    /**
     * With permission granted, the screen is locked with the overlay and spinner before the
     * download starts; onDownloadSuccess or onDownloadFail undoes this. Without permission, a
     * dialog asks first.
     */
    private fun downloadFile() {
        if (getParent().isPermissionGranted()) {
            isDownloading = true
            animationLoading(true)
            binding.txtLoadingFile.visible()
            enableInteractiveView(false)
            tempCurrentAccount?.let { dropboxService.downloadListFile(listDownload, networkConnectivity, it.email) }
        } else {
            getParent().showAlertPopup(
                R.string.permission_request,
                R.string.permission_description,
                true,
                R.string.ok,
                R.string.cancel,
                positiveCallback = {
                    AppOpenManager.getInstance().disableAdResumeByClickAction()
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        requestDownload = true
                        getParent().requestPermission()
                    } else {
                        val permission =
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        requestPermissions(permission, 10)
                    }
                },
                negativeCallback = {
                }
            )
        }
    }

    /**
     * Shows or hides the lnLoading container together with starting or stopping its progress
     * animation.
     */
    private fun animationLoading(isShow: Boolean) {
        if (isShow) {
            binding.progressLoadFile.playAnimation()
            binding.lnLoading.visible()
        } else {
            binding.progressLoadFile.cancelAnimation()
            binding.lnLoading.gone()
        }
    }

    private fun eventChooseAccount() {
        // Continue lists files for the chosen account, or opens account management when the
        // add_account entry was chosen.
        binding.layoutChooseAccountDropbox.txtContinue.setOnClickListener {
            if (networkConnectivity.isConnected) {
                // An entry whose email equals the add_account string opens account management, not
                // a file listing. With no account chosen nothing is listed, so nothing starts.
                val account = tempCurrentAccount ?: return@setOnClickListener
                if (account.email != getString(R.string.add_account)) {
                    binding.layoutHeaderUpload.txtUpload.visible()
                    binding.rcvBook.visible()
                    binding.layoutChooseAccountDropbox.root.gone()
                    animationLoading(true)
                    binding.txtLoadingFile.visible()
                    binding.layoutHeaderUpload.txtUpload.isClickable = false

                    getFileInAccount()
                } else {
                    showViewManageAccount()
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Cancel behaves like back: it leaves the manage list if that list is open, and otherwise
        // leaves the activity.
        binding.layoutChooseAccountDropbox.txtCancel.setOnClickListener { handleEventBack() }
    }

    /**
     * Swaps the header to manage mode, with the add-account icon shown and Upload hidden, and
     * shows the account list in form 1.
     */
    private fun showViewManageAccount() {
        binding.layoutHeaderUpload.txtNameContentUpload.text =
            getString(R.string.manage_account)
        binding.layoutHeaderUpload.txtUpload.gone()
        binding.layoutHeaderUpload.imgAddAccount.visible()
        binding.layoutChooseAccountDropbox.root.gone()
        binding.rcvManageAccount.visible()
        manageAccountAdapter.setData(listAccountModel, 1)
        binding.rcvManageAccount.adapter = manageAccountAdapter
    }

    /**
     * Clears the service's collected files and fetches the first page for the current account.
     * Results arrive in onGetListDataSuccess or onGetDataFail.
     */
    private fun getFileInAccount() {
        if (tempCurrentAccount != null) {
            dropboxService.clearListFileConnect()
            tempCurrentAccount?.let {
                dropboxService.fetchDropboxFolder(true, it.email)
                isLoadFile = true
            }
        }
    }

    private fun eventAddAccount() {
        // Entry from the access screen, which is shown when no accounts are stored.
        binding.layoutAccessDropbox.txtAddAccountDropbox.setOnClickListener {
            if (networkConnectivity.isConnected) {
                dropboxService.signIn()
                checkAddAccount = true
                AppOpenManager.getInstance().disableAdResumeByClickAction()
            } else {
                toast(getString(R.string.no_internet))
            }
        }
        // Entry from the manage-account header, which signs out the current account before
        // starting a new sign-in.
        binding.layoutHeaderUpload.imgAddAccount.setOnClickListener {
            if (networkConnectivity.isConnected) {
                checkAddAccount = true
                AppOpenManager.getInstance().disableAdResumeByClickAction()
                tempCurrentAccount?.let { dropboxService.signOut(it.email) }
                dropboxService.signIn()
            } else {
                toast(getString(R.string.no_internet))
            }
        }

    }

    /**
     * Back is ignored while a download runs, so the locked screen cannot be left midway.
     */
    override fun onBackPress() {
        if (!isDownloading) {
            handleEventBack()
        }
    }

    private fun eventBack() {
        binding.layoutHeaderUpload.imgHeaderBack.setOnClickListener {
            if (!isDownloading) {
                handleEventBack()
            }

        }
    }

    /**
     * From the manage list, back returns to the access screen when preferences hold no accounts,
     * and to the chooser otherwise. From any other view it leaves the activity.
     */
    private fun handleEventBack() {
        if (binding.rcvManageAccount.visibility == View.VISIBLE) {
            binding.layoutHeaderUpload.txtNameContentUpload.text =
                getString(R.string.dropbox)
            binding.layoutHeaderUpload.imgAddAccount.gone()
            binding.rcvManageAccount.gone()
            if (viewModel.preferenceHelper.getListDropBoxAccount().size == 0) {
                binding.layoutAccessDropbox.root.visible()
            } else {
                binding.layoutChooseAccountDropbox.root.visible()
                manageAccountAdapter.setData(
                    viewModel.preferenceHelper.getListDropBoxAccount(),
                    0
                )
                binding.rcvManageAccount.adapter = manageAccountAdapter
            }
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Only the spinner is hidden; the views stay as they were.
     */
    override fun onFetchAccountInfoError(ex: DbxException) {
        if (isAdded)
            requireActivity().runOnUiThread {
                animationLoading(false)
            }
    }

    /**
     * Ignored while a file fetch is running. Otherwise the chooser replaces the access screen
     * unless the manage list is open, and the account is saved through the view model.
     */
    override fun onFetchAccountInfoSuccess(accountInfo: FullAccount) {
        if (isAdded)
            requireActivity().runOnUiThread {
                if (!isLoadFile) {
                    if (binding.rcvManageAccount.visibility != View.VISIBLE) {
                        animationLoading(false)
                        binding.layoutAccessDropbox.root.gone()
                        binding.layoutChooseAccountDropbox.root.visible()
                    }
                    viewModel.saveLoginAccount(accountInfo)
                }
            }
    }

    override fun onNeedSignIn() {

    }

    /**
     * The access screen comes back only when no accounts are loaded and the manage list is hidden.
     */
    override fun onNotSignIn() {
        if (isAdded)
            requireActivity().runOnUiThread {
                if (!isLoadFile) {
                    animationLoading(false)
                    if (binding.rcvManageAccount.visibility != View.VISIBLE && listAccountModel.size == 0) {
                        binding.layoutAccessDropbox.root.visible()
                    }
                }
            }
    }

    override fun onSignOut() {
    }

    override fun onSignOutError(exception: Exception) {

    }

    /**
     * Reloads accounts from preferences and shows them in the chooser or the manage list,
     * whichever applies. The access screen is hidden in both cases.
     */
    override fun onReadySignIn() {
        if (isAdded)
            requireActivity().runOnUiThread {
                listAccountModel.clear()
                listAccountModel.addAll(viewModel.preferenceHelper.getListDropBoxAccount())
                if (binding.rcvManageAccount.visibility == View.VISIBLE) {
                    manageAccountAdapter.setData(listAccountModel, 1)
                    binding.layoutChooseAccountDropbox.root.gone()
                } else {
                    manageAccountAdapter.setData(listAccountModel, 0)
                    binding.layoutChooseAccountDropbox.root.visible()
                }
                binding.layoutAccessDropbox.root.gone()
            }
    }

    /**
     * An empty result shows the no-file image and text. isLoadFile is cleared last, which allows
     * the next load-more.
     */
    override fun onGetListDataSuccess(listData: List<FileConnect>) {
        if (isAdded)
            requireActivity().runOnUiThread {
                animationLoading(false)
                if (listData.isEmpty()) {
                    binding.imgNoFileFound.visible()
                    binding.txtNoFileFound.visible()
                } else {
                    binding.imgNoFileFound.gone()
                    binding.txtNoFileFound.gone()
                }
                // Removes the LoadMore placeholder before the files fetched so far (every page) are
                // handed to the adapter.
                fileConnectAdapter.deleteLastItem()
                fileConnectAdapter.setFileConnectList(listData)
                isLoadFile = false
            }
        else {
            listFileQuery.clear()
            listFileQuery.addAll(listData)
        }
    }


    /**
     * Unlocks the screen, hides the spinner and removes the trailing row, then clears isLoadFile
     * so scrolling can retry.
     */
    override fun onGetDataFail() {
        if (isAdded)
            requireActivity().runOnUiThread {
                enableInteractiveView(true)
                animationLoading(false)
                fileConnectAdapter.deleteLastItem()
                isLoadFile = false
            }
    }

    /**
     * The count text from the service is posted to BookApp.liveDataCallbackUpload before the
     * screen is left.
     */
    override fun onDownloadSuccess(successCountText: String) {
        if (isAdded)
            requireActivity().runOnUiThread {
                BookApp.liveDataCallbackUpload.postValue(successCountText)
                startActivityAfterUpload()
            }
    }

    private fun enableInteractiveView(enable: Boolean) {
        if (enable) {
            binding.viewOverlay.gone()
        } else {
            binding.viewOverlay.visible()
        }
    }

    /**
     * Resets the overlay, spinner and isDownloading, then opens MainActivity and finishes the host
     * activity.
     */
    private fun startActivityAfterUpload() {
        enableInteractiveView(true)
        animationLoading(false)
        isDownloading = false
        startActivity(Intent(requireActivity(), MainActivity::class.java))
        requireActivity().finish()
    }

    /**
     * The dialog is shown through the host, which is cast to UploadBookActivity, with 0 and an
     * empty string as its arguments.
     */
    override fun onDownloadFail() {
        if (isAdded)
            requireActivity().runOnUiThread {
                isDownloading = false
                animationLoading(false)
                enableInteractiveView(true)
                (requireActivity() as UploadBookActivity).showDialogStatusUpload(
                    requireContext(),
                    0, ""
                )
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks the service inactive when the fragment is destroyed.
        dropboxService.setActive(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 10 matches the request made in downloadFile below API Q. If the permission was
        // granted, downloadFile runs again; otherwise the failure dialog is shown.
        when (requestCode) {
            10 -> {
                // Check if the storage permission has been granted

                if (getParent().isPermissionGranted()) {
                    downloadFile()
                } else {
                    onDownloadFail()
                }
            }
        }
    }

    private fun getParent(): UploadBookActivity {
        // Throws when the fragment is detached or hosted by any activity other than
        // UploadBookActivity.
        return activity as UploadBookActivity
    }
}
