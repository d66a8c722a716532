/*
 * Runs the feedback form: it collects a description, a contact email, a problem type, a device, an
 * event time and up to four photos, then sends them through the view model shared with the host
 * activity. With no photos, the submit button calls submitFeedback at once. With photos, it first
 * asks for upload credentials under generated object names. It then uploads each photo to S3,
 * counts finished transfers and submits once the last one completes. Flags and counters on the
 * fragment and view model (mIsSubmit, mUploadFileSize, mUploadingPicture) carry that chain across
 * the asynchronous callbacks.
 */
package com.calnetro.energy.home.feedback

import android.Manifest
import android.database.Cursor
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.amazonaws.auth.AWSCredentialsProviderChain
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.features.ImagePickerComponentsHolder
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.model.Image
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.adapter.ViewHolder
import com.calnetro.energy.base.adapter.interfaces.OnItemClickListener
import com.calnetro.energy.base.utils.PermissionUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.base.wiget.photozoom.PhotoView
import com.calnetro.energy.customview.dialog.CustomSelectListDialog
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.FragmentFeedbackBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.energy.utils.DateFormatUtils
import com.calnetro.energy.utils.FormatUtils
import com.calnetro.energy.utils.MD5
import com.calnetro.net.data.success
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.StsTokenInfoModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Also acts as the item click listener for picked images; onItemClick decides between opening the
 * add-photo dialog and reopening the gallery.
 */
class FeedbackFragment : BaseBindingFragment<FragmentFeedbackBinding>(), OnItemClickListener<Image> {
    /**
     * Bottom sheet offering gallery, camera or cancel; kept so a second open can dismiss the one
     * already showing.
     */
    private var mEditAvatarDialog: CustomSelectListDialog? = null

    /**
     * Scoped to the activity, not the fragment, so the device and problem type chosen in the other
     * navigation destinations are visible here when the user returns.
     */
    private val mViewModel by lazy { ViewModelProvider(requireActivity(), InjectorUtil.getFeedbackFactory()).get(FeedbackViewModel::class.java) }

    /**
     * Gates the credentials observer: a credentials result starts uploads only while this is true,
     * and it is cleared once uploads start.
     */
    private var mIsSubmit = false
    /**
     * Holds the picked images; the handlers read allData to count, upload and preview them.
     */
    private lateinit var mUploadAdapter: FeedbackAdapter
    /**
     * Snapshot of the current selection taken in initMediaConfig, restored if the gallery picker
     * returns nothing.
     */
    private lateinit var mImageList: List<Image>
    override fun layoutId(): Int {
        return R.layout.fragment_feedback
    }

    /**
     * Requests member info first, then wires clicks, text listeners, the photo list and observers,
     * and seeds the date field with the current time.
     */
    override fun initData() {
        mViewModel.getMemberInfo()
        hidSoftInput(binding.llFeedBack)
        handleClick()
        initListener()
        initUploadPhotoRv()
        observe2()
        observe()
        // mSetDate is the epoch-millisecond string sent with the feedback; the date dialog
        // replaces it later.
        mSetDate = System.currentTimeMillis().toString()
        binding.csiDate.setRightText(
            DateFormatUtils.convertToAMPM(
                formatTimestampToDateTime(
                    System.currentTimeMillis()
                )
            ),
            false
        )
    }

    /**
     * The view is reused, so initData work is not repeated when coming back from the device or
     * problem-type screens; onResume refreshes what those screens changed.
     */
    override fun isReuseView() = true

    /**
     * Runs on every return to this screen so selections stored in the shared view model are
     * redrawn.
     */
    override fun onResume() {
        super.onResume()
        initView()

    }

    private fun observe() {
        // Registered once with the fragment as owner, so observers stay registered across reused
        // views. A successful submit closes the whole activity.
        mViewModel.mSubmitFeedbackMD.observe(this) { result ->
            closeProgressLoading()
            if (result.success) {
                activity?.finish()
            } else {
                binding.tvErrorHint.text = result.msg
            }
        }
        // A successful lookup caches the user info and prefills the email field with the username.
        mViewModel.mMemberInfoMD.observe(this) { result ->
            if (result.success) {
                MKDataUtil.putUserInfo(result.data)
                binding.cetEmail.editText.setText(result.data?.username)
            } else {
                ViseLog.e(result.msg)
            }
        }
    }

