/*
 * Extension functions that load an image into an ImageView through the ImageLoader request
 * builder. Each loading path applies the placeholder, the error drawable and dontAnimate, then
 * runs the caller's block, then calls into. Before loading, they check the path text or skip work
 * for a destroyed lifecycle or Activity. The path and net-image variants validate the string first
 * and then delegate to loadWithLifecycle or loadModel.
 */
package com.misalia.wanxiangapp.util.ext

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.misalia.wanxiangapp.R
import app.glide.ImageLoader
import app.glide.ImageRequestBuilder
import java.io.File

/**
 * Loads any model type T through a request manager that depends on the owner's type; every step
 * after the manager lookup is null-safe, so a failed lookup ends silently.
 */
inline fun <T> ImageView.loadWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    data: T,
    @DrawableRes placeholder: Int = R.drawable.img_load,
    @DrawableRes errorImg: Int = R.drawable.error_img,
    block: (ImageRequestBuilder<Drawable>) -> Unit = {}
) {
    // Once the owner is DESTROYED, no request is built and the view keeps whatever it showed.
    if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
        val manager = try {
            // An AppCompatActivity owner is passed as a FragmentActivity and a Fragment owner is
            // passed as itself; any other owner, including a plain FragmentActivity, falls to the
            // else branch.
            when (lifecycleOwner) {
                is AppCompatActivity -> {
                    ImageLoader.getManager(lifecycleOwner as FragmentActivity)
                }
                is Fragment -> {
                    ImageLoader.getManager(lifecycleOwner)
                }
                else -> {
                    // Here the manager is looked up from the ImageView itself rather than from the
                    // owner.
                    ImageLoader.getManager(this)
                }
            }
        } catch (ex: Exception) {
            // Without a request manager nothing is loaded
            null
        }
        manager
            ?.load(data)
            ?.placeholder(placeholder)
            ?.error(errorImg)
            ?.dontAnimate()
            ?.let { req ->
                block(req)
                // The block has already run on the request, so settings it makes can replace the
                // defaults before into starts the load.
                req
                    .into(this)
            }
    }
}

inline fun <T> ImageView.loadModel(
    data: T,
    @DrawableRes placeholder: Int = R.drawable.img_load,
    @DrawableRes errorImg: Int = R.drawable.error_img,
    block: (ImageRequestBuilder<Drawable>) -> Unit = {}
) {
    // Only an Activity context can be checked this way; any other context goes straight to
    // loading.
    if ((context is Activity && (context as Activity).isDestroyed)) {
        return
    }
    ImageLoader.getManager(this.context)
        .load(data)
        .placeholder(placeholder)
        .error(errorImg)
        .dontAnimate()
        .let { req ->
            block(req)
            // Unlike loadWithLifecycle, this chain is not null-safe, and no exception is caught.
            req
                .into(this)
        }
}

inline fun ImageView.loadPathWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    imgPath: String,
    @DrawableRes placeholder: Int = R.drawable.img_load,
    @DrawableRes errorImg: Int = R.drawable.error_img,
    block: (ImageRequestBuilder<Drawable>) -> Unit = {}
) {
    // An empty path shows the placeholder here, while loadPath shows the error drawable for the
    // same input.
    if (imgPath.isEmpty()) {
        setImageResource(placeholder)
        return
    }
    if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
        val manager = try {
            when (lifecycleOwner) {
                is AppCompatActivity -> {
                    ImageLoader.getManager(lifecycleOwner as FragmentActivity)
                }
                is Fragment -> {
                    ImageLoader.getManager(lifecycleOwner)
                }
                else -> {
                    ImageLoader.getManager(this)
                }
            }
        } catch (ex: Exception) {
            // Without a request manager nothing is loaded
            null
        }
        manager
            ?.load(imgPath)
            ?.placeholder(placeholder)
            ?.error(errorImg)
            ?.dontAnimate()
            ?.let { req ->
                block(req)
                req
                    .into(this)
            }
    }
}

inline fun ImageView.loadPath(
    imgPath: String,
    @DrawableRes placeholder: Int = R.drawable.img_load,
    @DrawableRes errorImg: Int = R.drawable.error_img,
    block: (ImageRequestBuilder<Drawable>) -> Unit = {}
) {
    // An empty path shows errorImg at once, and no request is made.
    if (imgPath.isEmpty()) {
        setImageResource(errorImg)
        return
    }
    if (imgPath.startsWith("http")) {
        loadModel(imgPath, placeholder, errorImg, block)
    } else {
        // Anything that is not a web address is treated as a local file path
        loadModel(File(imgPath), placeholder, errorImg, block)
    }
}

inline fun ImageView.loadNetImageWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    imgPath: String,
    @DrawableRes placeholder: Int = R.drawable.img_load,
    @DrawableRes errorImg: Int = R.drawable.error_img,
    block: (ImageRequestBuilder<Drawable>) -> Unit = {}
) {
    // Any path that does not start with "http" shows the placeholder, and nothing is loaded.
    if (imgPath.isEmpty() || !imgPath.startsWith("http")) {
        setImageResource(placeholder)
        return
    }
    loadWithLifecycle(lifecycleOwner, imgPath, placeholder, errorImg, block)
}

inline fun ImageView.loadNetImage(
    imgPath: String,
    @DrawableRes placeholder: Int = R.drawable.img_load,
    @DrawableRes errorImg: Int = R.drawable.error_img,
    block: (ImageRequestBuilder<Drawable>) -> Unit = {}
) {
    // Same check as the lifecycle variant, but a rejected path shows errorImg instead.
    if (imgPath.isEmpty() || !imgPath.startsWith("http")) {
        setImageResource(errorImg)
        return
    }
    // The path already starts with "http", so loadPath always takes its string branch into
    // loadModel.
    loadPath(imgPath, placeholder, errorImg, block)
}
