@file:JvmName("PaymentUtils")

package app.payment.util

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.countdown.Countdown
import app.countdown.TickingTimer
import app.main.ApiServer
import app.ui.FontStyle
import app.ui.ItemClickListener
import app.ui.datepicker.listener.ItemSelectionListener
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import app.mpg.InputFocusHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// The payment SDK's own small view, format and coroutine helpers, for its Java and Kotlin classes.

/** "50,000 تومان"; an empty suffix leaves the number alone. */
fun Long.formatPrice(suffix: String = ""): String =
    String.format("%,d", this).let { if (suffix.isEmpty()) it else "$it $suffix" }

/** The pay button's label: action, amount and currency. */
fun Long.formatAmountLabel(currency: String, action: String): CharSequence = "$action ${formatPrice(currency)}"

fun ImageView.loadImage(url: String?, fade: Boolean) {
    val request = Picasso.get().load(ApiServer.rewrite(url))
    // noFade must be set before into(), which starts the load.
    if (!fade) request.noFade()
    request.into(this)
}

fun ImageView.setDrawable(drawable: Drawable, fade: Boolean) {
    setImageDrawable(drawable)
    // A fade runs animateView's defaults: alpha 0 to 1 over 300 ms.
    if (fade) animateView(this)
}

fun getTypeface(style: FontStyle, context: Context): Typeface? = ResourcesCompat.getFont(context, style.resId)

fun TextView.setFontStyle(style: FontStyle) {
    typeface = getTypeface(style, context)
}

/** GONE when hide is true, VISIBLE otherwise. */
fun hide(view: View, hide: Boolean) {
    view.visibility = if (hide) View.GONE else View.VISIBLE
}

/** Fades the view's alpha from one value to the other; reverse plays it backwards. */
@JvmOverloads
fun animateView(
    view: View,
    from: Float = 0f,
    to: Float = 1f,
    duration: Int = 300,
    reverse: Boolean = false,
    onEnd: (() -> Unit)? = null
) {
    // Alpha is set to the start value first, so the fade never starts from an earlier alpha. With
    // reverse and the defaults it runs from 1 to 0.
    view.alpha = if (reverse) to else from
    // ViewPropertyAnimator starts on its own, and onEnd runs only when the animation ends.
    view.animate().alpha(if (reverse) from else to).setDuration(duration.toLong())
        .withEndAction { onEnd?.invoke() }
}

fun LinearLayout.resetPadding() = setPadding(0, 0, 0, 0)

/** The object as JSON under one key of a new Bundle. */
@JvmOverloads
fun Any.toBundleArguments(key: String = "EXTRA_SERIALIZED_OBJECT"): Bundle =
    Bundle().apply { putString(key, Gson().toJson(this@toBundleArguments)) }

/**
 * A null json makes Gson return null, even though T reads as non-null.
 */
fun <T> fromJson(json: String?, type: Class<T>): T = Gson().fromJson(json, type)

/** Replaces the container's fragment; the fragment's simple class name is its tag. */
fun replaceFragment(manager: FragmentManager, containerId: Int, fragment: Fragment, addToBackStack: Boolean) {
    val transaction = manager.beginTransaction()
        .replace(containerId, fragment, fragment.javaClass.simpleName)
    if (addToBackStack) transaction.addToBackStack(null)
    // commit is asynchronous, so the fragment is not in place until the transaction runs.
    transaction.commit()
}

fun ItemClickListener.dispatchClick(view: View?) {
    onItemClick(view, ItemClickListener.DEFAULT_INDEX)
}

/**
 * Behaves exactly like setOnClickListener; no throttling is applied here.
 */
fun View.setOnRateLimitClickListener(listener: View.OnClickListener) = setOnClickListener(listener)

fun removeDashes(text: String): String = text.replace("-", "")

/** 16 digits (dashes aside) passing the Luhn check. */
fun isValidPan(text: String): Boolean {
    val digits = removeDashes(text)
    // Dashes are removed first, so "4111-1111-1111-1111" is checked as 16 digits.
    if (digits.length != 16 || !digits.all { it.isDigit() }) return false
    val sum = digits.reversed().mapIndexed { i, c ->
        val d = c - '0'
        // Every second digit from the right is doubled, minus 9 when over 9. For 4111111111111111
        // the sum is 30, which passes.
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum()
    return sum % 10 == 0
}

/**
 * True for both null and empty text.
 */
fun isEmpty(input: TextView): Boolean = input.text.isNullOrEmpty()

/**
 * The last chunk may be shorter; e.g. "1234567890" with '-' and 4 gives "1234-5678-90".
 */
fun String.separateEvery(separator: Char, every: Int): String = chunked(every).joinToString(separator.toString())

/** Counts down, reporting each second's Tick and the Finished event. */
@JvmOverloads
fun startTimer(millis: Long, interval: Long = 1000L, listener: (Countdown.CountdownEvent) -> Any?): Countdown =
    Countdown().apply { timer = TickingTimer(listener, millis, interval, millis, interval).start() }

fun TextInputEditText.handleFocusListener(listener: ItemSelectionListener) {
    // Keeps the system keyboard closed; the listener takes over focus and clicks.
    showSoftInputOnFocus = false
    onFocusChangeListener = listener
    setOnClickListener(listener)
    customSelectionActionModeCallback = listener
}

fun TextInputEditText.handleFocusListener(handler: InputFocusHandler) {
    showSoftInputOnFocus = false
    // Only gaining focus opens the keypad, and losing focus does nothing here.
    setOnFocusChangeListener { view, hasFocus -> if (hasFocus) handler.focusField(view, true) }
    // A click opens the keypad too, since tapping an already focused field brings no focus change.
    setOnClickListener { handler.focusField(it, true) }
}

/**
 * A plain observe, with no single-event handling.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

// ---- kotlin.Result and coroutines as the Java classes use them ----

/** The value of a boxed kotlin.Result, null when it failed. */
fun resultValue(result: Any?): Any? = (result as Result<*>).getOrNull()

/** The failure of a boxed kotlin.Result, null when it succeeded. */
fun resultError(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()

/**
 * kotlin.Result is boxed as Any so Java code can hold it. Read it back with resultValue or
 * resultError.
 */
fun successResult(value: Any?): Any = Result.success(value)

fun failureResult(error: Throwable): Any = Result.failure<Any?>(error)

/** Runs a suspend function (a Java method reference to it) in a new scope on the given dispatcher. */
fun launchIn(context: CoroutineContext, block: suspend () -> Unit): Job = CoroutineScope(context).launch { block() }
