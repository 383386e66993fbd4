/*
 * Lets the user pick a Google Drive account, list the files at its root and download the ticked
 * ones into the app. onCreate builds a GoogleDriveService with this fragment as its callback
 * target and registers with the host UploadBookActivity for sign-in results. Sign-in, file listing
 * and download results return through the override methods near the end of the class, and most of
 * them move onto the UI thread with runOnUiThread before touching views. The fragment switches
 * visibility between a request-access panel, a sign-in panel, a choose-account panel, a
 * manage-account list and the book list. tempCurrentAccount, listAccountModel, listBookUpload and
 * isDownloading carry state between these steps.
 */
package com.elrino.bookreader.ui.main.upload.googledrive

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ads.control.admob.AppOpenManager
import com.elrino.bookreader.BookApp
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.AccountModel
import com.elrino.bookreader.data.model.FileConnect
import com.elrino.bookreader.databinding.FragmentGoogleDriveBinding
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.listener.AccountListener
import com.elrino.bookreader.ui.main.listener.LoginGoogleListener
import com.elrino.bookreader.ui.main.listener.OnGoogleDriveListener
import com.elrino.bookreader.ui.main.upload.UploadBookActivity
import com.elrino.bookreader.ui.main.upload.adapter.FileConnectAdapter
import com.elrino.bookreader.ui.main.upload.adapter.ManageAccountAdapter
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.elrino.bookreader.utils.NetworkConnectivity
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.services.drive.model.File
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject

/**
 * Acts as the service's Drive callback target (OnGoogleDriveListener) and as the activity's
 * sign-in result target (LoginGoogleListener), so results from both arrive as overrides on this
 * class.
 */
