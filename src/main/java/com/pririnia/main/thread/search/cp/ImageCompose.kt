/*
 * Loads remote images into Compose with Coil and attaches the same three headers to each request:
 * authkey, plus userid and sessuserid, which both carry Constants.USER_ID. Each request enables
 * both memory and disk caching and crossfades in. Profile images and header-attached attachment
 * images are clipped to circles. File attachments get a 5% rounded rectangle, a GIF-capable loader
 * chosen from the URL, and an error icon picked from the attachment type.
 */
package com.pririnia.main.thread.search.cp

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants

/**
 * Computed from USER_ID on every read, so it follows USER_ID changes, as the userid headers below
 * read USER_ID on every request.
 */
val authkey get() = AppMethods.createAuthKey(Constants.USER_ID)


/**
 * Circular profile picture. The placeholder is always the default user picture, while errorRes
 * only changes what shows after a failed load.
 */
@Composable
fun ProfileImageWithHeader(
    url: String, modifier: Modifier = Modifier, @DrawableRes errorRes: Int = R.drawable.icon_default_userpic,
    scale: ContentScale = ContentScale.Crop,
) {
    AsyncImage(
        ImageRequest.Builder(LocalContext.current)
            .data(url)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .addHeader("authkey", authkey)
            .addHeader("userid", "" + Constants.USER_ID)
            .addHeader("sessuserid", "" + Constants.USER_ID)
            .placeholder(R.drawable.icon_default_userpic)
            .error(errorRes)
            .crossfade(true).build(), "User Profile",
        modifier.clip(CircleShape),
        contentScale = scale
    )
}

/**
 * Same request as ProfileImageWithHeader but with a gray placeholder, no error drawable, and crop
 * scaling that callers cannot change.
 */
@Composable
fun AttachmentImageWithHeader(
    url: String, modifier: Modifier = Modifier
) {
    AsyncImage(
        ImageRequest.Builder(LocalContext.current)
            .data(url)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .addHeader("authkey", authkey)
            .addHeader("userid", "" + Constants.USER_ID)
            .addHeader("sessuserid", "" + Constants.USER_ID)
            .placeholder(R.drawable.ic_baseline_placeholder_gray)
            .crossfade(true).build(), "User Profile",
        modifier.clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}

/**
 * fileUrl is passed unchanged to Coil's data, so it need not be a String. The model is read only
 * to choose the error icon.
 */
@Composable
fun AttachmentImageFileUrl(
    fileUrl: Any?,
    model: AttachmentModel? = null,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    // GIF urls need a loader with an animated decoder
    val imageLoader = remember(fileUrl) {
        // The match ignores case and can fall anywhere in the text, so "a/B.GIF?x=1" selects the
        // GIF loader. A null fileUrl becomes "null" and gets the default loader.
        if (fileUrl.toString().contains(".gif", ignoreCase = true))
            ImageLoader.Builder(context).components {
                // ImageDecoderDecoder relies on android.graphics.ImageDecoder, which exists only
                // from API 28. Older devices use GifDecoder.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()
        else ImageLoader(context)
    }
    // With no model, or a model without a type, the error drawable falls back to the generic file
    // icon.
    val attachmentType: ThreadUtility.ATTACHMENT_TYPE? = model?.attachmentType
    AsyncImage(
        ImageRequest.Builder(context)
            .data(fileUrl)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .addHeader("authkey", authkey)
            .addHeader("userid", Constants.USER_ID.toString())
            .addHeader("sessuserid", Constants.USER_ID.toString())
            .placeholder(R.drawable.ic_baseline_placeholder_gray)
            .error(
                if (attachmentType != null) {
                    attachmentType.getDownloadCompleteImageId(ApplicationClass.self)
                } else R.drawable.ic_round_file_copy_24
            )
            .crossfade(true).build(),
        "Attachment Milli -" + System.currentTimeMillis(),
        imageLoader = imageLoader,
        modifier.clip(RoundedCornerShape(5)),
        contentScale = scale
    )
}
