/*
 * Binds the grid of feedback attachments, images or videos, on top of CommonBaseAdapter. While
 * fewer than four attachments are shown, an Image(-1, "", "") with empty name and path is kept
 * last as the "add" cell. addData merges newly picked images, and convert draws each cell. Each
 * cell shows a thumbnail or the add icon, a delete button on real items and a play button on
 * videos. Clicks and deletions are reported through the blocks set by onPhotoClickCallBack and
 * onPhotoNumberCallBack. mDataList is kept alongside the base adapter's own data and updated at
 * the same points.
 */
package com.calnetro.energy.home.feedback

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.esafirm.imagepicker.features.ImagePickerComponentsHolder
import com.esafirm.imagepicker.features.imageloader.ImageLoader
import com.esafirm.imagepicker.features.imageloader.ImageType
import com.esafirm.imagepicker.helper.ImagePickerUtils
import com.esafirm.imagepicker.model.Image
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.adapter.CommonBaseAdapter
import com.calnetro.energy.base.adapter.ViewHolder
import com.calnetro.energy.home.R

/**
 * 反馈中的图片预览/Video预览的adapter
 * @property attachmentList List<Image>
 * @property mDataList MutableList<Image>
 * @property imageLoader ImageLoader
 * @property videoDurationHolder HashMap<Long, String>
 * @property mPhotoNumberBlock Function1<Int, Unit>? 图片变化的时候的回调
 * @property mPhotoClickBlock Function1<Int, Unit>? 图片点击的时候的回调
 */
class FeedbackAdapter(
    val context: Context,
    private val attachmentList: List<Image>,
    isOpenLoadMore: Boolean
) : CommonBaseAdapter<Image>(
    context,
    attachmentList,
    isOpenLoadMore
) {
    private var mPhotoNumberBlock: ((position: Int) -> Unit)? = null
    private var mPhotoClickBlock: ((position: Int) -> Unit)? = null
    private var mDataList: MutableList<Image> = ArrayList()
    private val imageLoader: ImageLoader = ImagePickerComponentsHolder.imageLoader
    /**
     * Caches duration labels by image id so a video's duration is read from MediaStore only once.
     */
    private val videoDurationHolder: java.util.HashMap<Long, String> = HashMap()

    fun addData(images: List<Image>) {
        val emptyEnableImage = getAllData()
        this.mDataList = images.toMutableList()
        // A size of 2 or 3 means one or two attachments plus the add cell. The new images go at
        // the add cell's index, so they land before it. For example, with [A, add], the index
        // passed is 1.
        if (emptyEnableImage.size in 2..3)
        // 用户已经删除现有的不足4张图片，那么需要从最后一个Index插入单张图
            insert(images, emptyEnableImage.size - 1)
        else {
            reset()// 先清空所有的数据
            insert(images)
            // Three images become [x, y, z, add]; four images fill the grid with no add cell.
            if (images.size < 4) {// 如果小于4张，其实需要增加空白的null，这是提供一个新增的
                val model = Image(-1, "", "")
                mDataList.add(model)
                insert(model)
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(
        holder: ViewHolder?,
        image: Image,
        position: Int
    ) {
        val attachDelete = holder?.getView<ImageView>(R.id.ivAttachDelete)
        val ivPlayButton: ImageView? = holder?.getView(R.id.ivPlayButton)
        val attach: ImageView? = holder?.getView(R.id.ivAttach)
        val videoIndicatorView: TextView? = holder?.getView(R.id.ef_item_file_type_indicator)
        // Only the add cell has both name and path empty, so only it hides the delete button.
        if (TextUtils.isEmpty(image.name) && TextUtils.isEmpty(image.path)) {// 默认空值添加图标
            attachDelete?.visibility = View.GONE
        } else
            attachDelete?.visibility = View.VISIBLE
        // 点击事件
        attach?.setOnClickListener {
            mPhotoClickBlock?.invoke(position)
        }
        // 加载要显示的图像
        if (!TextUtils.isEmpty(image.path))
            // The !! holds only when the layout has ivAttach, which every real item reaches here
            // with a path.
            imageLoader.loadImage(
                image,
                attach!!,
                ImageType.GALLERY
            )
        else attach?.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.icon_add_pic,
                null
            )
        )
        // 删除事件
        attachDelete?.setOnClickListener {
            ViseLog.i("点击了第：$position 个")
            remove(position)
            mDataList.remove(image)
            val imageList = getAllData()
            // 删除图片后，转为判断是否最后一张不为空
            if (!TextUtils.isEmpty(imageList.last().path)) {
                val newModel = Image(-1, "", "")
                insert(newModel)
                mDataList.add(newModel)
            }
            // Passes the count without the trailing add cell. For example, [B, add] after deleting
            // A from [A, B, add] reports 1.
            mPhotoNumberBlock?.invoke(getAllData().size - 1)
        }

        val isVideo = ImagePickerUtils.isVideoFormat(image)
        var videoDuration: String? = ""
        if (isVideo) {
            ivPlayButton?.visibility = View.VISIBLE
            if (!videoDurationHolder.containsKey(image.id)) {
                val uri: Uri =
                    Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), "" + image.id)
                val durationLabel: String =
                    ImagePickerUtils.getVideoDurationLabel(context, uri)
                videoDurationHolder[image.id] = durationLabel
            }
            videoDuration = videoDurationHolder[image.id]
        } else ivPlayButton?.visibility = View.GONE
        videoIndicatorView?.text = videoDuration
        // 时长不显示，指示器保持隐藏
        videoIndicatorView?.visibility = View.GONE
    }

    fun onPhotoNumberCallBack(block: (position: Int) -> Unit) {
        this.mPhotoNumberBlock = block
    }

    fun onPhotoClickCallBack(block: (position: Int) -> Unit) {
        this.mPhotoClickBlock = block
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_feedback_attachment
    }
}