@AndroidEntryPoint
class GoogleDriveFragment :
    Hilt_GoogleDriveFragment(R.layout.fragment_google_drive),
    OnGoogleDriveListener, LoginGoogleListener {
    /**
     * Supplies the dataRepository and preferenceHelper handed to the service, and the LiveData
     * read in observeViewModel.
     */
    private val viewModel: GoogleDriveViewModel by viewModels()
    /**
     * The account last tapped in the account list. Pressing Continue reads it, and it is copied
     * into currentAccount once root files come back.
     */
    private var tempCurrentAccount: AccountModel? = null
    private var currentAccount: AccountModel? = null
    private var currentGoogleSignInAccount: GoogleSignInAccount? = null
    /**
     * Assigned in onCreate. Every later use, including checkAccountExist during initView, relies
     * on onCreate having run first.
     */
    private lateinit var googleDriveService: GoogleDriveService

    private lateinit var manageAccountAdapter: ManageAccountAdapter
    /**
     * Working copy of the account list stored in preferenceHelper. checkAccountExist and the save
     * observer refill it, and deleteAccount and getListFileInAccount edit it and write it back.
     */
    private val listAccountModel: MutableList<AccountModel> = mutableListOf()
    private lateinit var fileConnectAdapter: FileConnectAdapter
    /**
     * Replaced with the adapter's current selection each time its callback fires. downloadBook
     * sends this list to the service.
     */
    private var listBookUpload: List<FileConnect> = mutableListOf()

    /**
     * Set only when the permission request goes through the activity. onResume reads it to start
     * the download once the user returns with permission granted.
     */
    var requestDownload = false

    @Inject
    lateinit var networkConnectivity: NetworkConnectivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googleDriveService = GoogleDriveService(requireActivity(), this, viewModel.dataRepository, viewModel.preferenceHelper.driveRootUrl)
        (requireActivity() as UploadBookActivity).setLoginGoogleListener(this)
    }

    override fun initView() {
        binding.layoutHeaderContentUpload.txtNameContentUpload.text =
            getString(R.string.google_drive)
        // Upload stays hidden until an account's files are shown. getListFileInAccount makes it
        // visible again.
        binding.layoutHeaderContentUpload.txtUpload.gone()
        // createAdapter must come before checkAccountExist, which calls setData on the lateinit
        // manageAccountAdapter.
        createAdapter()
        checkAccountExist()
        event()
        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_GOOGLE_DRIVE)

    }

    override fun onResume() {
        super.onResume()
        // Picks up a download that was waiting for permission. The flag is cleared first so a
        // later resume does not start a second download.
        if (requestDownload && parent.isPermissionGranted()) {
            requestDownload = false
            animationLoading(true)
            downloadBook()
        }
    }

    /**
     * Each list emitted by googleDriveListFile is appended here, and the whole list goes to the
     * adapter.
     */
    private val listFileConnect: MutableList<FileConnect> = mutableListOf()
    /**
     * True from downloadBook until success or failure. While it is true the header back icon does
     * nothing, but onBackPress does not check it.
     */
    private var isDownloading = false

    private fun createAdapter() {
        manageAccountAdapter =
            ManageAccountAdapter(requireContext(), object : AccountListener {
                override fun onClickAccount(accountModel: AccountModel) {

                }

                // A plain tap only records the selection. Nothing loads until Continue is pressed.
                override fun onClickAccountSimple(accountModel: AccountModel) {
                    tempCurrentAccount = accountModel
                }

                override fun onDeleteAccount(accountModel: AccountModel) {
                    deleteAccount(accountModel)
                }

            })
        binding.layoutChooseAccountGoogleDrive.rcvChooseAccount.adapter = manageAccountAdapter

        // The callback receives the current selection. An empty selection greys out Upload and
        // makes it unclickable. A non-empty one turns it white and clickable; for example, two
        // ticked files give listBookUpload a size of 2 and an active Upload.
        fileConnectAdapter = FileConnectAdapter(
            requireContext(),
            getString(R.string.google_drive)
        ) {
            if (it.isEmpty()) {
                binding.layoutHeaderContentUpload.txtUpload.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_D0
                    )
                )
                binding.layoutHeaderContentUpload.txtUpload.isClickable = false
            } else {
                binding.layoutHeaderContentUpload.txtUpload.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.layoutHeaderContentUpload.txtUpload.isClickable = true
            }
            listBookUpload = it
        }
        binding.rcvBook.adapter = fileConnectAdapter
        binding.rcvBook.itemAnimator = null
    }

    /**
     * Only the first stored account is checked with the service. If it exists, the whole stored
     * list is shown in the choose panel; if not, the service logs out and the panels stay as they
     * are. An empty stored list does nothing.
     */
    private fun checkAccountExist() {
        if (viewModel.preferenceHelper.getListGgDriveAccount().size > 0) {
            if (googleDriveService.checkAccountExist(viewModel.preferenceHelper.getListGgDriveAccount()[0])
            ) {
                listAccountModel.clear()
                listAccountModel.addAll(viewModel.preferenceHelper.getListGgDriveAccount())
                manageAccountAdapter.setData(listAccountModel, 0)
                binding.layoutRequestAccessGoogleDrive.root.gone()
                binding.layoutAccessGoogleDrive.root.gone()
                binding.layoutChooseAccountGoogleDrive.root.visible()
            } else {
                googleDriveService.logOut()
            }
        }
    }

    private fun event() {
        eventRequestGoogleDrive()
        eventAccessGoogleDrive()
        eventChooseAccount()
        eventWithAccount()
        eventWithBook()
        eventBack()
    }

    /**
     * Online, the service logs out, the first entry with a matching id is removed, and the list is
     * saved. Offline, only a toast is shown and the adapter is given the unchanged list.
     */
    private fun deleteAccount(accountModel: AccountModel) {
        if (networkConnectivity.isConnected) {
            googleDriveService.logOut()
            for (model in listAccountModel) {
                if (model.id == accountModel.id) {
                    listAccountModel.remove(model)
                    // Stopping right after remove is needed, because continuing a for-each over a
                    // modified MutableList throws ConcurrentModificationException.
                    break
                }
            }
            viewModel.preferenceHelper.setListGgDriveAccount(listAccountModel)
        } else {
            toast(getString(R.string.no_internet))
            // The list drops the tapped row after this call; the account stays, so it is shown again.
            binding.rcvManageAccount.post { manageAccountAdapter.setData(listAccountModel, 1) }
        }
    }

    private fun eventWithAccount() {
        binding.layoutHeaderContentUpload.imgAddAccount.setOnClickListener {
            addAccount()
        }
    }

    private fun eventBack() {
        binding.layoutHeaderContentUpload.imgHeaderBack.setOnClickListener {
            if (!isDownloading) {
                handleEventBack()
            }

        }
    }

    /**
     * The system back path goes straight to handleEventBack without the isDownloading check used
     * by the header icon.
     */
    override fun onBackPress() {
        handleEventBack()
    }

    /**
     * The cast throws if the fragment is detached (activity is null) or hosted by another activity
     * type.
     */
    private val parent: UploadBookActivity
        get() {
            return activity as UploadBookActivity
        }

    private fun eventWithBook() {
        binding.layoutHeaderContentUpload.txtUpload.setOnClickListener {

            // With permission already granted the download starts at once. Otherwise a popup asks
            // first, and OK starts the request branch below.
            if (parent.isPermissionGranted()) {
                downloadBook()
            } else {
                parent.showAlertPopup(R.string.permission_request,
                    R.string.permission_description,
                    true,
                    R.string.ok,
                    R.string.cancel,
                    {
                        // Before the permission request, the ad library is told to skip its resume
                        // behaviour for this click action.
                        AppOpenManager.getInstance().disableAdResumeByClickAction()
                        // Above Q, the activity's requestPermission is used and the result is
                        // picked up in onResume through requestDownload. On Q and below, the
                        // fragment asks for the two storage permissions with request code 10.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            requestDownload = true
                            parent.requestPermission()
                        } else {
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                10
                            )
                        }

                    }, {

                    })
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 10 matches the request above. A refusal is sent to downloadFileFailure, which
        // resets the loader and overlay and shows the status dialog.
        if (requestCode == 10) {
            if (parent.isPermissionGranted()) {
                downloadBook()
            } else {
                downloadFileFailure(Exception(requireContext().getString(R.string.request_permission)))
            }
        }

    }

    /**
     * Marks the download as running, shows the loader and the blocking overlay, then hands
     * listBookUpload to the service. The outcome returns through downloadFileSuccessful or
     * downloadFileFailure.
     */
    private fun downloadBook() {
        isDownloading = true
        animationLoading(true)
        enableInteractiveView(false)
        googleDriveService.downloadListFile(listBookUpload)
    }

    private fun enableInteractiveView(enable: Boolean) {
        // enable = false shows the overlay so taps cannot reach the views behind it. enable = true
        // hides it.
        binding.viewOverlay.isGone = enable
    }

    /**
     * When the manage-account list is open, back closes it. With no stored accounts it returns to
     * the sign-in panel; otherwise it returns to the choose panel with the stored list. On any
     * other screen, back passes to the activity.
     */
    private fun handleEventBack() {
        if (binding.rcvManageAccount.isVisible) {
            if (viewModel.preferenceHelper.getListGgDriveAccount().size == 0) {
                binding.rcvManageAccount.gone()
                binding.layoutChooseAccountGoogleDrive.root.gone()
                binding.layoutAccessGoogleDrive.root.visible()
                binding.layoutHeaderContentUpload.txtUpload.gone()
                binding.layoutHeaderContentUpload.txtNameContentUpload.text =
                    getString(R.string.google_drive)
                binding.layoutHeaderContentUpload.imgAddAccount.gone()
            } else {
                binding.rcvManageAccount.gone()
                binding.layoutChooseAccountGoogleDrive.root.visible()
                manageAccountAdapter.setData(viewModel.preferenceHelper.getListGgDriveAccount(), 0)
                binding.layoutHeaderContentUpload.imgAddAccount.gone()
                binding.layoutHeaderContentUpload.txtNameContentUpload.text =
                    getString(R.string.google_drive)
            }
        } else {
            requireActivity().onBackPressed()
        }
    }

    private fun eventRequestGoogleDrive() {
        binding.layoutRequestAccessGoogleDrive.txtDenyAccess.setOnClickListener {
            handleEventBack()
        }
        // Continue on the request screen swaps to the sign-in panel. Deny behaves like back.
        binding.layoutRequestAccessGoogleDrive.txtContinueAccess.setOnClickListener {
            binding.layoutRequestAccessGoogleDrive.root.gone()
            binding.layoutAccessGoogleDrive.root.visible()
        }
    }

    /**
     * The service always logs out first, even when the device is offline and no new sign-in
     * follows.
     */
    private fun addAccount() {
        googleDriveService.logOut()
        if (networkConnectivity.isConnected) {
            googleDriveService.signAccount()
        } else {
            toast(getString(R.string.no_internet))
        }
    }

    private fun eventChooseAccount() {
        binding.layoutChooseAccountGoogleDrive.txtCancel.setOnClickListener {
            handleEventBack()
        }
        binding.layoutChooseAccountGoogleDrive.txtContinue.setOnClickListener {
            // Upload is disabled before files load. The selection callback re-enables it once
            // files are ticked.
            binding.layoutHeaderContentUpload.txtUpload.isClickable = false
            getFileInAccount()
        }
    }

    private fun getFileInAccount() {
        if (networkConnectivity.isConnected) {
            // A selected entry whose email equals the add_account string opens the manage view
            // instead of loading files. A null selection also takes the load branch, since null
            // differs from that string, and getListFileInAccount then handles it as a missing
            // account.
            if (tempCurrentAccount?.email != getString(R.string.add_account)) {
                getListFileInAccount()
            } else {
                showViewManageAccount()
            }
        } else {
            toast(getString(R.string.no_internet))
        }

    }

    private fun showViewManageAccount() {
        binding.layoutChooseAccountGoogleDrive.root.gone()
        binding.layoutHeaderContentUpload.txtNameContentUpload.text =
            getString(R.string.manage_account)
        binding.layoutHeaderContentUpload.imgAddAccount.visible()
        binding.layoutHeaderContentUpload.txtUpload.gone()
        binding.rcvManageAccount.visible()

        manageAccountAdapter.setData(listAccountModel, 1)
        binding.rcvManageAccount.adapter = manageAccountAdapter
    }

    private fun getListFileInAccount() {
        // Files are loaded only when a selection exists and the service confirms the account.
        // Otherwise the else branch removes the account.
        if (tempCurrentAccount != null && googleDriveService.checkAccountExist(tempCurrentAccount!!)
        ) {
            binding.layoutChooseAccountGoogleDrive.root.gone()
            binding.layoutHeaderContentUpload.txtUpload.visible()
            binding.rcvBook.visible()

            animationLoading(true)
            val lastSigned = googleDriveService.getSignedAccount()
            // If the service's signed account matches the selection, the root listing starts right
            // away. Otherwise the selection is signed in again, and logInSuccessAgain starts the
            // listing.
            if (lastSigned?.email == tempCurrentAccount!!.email) {
                googleDriveService.getSignedAccount()?.let {
                    currentGoogleSignInAccount = it
                    currentAccount = tempCurrentAccount
                    googleDriveService.getRootFileAndFolder(it)
                }
            } else {
                // The signed-in account differs from the chosen one, so sign in again with it
                googleDriveService.logOut()
                googleDriveService.signAccountAgain(tempCurrentAccount!!.email)
            }
        } else {
            // The chosen account is not present on the device, so it is dropped from the saved
            // list. The adapter is reset here only when no account is left.
            googleDriveService.logOut()
            // Walk backwards so removeAt does not shift indices not yet visited. Every entry whose
            // id matches the chosen account (not on the phone) is dropped, not only the first.
            for (index in listAccountModel.indices.reversed()) {
                if (listAccountModel[index].id == tempCurrentAccount?.id) {
                    listAccountModel.removeAt(index)
                }
            }
            viewModel.preferenceHelper.setListGgDriveAccount(listAccountModel)
            if (listAccountModel.size == 0) {
                manageAccountAdapter.setData(listAccountModel, 0)
            }

        }

    }

    private fun eventAccessGoogleDrive() {
        binding.layoutAccessGoogleDrive.cvSignInGoogle.setOnClickListener {
            signInGoogleDrive()
        }
    }

    private fun signInGoogleDrive() {
        if (networkConnectivity.isConnected) {
            if (googleDriveService.getSignedAccount() != null) {
                updateViewLoginSuccess()
            } else {
                googleDriveService.signAccount()
            }
        } else {
            toast(getString(R.string.no_internet))
        }

    }

    override fun observeViewModel() {
        // Reloads the account list from preferences after a save. The adapter is given 1 while the
        // manage list is visible and 0 otherwise, matching the other setData calls. The activity
        // is the lifecycle owner of both observers.
        viewModel.saveListAccountSuccess.observe(requireActivity()) {

            listAccountModel.clear()
            listAccountModel.addAll(viewModel.preferenceHelper.getListGgDriveAccount())

            if (binding.rcvManageAccount.isVisible) {
                manageAccountAdapter.setData(listAccountModel, 1)
            } else {
                manageAccountAdapter.setData(listAccountModel, 0)
            }
        }
        // Each emission stops the loader. A null list leaves the shown files unchanged.
        viewModel.googleDriveListFile.observe(requireActivity()) { list ->
            animationLoading(false)
            if (list != null) {
                listFileConnect.addAll(list)
                fileConnectAdapter.setFileConnectList(listFileConnect)
            }
        }

    }

    /**
     * Records the account whose files arrived and hands the files to the view model, whose result
     * comes back through googleDriveListFile. The isAdded check keeps requireActivity from
     * throwing after the fragment is detached.
     */
    override fun getRootFilesAndFolder(files: List<File>) {
        currentAccount = tempCurrentAccount
        viewModel.getFileGoogleDrive(files)
        if (isAdded)
            requireActivity().runOnUiThread {
                // The empty-state image and text follow the raw root list. For example, zero files
                // shows them and three files hides them.
                if (files.isEmpty()) {
                    binding.imgNoFileFound.visible()
                    binding.txtNoFileFound.visible()
                } else {
                    binding.imgNoFileFound.gone()
                    binding.txtNoFileFound.gone()
                }
            }

    }

    override fun getRootFilesFail(exception: IOException) {
        if (isAdded)
            requireActivity().runOnUiThread {
                animationLoading(false)
                toast(getString(R.string.network_error))
            }
    }

    /**
     * Posts the success text to the app-wide BookApp.liveDataCallbackUpload, then leaves for
     * MainActivity.
     */
    override fun downloadFileSuccessful(successCountText: String) {
        if (isAdded)
            requireActivity().runOnUiThread {
                BookApp.liveDataCallbackUpload.postValue(successCountText)
                startActivityAfterUpload()
            }
    }

    /**
     * Resets the state set by downloadBook so the screen becomes usable again before the status
     * dialog appears.
     */
    override fun downloadFileFailure(exception: Exception) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                isDownloading = false
                animationLoading(false)
                enableInteractiveView(true)
                (requireActivity() as UploadBookActivity).showDialogStatusUpload(
                    requireContext(),
                    0,
                    "")
            }
        }
    }

    /**
     * Switches to the UI thread before storing the account and updating views.
     */
    override fun logInSuccess(googleSignInAccount: GoogleSignInAccount) {
        requireActivity().runOnUiThread {
            currentGoogleSignInAccount = googleSignInAccount
            updateViewLoginSuccess()
        }

    }

    private fun updateViewLoginSuccess() {
        // Reads the service's signed account rather than a passed-in one. The choose panel opens
        // only when the manage list is not showing, and the login is saved through the view model
        // in both cases.
        googleDriveService.getSignedAccount()?.let { googleAccount ->
            if (!binding.rcvManageAccount.isVisible) {
                binding.layoutAccessGoogleDrive.root.gone()
                binding.layoutChooseAccountGoogleDrive.root.visible()
            }
            viewModel.saveLoginHistory(googleAccount)
        }
    }

    /**
     * Clears the loader, overlay and download flag, then replaces the upload activity with
     * MainActivity.
     */
    private fun startActivityAfterUpload() {
        enableInteractiveView(true)
        animationLoading(false)
        isDownloading = false
        startActivity(Intent(requireActivity(), MainActivity::class.java))
        requireActivity().finish()
    }

    override fun logInSuccessAgain(googleSignInAccount: GoogleSignInAccount) {
        // Starts the root listing for the newly signed account. The results arrive in
        // getRootFilesAndFolder.
        googleDriveService.getRootFileAndFolder(googleSignInAccount)
        requireActivity().runOnUiThread {
            currentGoogleSignInAccount = googleSignInAccount
        }
    }

    override fun logInError(exception: Exception) {
        // A failed sign-in shows the request-access panel again.
        binding.layoutRequestAccessGoogleDrive.root.visible()
    }

    /**
     * Starts or stops the loading animation together with showing or hiding its container.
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

    override fun onLoginSuccess(intent: Intent) {
        // Result intents forwarded by the activity go to the service's sign-data handlers. The
        // first sign-in uses getMyContext() and the repeated one uses requireContext().
        googleDriveService.handleSignData(getMyContext(), intent)
    }

    override fun onLoginSuccessAgain(intent: Intent) {
        googleDriveService.handleSignDataAgain(requireContext(), intent)
    }


}
