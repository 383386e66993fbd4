/*
 * Lets the user choose between automatic and manual uploading of local book files inside an
 * UploadBookActivity host. It first checks storage permission through the host and asks for it
 * with a popup when needed. Once permission is granted, it shows a two-page tutorial overlay while
 * the tutorial preference is still set. The auto-upload switch mirrors the isAutoUpload
 * preference, and while it is on the manual-upload row is dimmed and not clickable.
 */
package com.elrino.bookreader.ui.main.upload.local

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ads.control.admob.AppOpenManager
import com.elrino.bookreader.BookApp
import com.elrino.bookreader.R
import com.elrino.bookreader.ui.main.upload.UploadBookActivity
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocalFragment : Hilt_LocalFragment(R.layout.fragment_local) {

    /**
     * Casts on every access, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private val parent
        get() = baseActivity as UploadBookActivity

    private val viewModel: LocalViewModel by viewModels()



    override fun initView() {
        // Without permission the tutorial waits until the request succeeds, but the listeners are
        // wired either way.
        if (parent.isPermissionGranted().not()) requestPermission() else showTutorial()

        eventView()
    }

    override fun onResume() {
        super.onResume()
        // Only the Android 11+ branch of requestPermission sets this flag, so onResume acts only
        // after returning from that route; if permission is still denied it asks again.
        if (isRequestingPermission.not()) return
        if (parent.isPermissionGranted()) {
            parent.dialog?.dismiss()
            showTutorial()
        } else {
            requestPermission()
        }
    }

    private var isRequestingPermission = false

    private fun filterViewUploadManual(isFilter: Boolean) {
        if (isFilter) {
            // Half opacity marks the manual row as unavailable while auto upload is on.
            binding.rlManualUpload.alpha = 0.5f
        } else {
            binding.rlManualUpload.alpha = 1f
        }
    }

    private fun eventView() {
        binding.imgHeaderBack.setOnClickListener {
            baseActivity.onBackPressed()
        }

        binding.rlManualUpload.setOnClickListener {
            findNavController().navigate(R.id.localManualUpload)
        }

        // The initial state is set before the listener is attached below, so restoring the switch
        // does not trigger the confirmation popup.
        binding.swAutoUpload.isChecked = viewModel.preferenceHelper.isAutoUpload
        binding.rlManualUpload.isClickable = !viewModel.preferenceHelper.isAutoUpload

        filterViewUploadManual(viewModel.preferenceHelper.isAutoUpload)

        binding.swAutoUpload.setOnCheckedChangeListener { _, isChecked ->
            binding.rlManualUpload.isClickable = !isChecked
            if (isChecked.not()) {
                filterViewUploadManual(false)
                viewModel.preferenceHelper.isAutoUpload = false
                // Posting null and cancelling the job stops any auto upload that is already
                // running, not just future ones.
                BookApp.liveDataCallbackUploadAuto.postValue(null)
                BookApp.jobUploadAuto?.cancel()
            } else {
                // The switch stays checked until the user answers, and the preference is saved
                // only on OK.
                parent.showAlertPopup(
                    title = R.string.confirmation,
                    message = R.string.auto_upload_description,
                    isCancelOnTouchSide = false,
                    positiveButton = R.string.ok,
                    negativeButton = R.string.cancel,
                    positiveCallback = {
                        viewModel.preferenceHelper.isAutoUpload = true
                        onBackPress()
                        scanAndUploadFile()
                    },
                    negativeCallback = {
                        binding.swAutoUpload.isChecked = false
                    }
                )
            }
        }
    }

    fun scanAndUploadFile() {
        viewModel.preferenceHelper.isAutoUpload = true
        // Writes the preference again, so callers outside the switch flow also leave auto upload
        // enabled.
        BookApp.scanAndAutoUpload(requireContext(), viewModel.dataRepository, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 10 matches the request code passed in the pre-Android-11 branch of requestPermission.
        if (requestCode == 10) {
            if (parent.isPermissionGranted().not()) {
                onBackPress()
            } else {
                showTutorial()
            }
        }
    }

    override fun observeViewModel() {

    }

    override fun onBackPress() {
        baseActivity.onBackPressed()
    }

    private fun requestPermission() {
        parent.showAlertPopup(
            title = R.string.permission_request,
            message = R.string.permission_description,
            isCancelOnTouchSide = false,
            positiveButton = R.string.ok,
            negativeButton = R.string.cancel,
            positiveCallback = {
                AppOpenManager.getInstance().disableAdResumeByClickAction()
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    parent.requestPermission()
                    isRequestingPermission = true
                } else {
                    // On API 29 and below the runtime request is resolved in
                    // onRequestPermissionsResult.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 10
                    )
                }
            },
            negativeCallback = {
                onBackPress()
            }
        )
    }

    private fun showTutorial() {
        // After Done clears this preference, the tutorial is never shown again.
        if (viewModel.preferenceHelper.isShowTutorialUpload.not()) return
        val stubTuto1 = binding.viewStubTutorial1.viewStub
        val viewStubTuto1 = stubTuto1?.inflate()
        val stubTuto2 = binding.viewStubTutorial2.viewStub
        val viewStubTuto2 = stubTuto2?.inflate()
        showMainView(false)
        stubTuto2?.gone()
        // Next swaps page one for page two, and Done restores the main view.
        viewStubTuto1?.findViewById<ImageView>(R.id.imgNext)?.setOnClickListener {
            stubTuto1?.gone()
            stubTuto2?.visible()
        }
        viewStubTuto2?.findViewById<Button>(R.id.btnDone)?.setOnClickListener {
            stubTuto2?.gone()
            showMainView(true)
            viewModel.preferenceHelper.isShowTutorialUpload = false
        }
        binding.viewStubTutorial1.viewStub?.visible()
        // After 400 ms the tutorial's demo switch is turned on while page one is visible.
        Handler(Looper.getMainLooper()).postDelayed({
            viewStubTuto1?.findViewById<Switch>(R.id.swAutoUploadTutorial)?.isChecked = true
        }, 400)
    }

    private fun showMainView(isShow: Boolean) {
        if (isShow) {
            binding.toolbar.visible()
            binding.csAutoUpload.visible()
            binding.divider.visible()
            binding.rlManualUpload.visible()
        } else {
            binding.toolbar.gone()
            binding.csAutoUpload.gone()
            binding.divider.gone()
            binding.rlManualUpload.gone()
        }
    }

}
