@file:JvmName("ViewUtils")

package id.lanvadex.muslimvid.util

import android.support.annotation.LayoutRes
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/**
 * Loads the image at url into this view; with fit, it is scaled to the view's size.
 */
fun ImageView.loadImage(url: String?, fit: Boolean = false) {
    val request = Picasso.with(context).load(url)
    if (fit) request.fit().centerCrop()
    request.into(this)
}

/**
 * Runs block in one transaction and commits it, allowing state loss when asked.
 */
fun FragmentManager.transaction(block: FragmentTransaction.() -> Unit, allowStateLoss: Boolean = false) {
    val transaction = beginTransaction()
    transaction.block()
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}