    /**
     * Handles the upload-credentials result and the support contact lookup.
     */
    private fun observe2() {

        // Uploads start only when the request succeeded while a submit is pending. A failed
        // request during a submit re-enables the button and hides the loader. Any result that does
        // not start an upload leaves mIsSubmit set to true.
        mViewModel.mGetFileAuthStsMD.observe(this) { result ->
            if (result.success && mIsSubmit) {
                mViewModel.mStsTokenInfoModel = result.data
                uploadImageOrFile()
                mIsSubmit = false
            } else {
                if (!result.success && mIsSubmit) {
                    mViewModel.mUploadingPicture = false
                    binding.btnSubmit.isEnabled = true
                    closeProgressLoading()
                }
                mIsSubmit = true
            }
        }
        // On success, stores the contact number per country code and shows the toolbar icon only
        // when a non-empty number exists; an empty or null number stores "" and hides it. A failed
        // result changes nothing.
        mViewModel.mGetContactInfoMD.observe(this) { result ->
            val toolbarRightIcon = lazy {
                activity?.findViewById<ImageView>(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon)
            }
            if (result.success) {
                result.data?.phoneNumber?.let { phoneNumber ->
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        // The code is prefixed when present, e.g. code 44 and number 123 give
                        // 44123; otherwise the bare number is used.
                        result.data?.phoneCode?.let { phoneCode ->
                            mViewModel.contactPhoneNumber = phoneCode + phoneNumber
                        } ?: run { mViewModel.contactPhoneNumber = phoneNumber }
                        mViewModel.userInfo?.countryCode?.let { countryCode ->
                            MKDataUtil.putContactNumber(
                                countryCode,
                                mViewModel.contactPhoneNumber
                            )
                        }
                        toolbarRightIcon.value?.visibility = View.VISIBLE
                    } else {
                        mViewModel.userInfo?.countryCode?.let { countryCode ->
                            MKDataUtil.putContactNumber(countryCode, "")
                        }
                        toolbarRightIcon.value?.visibility = View.GONE
                    }
                } ?: run {
                    mViewModel.userInfo?.countryCode?.let { countryCode ->
                        MKDataUtil.putContactNumber(countryCode, "")
                    }
                    toolbarRightIcon.value?.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Builds the comma-separated object names that the credentials request is made for, one per
     * photo to upload.
     */
    private fun getFileAuthSts(imageSize: Int) {
        val userInfo = MKDataUtil.getUserInfo(PersonalInfoModel::class.java)
        // Base name is user id, current millis and a fixed 500 suffix. With user id 7 and time T
        // it is 7_T_500, or _T_500 when no user is cached.
        var keys =
            "${userInfo?.id ?: ""}_${System.currentTimeMillis()}_500"
        // Each name is the MD5 of the base plus a letter suffix, plus .jpg. For example, two
        // photos give MD5(7_T_500_a).jpg,MD5(7_T_500_b).jpg. Any size outside 1 to 3 produces four
        // names.
        when (imageSize) {
            1 -> {
                keys =
                    "${MD5.getMD5("${keys}_a")}.jpg"
            }

            2 -> {
                keys =
                    "${MD5.getMD5("${keys}_a")}.jpg,${
                        MD5.getMD5("${keys}_b")
                    }.jpg"
            }

            3 -> {
                keys =
                    "${MD5.getMD5("${keys}_a")}.jpg,${
                        MD5.getMD5("${keys}_b")
                    }.jpg,${
                        MD5.getMD5("${keys}_c")
                    }.jpg,"
            }

            else -> {
                keys =
                    "${MD5.getMD5("${keys}_a")}.jpg,${
                        MD5.getMD5("${keys}_b")
                    }.jpg,${
                        MD5.getMD5("${keys}_c")
                    }.jpg,${
                        MD5.getMD5("${keys}_d")
                    }.jpg"
            }
        }
        ViseLog.i("keys = $keys")
        // The response arrives in the mGetFileAuthStsMD observer, which calls uploadImageOrFile.
        mViewModel.getFileAuthSts(keys)
    }

