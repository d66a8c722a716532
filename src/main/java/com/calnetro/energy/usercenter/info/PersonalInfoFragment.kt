/*
 * Shows the signed-in member's nickname, email and avatar, and lets the user replace the avatar by
 * picking or shooting a photo. Replacing it runs as a chain. The photo is cropped, compressed and
 * scaled into the view model. A file auth is requested and the JPEG is written to the cache and
 * uploaded to the returned presigned URL. The object key is then submitted, and member info is
 * reloaded, which redraws the avatar. State crosses these steps through the activity-scoped view
 * model (mBitmap, mNickName, isLoadUserInfo) and the fields mFileName, isChangeImage and
 * mImageUrl. Avatar URLs are kept in a map saved through MKDataUtil.
 */
package com.calnetro.energy.usercenter.info

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.PermissionUtils
import com.calnetro.energy.base.wiget.takephoto.compress.CompressConfig
import com.calnetro.energy.base.wiget.takephoto.crop.CropOptions
import com.calnetro.energy.base.wiget.takephoto.exception.TakeException
import com.calnetro.energy.base.wiget.takephoto.manager.ITakePhotoResult
import com.calnetro.energy.base.wiget.takephoto.manager.TakePhotoManager
import com.calnetro.energy.base.wiget.takephoto.manager.UTakePhoto
import com.calnetro.energy.customview.dialog.CustomSelectListDialog
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentPersonalInfoBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.utils.DateUtils
import com.calnetro.energy.utils.GalleryStorageManager
import com.calnetro.energy.utils.NormalUtil
import com.calnetro.net.data.success
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

