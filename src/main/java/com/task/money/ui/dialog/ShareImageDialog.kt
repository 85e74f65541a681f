/*
 * Shows a share image picked from the invite info held in a LiveResult, loading it with Glide into
 * rulesImage. It switches between loading, loaded and error states on the same views.
 * onViewCreated starts the first load: loadShareImage resets the views to a loading state and
 * chooses a URL, loadImage starts the Glide request, and imageLoadListener either fills the image
 * or shows the error views. The refresh button repeats the load only while the network is
 * connected; otherwise it shows a toast.
 */
package com.task.money.ui.dialog

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.moneychalo.chalo.R
import com.task.money.data.bean.InviteInfoBean
import com.task.money.data.bean.getData
import com.task.money.databinding.DialogInviteRulesBinding
import com.task.money.utils.ResourceUtils
import lib.basic.ext.live.LiveResult
import lib.basic.utils.NetworkUtils

class ShareImageDialog(
    private var inviteInfoLiveData: LiveResult<InviteInfoBean>? = null
) : AppCompatDialogFragment() {

    private var binding: DialogInviteRulesBinding? = null

    private fun loadShareImage(shareImage: ImageView) {
        binding?.run {
            // INVISIBLE keeps the image's layout space while the loading icon and text are shown.
            rulesImage.visibility = View.INVISIBLE
            errorRefresh.visibility = View.INVISIBLE
            errorIcon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_loading))
            errorDesc.text = context?.getString(R.string.sr_list_header_hint_loading)
        }

        val shareInfo18 = inviteInfoLiveData?.value?.shareinfo?.shareInfo18
        val shareData = shareInfo18?.getData()
        // If shareInfo18 or its data is missing, no request starts and the loading state stays.
        // Otherwise the URL is the first non-blank of shareInfoShareImagePro and
        // shareInfoShareImage, falling back to shareinfo.shareImage with no blank check.
        if (shareData != null) {
            when {
                !shareData.shareInfoShareImagePro.isNullOrBlank() -> {
                    loadImage(shareData.shareInfoShareImagePro, shareImage)
                }
                !shareData.shareInfoShareImage.isNullOrBlank() -> {
                    loadImage(shareData.shareInfoShareImage, shareImage)
                }
                else -> {
                    loadImage(inviteInfoLiveData?.value?.shareinfo?.shareImage, shareImage)
                }
            }
        }
    }

    private fun loadImage(url: String?, imageView: ImageView) {
        // No request is made once the fragment has no context; asBitmap makes the listener receive
        // a Bitmap.
        context?.let {
            Glide.with(it)
                .asBitmap()
                .dontAnimate()
                .listener(imageLoadListener)
                .load(url)
                .into(imageView)
        }
    }


    /**
     * Both callbacks return true, so Glide leaves the target to the listener. On success the
     * bitmap is drawn by a second Glide call, and on failure Glide sets no error drawable itself.
     */
    val imageLoadListener = object : RequestListener<Bitmap> {

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {

            binding?.run {
                errorDesc.visibility = View.GONE
                errorIcon.visibility = View.GONE
                errorRefresh.visibility = View.GONE
                rulesImage.visibility = View.VISIBLE
                // The second load is posted to the view's queue, so it starts outside the current
                // request callback.
                rulesImage.post {
                    Glide.with(rulesImage).load(resource).into(rulesImage)
                }
            }
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            binding?.run {
                // Here the image is GONE, whereas it is INVISIBLE while loading. The error views
                // become visible, including the refresh button that retries.
                rulesImage.visibility = View.GONE
                errorDesc.visibility = View.VISIBLE
                errorDesc.text = context?.getText(R.string.net_error)
                errorIcon.visibility = View.VISIBLE
                errorIcon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.img_internet))
                errorRefresh.visibility = View.VISIBLE
            }

            return true
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogInviteRulesBinding.inflate(layoutInflater)
        // Lets the layout's data-binding expressions reference this fragment.
        binding?.viewModel = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        view.context,
                        R.color.transparent
                    )
                )
            )
            dialog?.setCancelable(false)

        binding?.run {
            errorRefresh.setOnClickListener {
                // A retry resets to the loading state and runs the same URL selection again.
                if (NetworkUtils.isNetworkConnected()) {
                    binding?.rulesImage?.let { loadShareImage(it) }
                } else {
                    Toast.makeText(context, context?.getText(R.string.net_error), Toast.LENGTH_LONG).show()
                }
            }
            rulesImage.let { loadShareImage(it) }
        }
    }

    companion object

}