    /**
     * Shows the chosen problem type and device in highlight color. Submit is enabled only when a
     * type is chosen and both content and email are non-blank.
     */
    private fun initView() {
        binding.cetEmail.editText.hint = getString(R.string.hn_common_text_email)
        if (mViewModel.mFeedbackType != null) {
            binding.csiTypeOfProblem.setRightText(mViewModel.mFeedbackType?.name)
            binding.csiTypeOfProblem.setRightTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.text_special_color
                )
            )
            if (binding.etContent.text.toString().trim() != "" && binding.cetEmail.editText.text.toString().trim() != "") {
                binding.btnSubmit.isEnabled = true
            }
        }
        if (mViewModel.mDeviceType != null) {
            binding.csiDevices.setRightText(mViewModel.mDeviceType)
            binding.csiDevices.setRightTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.text_special_color
                )
            )
        }
    }

    /**
     * Accumulates uploaded object keys as "key," per completed transfer; reset to "" on each
     * submit.
     */
    private var mAttachments = ""
    /**
     * Epoch millis as a string, sent with the feedback.
     */
    private var mSetDate = ""

    /**
     * Formats with the shared year-month-day pattern plus a 24-hour or 12-hour time, following the
     * device's clock setting.
     */
    private fun formatTimestampToDateTime(timestamp: Long): String {
        val date = Date(timestamp)
        val sdfAMPM = SimpleDateFormat(DateFormatUtils.YMDFormatStr + " hh:mm a", Locale.getDefault())
        val sdfDefault = if (DateFormat.is24HourFormat(requireContext())) {
            SimpleDateFormat(DateFormatUtils.YMDFormatStr + " HH:mm", Locale.getDefault())
        } else {
            sdfAMPM
        }
        return sdfDefault.format(date)

    }

    /**
     * Email edits show or clear the format error live. Content edits update the character counter.
     * The shared helper wires the error hint and submit button to the form fields.
     */
    private fun initListener() {

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Validates the whole trimmed email on every change, so the hint reflects the current
            // text, not the typed delta.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (FormatUtils.isEmail(binding.cetEmail.text.toString().trim())) {
                    binding.tvErrorHint.text = ""
                } else {
                    binding.tvErrorHint.text = getString(R.string.hn_common_email_format_error)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        }
        binding.cetEmail.editText.addTextChangedListener(textWatcher)

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Counter shows the raw length, including whitespace.
            override fun afterTextChanged(p0: Editable?) {
                binding.tvContentNum.text =
                    getString(R.string.hn_feedback_content_num, binding.etContent.text.length.toString())
            }

        })
        addFeedbackChangedHideErrorHintListener(
            binding.tvErrorHint,
            binding.etContent, binding.cetEmail.editText,
            null,
            binding.csiTypeOfProblem,
            binding.btnSubmit
        )
    }

    /**
     * Sets up the horizontal photo strip and its counters. The adapter starts with one placeholder
     * image whose id is -1, which the click handlers treat as the add slot.
     */
    private fun initUploadPhotoRv() {
        binding.tvContentNum.text =
            getString(R.string.hn_feedback_content_num, binding.etContent.text.length.toString())
        binding.tvPhotoNum.text = getString(R.string.hn_feedback_photo_num, "0")

        binding.mPhotoRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.mPhotoRv.addItemDecoration(CommonAdapter.SpacesItemDecoration(50, 0, true))
        val data = arrayListOf<Image>()
        data.add(Image(-1, "", ""))
        mUploadAdapter = FeedbackAdapter(requireContext(), data, false)
        binding.mPhotoRv.adapter = mUploadAdapter
        val images = arrayListOf<Image>()
        mUploadAdapter.addData(images)

        // Tapping a photo resolves its file path. If the file exists, it is previewed full screen;
        // if the resolved path is empty, the add-photo dialog opens. Any exception is only logged.
        mUploadAdapter.onPhotoClickCallBack { pos ->
            try {
                val allData = mUploadAdapter.allData
                ViseLog.d("uri = ${allData[pos].uri}, path = ${allData[pos].path}, pos = $pos")
                val imagePath = allData[pos].path
                // Fallback directory is the image's own folder; the MediaStore query below
                // replaces it with the folder of the first row returned, when there is one.
                var photoPath = allData[pos].path.substringBeforeLast('/')
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                // Unfiltered query over all external images; only the DATA column of its first row
                // is read.
                val cursor: Cursor? = activity?.contentResolver?.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    null
                )
                cursor?.use { cursor1 ->
                    if (cursor1.moveToFirst()) {
                        val columnIndex = cursor1.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        photoPath = cursor1.getString(columnIndex).substringBeforeLast('/')
                        ViseLog.d("photoPath = $photoPath")
                    }
                }
                //  刚刚拍照的照片
                val cameraPath = File(
                    activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "Camera/"
                ).absolutePath
                ViseLog.d("cameraPath = $cameraPath")
                // Photos stored under the app's Pictures/Camera folder are remapped into the
                // MediaStore folder, keeping the part of the path after the camera folder; other
                // paths are used as is.
                val path = if (imagePath.contains(cameraPath)) {
                    val pathTemp = imagePath.substringAfter(cameraPath)
                    "$photoPath/$pathTemp"
                } else {
                    imagePath
                }


                // Neither branch runs for a non-empty path whose file is missing, so such a tap
                // does nothing.
                if (File(path).exists()) {
                    showFullImage(allData[pos].uri.toString())
                } else if (path == "") {
                    showEditBackgroundDialog()
                }
            } catch (e: Exception) {
                ViseLog.e("崩溃了：${e.message}")
                e.printStackTrace()
            }
        }
        // The adapter reports its own photo count, which keeps the label in sync after removals.
        mUploadAdapter.onPhotoNumberCallBack { number ->
            binding.tvPhotoNum.text = getString(R.string.hn_feedback_photo_num, number.toString())
        }
    }

    /**
     * Device and problem type are chosen on separate navigation screens that write into the shared
     * view model.
     */
    private fun handleClick() {
        binding.csiDevices.setSafeOnClickListener {
            findNavController().navigate(FeedbackFragmentDirections.actionFeedbackFragmentToFeedbackSelectDeviceFragment())
        }
        binding.csiTypeOfProblem.setSafeOnClickListener {
            findNavController().navigate(FeedbackFragmentDirections.actionFeedbackFragmentToFeedbackProblemTypeFragment())
        }
        // Rejects a malformed email, and an email that isLengthEmail flags, before any network
        // call.
        binding.btnSubmit.setSafeOnClickListener {
            val email = binding.cetEmail.editText.text.toString().trim()
            if (!FormatUtils.isEmail(email)) {
                ViseLog.i("email = $email")
                binding.tvErrorHint.text = getString(R.string.hn_common_email_format_error)
                return@setSafeOnClickListener
            } else if (FormatUtils.isEmailLength(email)) {
                binding.tvErrorHint.text = getString(R.string.hn_common_email_format_error)
                return@setSafeOnClickListener
            }
            // Only entries with a non-empty name are uploaded. Three named photos plus one
            // nameless entry give uploadFileSize 3.
            val data = mUploadAdapter.allData
            var uploadFileSize = data.size
            data.forEach {
                if (TextUtils.isEmpty(it.name)) {
                    uploadFileSize--
                }
            }
            // Arms the credentials observer and resets the attachment list before the asynchronous
            // chain starts.
            mIsSubmit = true
            mAttachments = ""
            mViewModel.mUploadFileSize = uploadFileSize
            mViewModel.mUploadingPicture = true
            showProgressLoading(false)
            // With photos, the button stays disabled until the upload fails or the activity
            // finishes; without photos, feedback goes out with an empty attachment string.
            if (uploadFileSize > 0) {
                binding.btnSubmit.isEnabled = false
                getFileAuthSts(uploadFileSize)
            } else {
                mViewModel.submitFeedback(
                    AppUtil.getPackageInfo(requireContext())?.versionName,
                    "",
                    binding.etContent.text.toString(),
                    binding.cetEmail.editText.text.toString(),
                    mViewModel.mDeviceId,
                    "${Build.MANUFACTURER} ${Build.MODEL}",
                    mSetDate,
                    Build.VERSION.RELEASE,
                    mViewModel.mProductName,
                    mViewModel.mFeedbackType?.identifier
                )
            }
        }
        // Opens the date-time dialog at the time already shown, parsed back from the field's text.
        binding.csiDate.setSafeOnClickListener {
            var sdfAMPM = DateFormatUtils.YMDFormatStr + " hh:mm a"
            if (DateFormat.is24HourFormat(requireContext())) {
                sdfAMPM = DateFormatUtils.YMDFormatStr + " HH:mm"
            }

            val timeStr = formatTimestampToDateTime(System.currentTimeMillis())
            ViseLog.i("timeStr = $timeStr")
            // A Chinese locale formats AM/PM as these two words; noConvertToAMPM receives this
            // flag so it can turn the displayed text back into parseable form.
            val hasAMPM = (timeStr.contains("上午") || timeStr.contains("下午"))
            val dateFormat = SimpleDateFormat(sdfAMPM, Locale.getDefault())
            val dateFormatDefault = dateFormat.parse(
                DateFormatUtils.noConvertToAMPM(
                    binding.csiDate.getRightText()
                        ?: "", hasAMPM = hasAMPM
                )
            )
            val calendar = Calendar.getInstance()
            val date = dateFormatDefault
            if (date != null) {
                calendar.time = date
            }
            CustomDateSelectDialog(activity as AppCompatActivity).apply {
                // Calendar.MONTH counts from 0, so 1 is added to hand the dialog a 1-based month.
                setInitialDateTime(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
                )
                setTouchOutSide(true)
                // The dialog returns both display text and a timestamp string; the timestamp is
                // what gets submitted.
                setConfirmFilterListener { dateTime, timeStamp ->
                    binding.csiDate.setRightText(dateTime, false)
                    mSetDate = timeStamp
                }
            }.show()
        }
        // Scrolls the form to the bottom 200 ms after touching the email field, giving the
        // keyboard time to open.
        binding.cetEmail.editText.setOnTouchListener { v, motionEvent ->
            HandlerUtil.runOnUiThreadDelay({
                binding.nsvFeedback.scrollTo(0, binding.nsvFeedback.height)
            }, 200)
            // Returning false leaves the touch unconsumed, so the field still gains focus and
            // handles the touch as usual.
            false
        }

    }


    /**
     * A placeholder (empty path or id -1) opens the gallery-or-camera dialog; a real photo reopens
     * the gallery with the current selection preselected.
     */
    override fun onItemClick(viewHolder: ViewHolder?, data: Image?, position: Int) {
        if (TextUtils.isEmpty(data?.path) || data?.id == -1L) {
            showEditBackgroundDialog()
        } else {
            requestType = 2
            imagePickerLauncher.launch(initMediaConfig())
        }
    }
    /**
     * Read by the picker result callback to decide how to merge results; it must be set before
     * each launch.
     */
    var requestType = 1 // 1\相机 2\相册

    /**
     * Builds the multi-select gallery config, at most four images, no camera tile, preselecting
     * the current photos.
     */
    fun initMediaConfig(): ImagePickerConfig {
        ImagePickerComponentsHolder.setInternalComponent(CustomPickerComponents(requireContext(), false))
        // Snapshot used by the result callback when the picker returns an empty list.
        mImageList = getRealListData()
        val isReturnAfterCapture = false
        val isFolderMode = false
        val isIncludeVideo = false
        val isOnlyVideo = false
        return ImagePickerConfig {
            mode = ImagePickerMode.MULTIPLE
            language = AppUtil.getLang(requireContext())
            theme = R.style.CommonToolBar
            returnMode = if (isReturnAfterCapture) ReturnMode.ALL else ReturnMode.NONE
            this.isFolderMode = isFolderMode
            this.isIncludeVideo = isIncludeVideo
            this.isOnlyVideo = isOnlyVideo
            arrowColor = Color.WHITE
            folderTitle = "Folder"
            imageTitle = ""
            doneButtonText = context?.getString(R.string.hn_common_complete)
            isShowDoneButtonAlways = false
            limit = 4
            isShowCamera = false
            savePath = ImagePickerSavePath("Camera")
            savePath = ImagePickerSavePath(Environment.getExternalStorageDirectory().path, false)
            selectedImages = getRealListData()
        }
    }

    /**
     * Created as a property initializer so the result launcher exists when the fragment is
     * created, before it starts.
     */
    private val imagePickerLauncher = registerImagePicker {
        if (requestType == 2) {
            // Gallery results replace the whole selection. An empty result restores the snapshot,
            // so backing out keeps the earlier photos.
            mUploadAdapter.reset()
            if (it.isEmpty()) {
                if (mImageList.isNotEmpty()) {
                    binding.tvPhotoNum.text = getString(R.string.hn_feedback_photo_num, mImageList.size.toString())
                    addImagesToList(mImageList)
                } else {
                    binding.tvPhotoNum.text = getString(R.string.hn_feedback_photo_num, it.size.toString())
                    addImagesToList(it)
                }
            } else {
                binding.tvPhotoNum.text = getString(R.string.hn_feedback_photo_num, it.size.toString())
                addImagesToList(it)
            }
        }
        // Camera results are appended. When the adapter already holds four or more entries, only
        // those with a path are re-added before the captures.
        if (requestType == 1) {

            val data = mUploadAdapter.allData
            val data2 = arrayListOf<Image>()
            if (data.size >= 4) {
                for (d in data) {
                    if (!TextUtils.isEmpty(d.path)) {
                        ViseLog.i("已选择：$d")
                        data2.add(d)
                    }
                }
            }
            data2.addAll(it)
            // The label uses the adapter's list size as read above.
            binding.tvPhotoNum.text = getString(R.string.hn_feedback_photo_num, data.size.toString())
            addImagesToList(data2)
        }
    }

    /**
     * Goes through the adapter's addData, which also drives onPhotoNumberCallBack.
     */
    private fun addImagesToList(it: List<Image>) {
        mUploadAdapter.addData(it)
    }

    /**
     * Starts one S3 transfer per named image; their listeners finish the submission.
     */
    private fun uploadImageOrFile() {
        try {
            val images = mUploadAdapter.allData
            ViseLog.i("即将上传图片：${images.size}")
            images.forEachIndexed { index, image ->
                ViseLog.i("index = $index")
                if (!TextUtils.isEmpty(image.name)) {
                    val file = mViewModel.uriToFile(requireContext(), image.uri)
                    ViseLog.i("加载出的文件File:$file")
                    ViseLog.e("file = ${file?.name}")
                    ViseLog.e("file = ${file?.path}")
                    // objectKeys is indexed by the image's position in the adapter list, so a
                    // position without a key is skipped.
                    mViewModel.mStsTokenInfoModel?.let {
                        it.objectKeys?.get(index)?.let { key ->
                            uploadWithTransferUtility(
                                mViewModel.mStsTokenInfoModel!!, key, file!!
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while starting transfers clears the uploading flag and hides the
            // loader; the submit button is not re-enabled here.
            mViewModel.mUploadingPicture = false
            closeProgressLoading()
            e.printStackTrace()
        }

    }

    /**
     * Replaces any dialog already showing, then offers gallery, camera or cancel; outside taps do
     * not close it.
     */
    private fun showEditBackgroundDialog() {
        if (mEditAvatarDialog?.isShowing == true) {
            mEditAvatarDialog?.dismiss()
        }
        val arrayList = ArrayList<CustomSelectListDialog.SelectItem>()
        arrayList.add(CustomSelectListDialog.SelectItem(getString(R.string.hn_user_info_text_photo), false, false, false, object :
            CustomSelectListDialog.SelectItemListener {
            override fun onClick() {
                mEditAvatarDialog?.dismiss()
                // The gallery opens only once storage permission is granted.
                PermissionUtils.checkStoragePermissions(this@FeedbackFragment, {
                    requestType = 2
                    imagePickerLauncher.launch(initMediaConfig())
                })
            }
        }))
        arrayList.add(CustomSelectListDialog.SelectItem(getString(R.string.hn_common_take_pictures), false, true, false, object :
            CustomSelectListDialog.SelectItemListener {
            override fun onClick() {
                mEditAvatarDialog?.dismiss()
                // The camera opens only with CAMERA permission; denial runs the empty lambda and
                // does nothing.
                PermissionUtils.checkPermissions(this@FeedbackFragment, {
                    requestType = 1
                    imagePickerLauncher.launch(CameraOnlyConfig())
                }, {}, Manifest.permission.CAMERA)
            }

        }))
        arrayList.add(CustomSelectListDialog.SelectItem(getString(R.string.hn_common_cancel), true, false, false,
                object : CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        mEditAvatarDialog?.dismiss()
                    }
                }))
        mEditAvatarDialog = CustomSelectListDialog(requireContext(), arrayList).also {
            it.setTouchOutSide(false)
        }
        mEditAvatarDialog?.show()
    }

    /**
     * Returns the picked photos, dropping entries with an empty path, which onItemClick treats as
     * the add slot.
     */
    private fun getRealListData(): MutableList<Image> {
        val data = mUploadAdapter.allData
        val data2 = arrayListOf<Image>()
        for (d in data) {
            if (!TextUtils.isEmpty(d.path)) {
                ViseLog.i("已选择：$d")
                data2.add(d)
            }
        }
        return data2
    }

    //上传文件
    private fun uploadWithTransferUtility(
        stsTokenInfo: StsTokenInfoModel,
        objectKey: String,
        file: File
    ) {
        // Builds an S3 client from the temporary session credentials and region in the credentials
        // response.
        val credentials = BasicSessionCredentials(
            stsTokenInfo.accessKeyId,
            stsTokenInfo.secretAccessKey,
            stsTokenInfo.sessionToken
        )
        val awsStaticCredentialsProvider = AWSStaticCredentialsProvider(credentials)
        val awsCredentialsProviderChain = AWSCredentialsProviderChain(awsStaticCredentialsProvider)

        val s3 = AmazonS3Client(awsCredentialsProviderChain.credentials,
                Region.getRegion(stsTokenInfo.region)
        )


        // Each call builds its own client and TransferUtility, so transfers for one submit run
        // independently.
        val transferUtility = TransferUtility.builder()
            .context(activity)
            .s3Client(s3)
            .build()
        val uploadObserver =
            transferUtility.upload(stsTokenInfo.bucketName, objectKey, file)


        // Each transfer reports to its own listener. The count in mUploadFileSize decides which
        // completion submits the feedback.
        uploadObserver.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                when (state) {
                    TransferState.PAUSED -> ViseLog.i("PAUSED")
                    TransferState.CANCELED -> {
                        mViewModel.mUploadingPicture = false
                        ViseLog.i("CANCELED")
                    }

                    // Keys are appended in completion order. With keys k1 and k2 finishing in that
                    // order, mAttachments becomes "k1,k2," and the trailing comma is cut.
                    TransferState.COMPLETED -> {
                        ViseLog.i("COMPLETED")
                        mAttachments += "$objectKey,"
                        mViewModel.mUploadFileSize--
                        if (mViewModel.mUploadFileSize == 0) {
                            // Reached only by the last completed transfer, so feedback is sent
                            // once with all keys.
                            mAttachments = mAttachments.substring(0, mAttachments.length - 1)
                            mViewModel.submitFeedback(
                                AppUtil.getPackageInfo(requireContext())?.versionName,
                                mAttachments,
                                binding.etContent.text.toString(),
                                binding.cetEmail.editText.text.toString(),
                                mViewModel.mDeviceId,
                                "${Build.MANUFACTURER} ${Build.MODEL}",
                                mSetDate,
                                Build.VERSION.RELEASE,
                                mViewModel.mProductName,
                                mViewModel.mFeedbackType?.identifier
                            )
                        }
                    }

                    // A failure re-enables submit and hides the loader. Transfers that already
                    // completed stay uploaded, and mUploadFileSize is not reset.
                    TransferState.FAILED -> {
                        mViewModel.mUploadingPicture = false
                        binding.btnSubmit.isEnabled = true
                        closeProgressLoading()
                        ToastUtils.showToast("文件上传失败")
                        ViseLog.i("FAILED")
                    }

                    else -> {}
                }
            }

            // Only the uploading flag changes here; the button and loader are left to the FAILED
            // state.
            override fun onError(id: Int, ex: Exception?) {
                mViewModel.mUploadingPicture = false
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

        })

    }

    /**
     * Draws a full-screen image overlay straight onto the window's decor view, above all fragment
     * content.
     */
    private fun showFullImage(imageUrl: String) {
        val fullscreenView = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.overlay_color))
            orientation = LinearLayout.VERTICAL
            alpha = 0f // 初始设置为透明
        }

        val photoView = PhotoView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.pic_default_feedback_device)
            .into(photoView)

        fullscreenView.addView(photoView)

        // Attaching to the decor view makes the overlay cover the toolbar too.
        val decorView = requireActivity().window.decorView as ViewGroup
        decorView.addView(fullscreenView)

        // Fades in over 300 ms; the null listener drops any listener left on the reused animator.
        fullscreenView.animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(null)

        // Tapping the image fades the overlay out and removes it only after the fade ends.
        photoView.setOnClickListener {
            fullscreenView.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    decorView.removeView(fullscreenView)
                }
        }
    }


}