class PersonalInfoFragment : BaseBindingFragment<FragmentPersonalInfoBinding>() {
    /**
     * Scoped to the activity, so other fragments of the same activity get this instance and its
     * fields, such as mNickName and isLoadUserInfo.
     */
    private val mViewModel: PersonalInfoViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getPersonalInfoFactory()
        ).get(PersonalInfoViewModel::class.java)
    }
    /**
     * Object key from the file auth response. It is set just before the upload starts and read
     * when the upload result arrives, to name the submitted avatar.
     */
    private var mFileName: String? = null
    private var mEditAvatarDialog: CustomSelectListDialog? = null
    /**
     * Set only after the avatar submit succeeds, so the next member info result shows the old
     * avatar as a thumbnail instead of the default placeholder. It is cleared on that use.
     */
    private var isChangeImage = false
    /**
     * URL of the avatar last drawn, used as that thumbnail.
     */
    private var mImageUrl: String? = null


    override fun layoutId(): Int = R.layout.fragment_personal_info

    override fun isReuseView(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a nickname left in the shared view model while another screen
        // was open is shown on return.
        initView()
    }

    override fun initData() {
        mBaseViewModel = mViewModel

        handleClick()

        // Fetch only while the flag is set. The first successful result clears it, so a reused
        // view does not fetch again.
        if (mViewModel.isLoadUserInfo) {
            mViewModel.getMemberInfo()
        }

        observe()
    }

    private fun initView() {
        mViewModel.mNickName?.let {
            binding.csiNickName.setRightText(it)
            // Consumed once: clearing it stops later resumes from writing the same value again.
            mViewModel.mNickName = null
        }
    }

    private fun observe() {
        mViewModel.isNetworkError.observe(viewLifecycleOwner) {
            if (it) {
                closeProgressLoading()
            }
        }
        mViewModel.mMemberInfoMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if (it.success) {
                mViewModel.isLoadUserInfo = false
                MKDataUtil.putUserInfo(it.data)
                // Without a nickname, the part of the username before '@' is shown, e.g. "ab@cd"
                // gives "ab".
                binding.csiNickName.setRightText(
                    it.data?.nickName ?: it.data?.username?.substring(
                        0,
                        it.data?.username!!.indexOf('@')
                    )
                )
                binding.csiEmail.setRightText(it.data?.username, true)

                // Cache is keyed by the avatar URL without its query string
                val key = it.data?.avatarUrl?.substringBefore('?')
                val type = ImageCacheTypeToken().type
                val imageCache: HashMap<String, String>? = MKDataUtil.getImageCache(type)

                // On a hit, the full URL stored when the key was first seen is loaded, not the one
                // in this response.
                if (imageCache != null && imageCache.containsKey(key)) {
                    val url = imageCache[key]
                    Glide.with(this)
                        .load(url)
                        .circleCrop()
                        .placeholder(R.mipmap.icon_user_profile_default)
                        .into(binding.ivHead)
                    mImageUrl = url
                } else {
                    // The stored map is copied and extended, then written back whole, so earlier
                    // entries survive.
                    val newCache = HashMap<String, String>()
                    imageCache?.let { cache ->
                        newCache.putAll(cache)
                    }
                    if (it.data?.avatarUrl != null) {
                        newCache[key!!] = it.data?.avatarUrl!!
                        val url = if (isChangeImage) it.data?.avatarUrl else it.data?.avatarUrl ?: ""
                        if (isChangeImage) {
                            isChangeImage = false
                            // The previous avatar stays visible as a thumbnail until the new image
                            // arrives.
                            Glide.with(this)
                                .load(url)
                                .circleCrop()
                                .thumbnail(Glide.with(this).load(mImageUrl).circleCrop())
                                .into(binding.ivHead)
                        } else {
                            Glide.with(this)
                                .load(url)
                                .circleCrop()
                                .placeholder(R.mipmap.icon_user_profile_default)
                                .into(binding.ivHead)
                        }
                        mImageUrl = it.data?.avatarUrl
                    }
                    MKDataUtil.putImageCache(newCache)
                }
            } else {
                ViseLog.e(it.msg)
            }
        }

        // Step one: the auth result supplies the presigned URL and object key. A failure ends the
        // chain here and closes the loading shown when the photo was taken.
        mViewModel.mFileAuthMD.observe(viewLifecycleOwner) {
            if (it.success) {
                MKDataUtil.putS3FileAuthModel(it.data)
                val preSignedUrl = it.data?.presignedUrl ?: ""
                val objectKey = it.data?.objectKey ?: ""
                uploadFileToS3(preSignedUrl, objectKey)
            } else {
                closeProgressLoading()
                ViseLog.e(it.msg)
            }
        }
        // Step four: after the submit, member info is fetched again with isChangeImage set, and
        // that result closes the loading.
        mViewModel.mSubmitMemberAvatarMD.observe(viewLifecycleOwner) {
            if (it.success) {
                isChangeImage = true
                mViewModel.getMemberInfo()
            } else {
                ViseLog.e(it.msg)
            }
        }

        // Step three: the upload result is emitted only once the file host took the file, so the
        // submit names an object that holds it.
        mViewModel.mUpLoadFileMD.observe(
            viewLifecycleOwner
        ) {
            // A missing object key is submitted as an empty string.
            mViewModel.submitMemberAvatar(mFileName ?: "")
        }
    }

    private fun handleClick() {
        binding.csiNickName.setSafeOnClickListener {
            mViewModel.mNickName = binding.csiNickName.getRightText()
            findNavController().navigate(
                PersonalInfoFragmentDirections.actionPersonalInfoFragmentToNickNameFragment()
            )
        }

        binding.csiChangePwd.setSafeOnClickListener {
            findNavController().navigate(
                PersonalInfoFragmentDirections.actionPersonalInfoFragmentToChangePwdFragment()
            )
        }

        binding.ivArrow.setSafeOnClickListener {
            showEditAvatarDialog()
        }

        binding.ivHead.setSafeOnClickListener {
            showEditAvatarDialog()
        }
    }

    private fun showEditAvatarDialog() {
        // A dialog still showing is dismissed before a new one replaces the reference.
        if (mEditAvatarDialog != null && mEditAvatarDialog!!.isShowing) {
            mEditAvatarDialog!!.dismiss()
        }
        val items = ArrayList<CustomSelectListDialog.SelectItem>()

        items.add(
            CustomSelectListDialog.SelectItem(
                getString(R.string.hn_user_info_text_photo),
                isHighLight = false,
                isShowDivider = false,
                isShowDividerLine = false,
                selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {

                        mEditAvatarDialog?.dismiss()
                        // The gallery opens only from the granted callback.
                        PermissionUtils.checkStoragePermissions(this@PersonalInfoFragment, grantedBlock = {
                            goToSystemGallery()
                        })
                    }
                }
            )
        )
        items.add(
            CustomSelectListDialog.SelectItem(
                getString(R.string.hn_common_take_pictures),
                isHighLight = false,
                isShowDivider = true,
                isShowDividerLine = false,
                selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        mEditAvatarDialog?.dismiss()

                        // The camera opens only once camera permission is granted.
                        PermissionUtils.checkCameraPermissions(this@PersonalInfoFragment, grantedBlock = {
                            goToTakePhoto()
                        })
                    }
                }
            )
        )
        items.add(
            CustomSelectListDialog.SelectItem(
                getString(R.string.hn_common_cancel),
                isHighLight = true,
                isShowDivider = false,
                isShowDividerLine = false,
                selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        mEditAvatarDialog?.dismiss()
                    }
                }
            )
        )

        mEditAvatarDialog = CustomSelectListDialog(
            requireContext(),
            items
        ).apply {
            setTouchOutSide(false)
        }
        mEditAvatarDialog?.show()
    }


    private fun goToTakePhoto() {
        Log.e("devlog", "获取拍照")
        val takePhotoManager = UTakePhoto.with(this)

        takePhotoManager.openCamera("Pictures/CropPicture")
        goToPicture(takePhotoManager)
    }

    private fun goToSystemGallery() {
        val takePhotoManager = UTakePhoto.with(this)
        takePhotoManager.openAlbum()
        goToPicture(takePhotoManager)
    }

    /**
     * Camera and album share this setup: a 200:200 (square) crop with the bundled crop tool, a
     * compress config, and one result callback that starts the upload chain.
     */
    private fun goToPicture(takePhotoManager: TakePhotoManager) {
        val mCropOptions = CropOptions.Builder().apply {
            setAspectX(200)            //裁剪宽【必填】
                .setAspectY(200)            //裁剪高【必填】
            setWithOwnCrop(true)        //设置是否使用我们自带的裁剪工具【必填】
        }.create()


        takePhotoManager.setCrop(mCropOptions)
        val compressConfig: CompressConfig =
            CompressConfig.Builder()
                .setLeastCompressSize(50) //最小压缩大小单位KB
                .create()

        takePhotoManager.setCompressConfig(compressConfig)

        takePhotoManager.build(object : ITakePhotoResult {
            override fun takeSuccess(uriList: MutableList<out Uri>?) {
                uriList?.let {
                    // Only the first returned URI is used.
                    val uri: Uri? = uriList[0]
                    uri?.let {
                        // The result is read through the content resolver in read mode and decoded
                        // from its descriptor, not from a file path.
                        val fileDescriptor =
                            requireActivity().contentResolver.openFileDescriptor(
                                uri,
                                "r"
                            )
                        fileDescriptor?.let {
                            val decodeFileDescriptor =
                                BitmapFactory.decodeFileDescriptor(fileDescriptor.fileDescriptor)
                            // Scaled to 0.4 of each side before storing, e.g. a 1000x1000 crop
                            // becomes 400x400.
                            mViewModel.mBitmap = matrixBitmap(decodeFileDescriptor, 0.4F)
                            // Loading stays open across the auth, upload and submit steps, until a
                            // failure or the member info result closes it.
                            showProgressLoading()
                            mViewModel.getFileAuth()
                        }
                    }
                }
            }

            override fun takeFailure(ex: TakeException?) {
                ex?.printStackTrace()
            }

            override fun takeCancel() {
                ViseLog.e("upload picture cancel")
            }

        })

    }

    /**
     * Draws the whole bitmap through a scale matrix, with filtering on. Each side comes out about
     * scale times the source side, e.g. 500x300 at 0.5 gives 250x150.
     */
    fun matrixBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        val matrix = Matrix().apply {
            this.setScale(scale, scale)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun uploadFileToS3(preSignedUrl: String, objectKey: String) {
        // The name comes from the current time, so each upload writes a new file in the cache
        // path.
        val fileName = GalleryStorageManager.getCachePath() +
                NormalUtil.parseFileTimeName(DateUtils.getYmdhms(System.currentTimeMillis()) + ".jpg")
        val file = File(fileName)
        try {
            val bos = BufferedOutputStream(FileOutputStream(file))
            val bitmap = mViewModel.mBitmap
            // JPEG at quality 60. Flush and close must finish before the file is handed to the
            // upload.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 60, bos)
            bos.flush()
            bos.close()
        } catch (e: Exception) {
            e.printStackTrace()
            ViseLog.e(e.message)
            // A write failure closes the loading and returns, so nothing is uploaded or submitted.
            closeProgressLoading()
            return
        }
        // Stored before the upload starts, so the upload observer submits this key.
        mFileName = objectKey
        // The query string carries the upload signature, so it is left out of the log
        ViseLog.d("上传的url = ${preSignedUrl.substringBefore('?')}")
        // Step two: the file goes to the presigned URL, and its result triggers step three in
        // observe.
        mViewModel.upLoadFile(preSignedUrl, file)
    }

}
