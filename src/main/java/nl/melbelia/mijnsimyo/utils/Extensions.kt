/*
 * Gathers extension helpers for ViewModel lookup, RxJava and LiveData subscriptions, view
 * hierarchy walks, visibility toggles, string parsing, unit conversion and resource lookup. The
 * hierarchy helpers work together: View.screenPage walks up the parents with getParentOfType to
 * find the enclosing ScreenPage, and sendTrackingEvent relies on that to pair a trackable view
 * with its page's identifier. The resource helpers read through the application instance and fall
 * back to 0 or an empty string when it is absent. The density conversions use system-wide display
 * metrics instead.
 */
package nl.melbelia.mijnsimyo.utils

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.URLUtil
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.utils.events.Event
import nl.melbelia.mijnsimyo.utils.extensions.FirebaseObservable
import nl.melbelia.mijnsimyo.view.pages.ScreenPage

/**
 * A null factory makes ViewModelProviders use its default factory, and the instance is scoped to
 * this activity.
 */
inline fun <reified VM : ViewModel> FragmentActivity.provideViewModel(factory: ViewModelProvider.Factory? = null): VM =
    ViewModelProviders.of(this, factory).get(
        VM::class.java
    )

inline fun <reified VM : ViewModel> Fragment.provideViewModel(factory: ViewModelProvider.Factory? = null): VM =
    ViewModelProviders.of(this, factory).get(
        VM::class.java
    )

/**
 * Scoped to the host activity, so fragments of one activity share an instance; requireActivity
 * throws when the fragment is detached.
 */
inline fun <reified VM : ViewModel> Fragment.provideActivityViewModel(): VM =
    ViewModelProviders.of(requireActivity()).get(
        VM::class.java
    )

fun <VM : ViewModel> viewModelFactory(f: () -> VM) = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // The requested class is ignored and f's result is cast unchecked, so the factory may only
        // be asked for the type f builds.
        return f() as T
    }
}

/**
 * Work is subscribed on the io scheduler, and both callbacks run on the Android main thread.
 */
fun <T> Observable<T>.observeOnMain(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError)

fun <T> FirebaseObservable<T>.observeOnMain(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError)

fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEventToBeHandledOnce: (T) -> Unit) {
    observe(owner, object : Observer<Event<T>> {
        override fun onChanged(event: Event<T>?) {
            // The handler runs only for a non-null event whose getContentOnce yields a non-null
            // value.
            event?.getContentOnce()?.let { onEventToBeHandledOnce(it) }
        }
    })
}

fun <T> Fragment.observeOnViewCycle(lifeData: LiveData<T>, observer: Observer<in T>) {
    // Bound to the view lifecycle, so the observer is removed when the view is destroyed;
    // viewLifecycleOwner throws if no view exists yet.
    lifeData.observe(this.viewLifecycleOwner, observer)
}

fun <T> Fragment.observeSingleEventOnViewCycle(lifeData: LiveData<Event<T>>, onEventToBeHandledOnce: (T) -> Unit) {
    lifeData.observe(this.viewLifecycleOwner, { event -> event?.getContentOnce()?.let { onEventToBeHandledOnce(it) } })
}

fun Fragment.screenPage(): ScreenPage? = this.view?.findViewById(R.id.screen_page)

fun Fragment.satisfyArguments(): Bundle {
    // When no Bundle is set, a new empty one is stored, so later puts into the returned Bundle
    // reach the fragment's arguments.
    return (this.arguments ?: Bundle()).apply {
        this@satisfyArguments.arguments = this
    }
}

fun View.screenPage(): ScreenPage? {
    // Uses the Class overload, so a subclass of ScreenPage would not match.
    return getParentOfType(ScreenPage::class.java) as? ScreenPage?
}

// Walks up the view hierarchy until a parent of exactly the given class is found

fun View.getParentOfType(clazz: KClass<*>) = this.parent.getParentOfType(clazz)

fun <R> View.getParentOfType(klass: Class<R>) = this.parent.getParentOfType(klass)

fun ViewParent?.getParentOfType(clazz: KClass<*>): ViewParent? {
    return when {
        // The root's null parent ends the walk with null.
        this == null -> null
        this::class == clazz -> this
        else -> this.parent.getParentOfType(clazz)
    }
}

fun <R> ViewParent?.getParentOfType(klass: Class<R>): ViewParent? {
    return when {
        this == null -> null
        this.javaClass == klass -> this
        else -> this.parent.getParentOfType(klass)
    }
}

fun View.sendTrackingEvent(forceObjectType: TrackableObject.Type? = null) {
    // Nothing happens unless the view is a TrackableObject with an identifier inside a ScreenPage;
    // the page's identifier is paired with this view and the optional forced type.
    if (this is TrackableObject && this.trackingIdentifier != null) this.screenPage()?.let {
        FirebaseAnalyticsTracker.TrackableObject(
            it.trackingIdentifier,
            this,
            forceObjectType
        )
    }
}

var View.visible: Boolean
    set(value) {
        // Setting false uses GONE, not INVISIBLE, and an INVISIBLE view reads false both here and
        // for gone.
        visibility = if (value) View.VISIBLE else View.GONE
    }
    get() = visibility == View.VISIBLE

var View.gone: Boolean
    set(value) {
        // Setting false always makes the view VISIBLE, which clears any INVISIBLE state.
        visibility = if (value) View.GONE else View.VISIBLE
    }
    get() = visibility == View.GONE

var View.invisible: Boolean
    set(value) {
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }
    get() = visibility == View.INVISIBLE

/**
 * Reads false when the parent is missing or is not a View, and setting does nothing then.
 */
var View.parentVisible: Boolean
    set(value) {
        (this.parent as? View)?.let { it.visible = value }
    }
    get() = (this.parent as? View)?.visible ?: false

fun View.sibling(index: Int): View? {
    // The index counts the parent's children, this view included; an out-of-range index or a
    // non-ViewGroup parent gives null.
    return try {
        (this.parent as? ViewGroup?)?.get(index)
    } catch (e: Exception) {
        null
    }
}

fun View.parentViewGroup(): ViewGroup? = this.parent as? ViewGroup

// The JVM names differ from those of the visible property's accessors, which they would clash with.
@JvmName("setVisibleExt")
fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("getVisibleExt")
fun View.getVisible(): Boolean = this.visibility == View.VISIBLE

/**
 * Returns null and changes nothing when the parent is not a ViewGroup.
 */
fun View.setParentVisible(visible: Boolean) = this.parentViewGroup()?.setVisible(visible)

/**
 * A null receiver yields null rather than false, while 5.isGreaterThan(3) is true.
 */
fun Int?.isGreaterThan(other: Int): Boolean? = this?.let { it > other }

fun String.toDate(): Date? = Utils.convertStringToDate(this)

/**
 * toAngle is an absolute rotation, so repeating the same angle does not turn the view further.
 */
fun View.rotateAnimated(toAngle: Float, animDuration: Long) = this.animate()?.setDuration(animDuration)?.rotation(toAngle)?.start()

/**
 * Removes every whitespace character, not only those at the ends: "a b c" becomes "abc".
 */
fun String.trimWhiteSpace(): String = this.replace("\\s".toRegex(), "")

fun String.getToUri(): Uri? {
    return try {
        // Strings that URLUtil rejects and parse failures both give null.
        if (URLUtil.isValidUrl(this)) Uri.parse(this) else null
    } catch (e: Exception) {
        null
    }
}

/**
 * The check is case-sensitive: "James" becomes "James'" and "Anna" becomes "Anna's", but "JAMES"
 * becomes "JAMES's".
 */
fun String.possessive(): String = if (this.endsWith("s")) "$this'" else "$this's"

/**
 * Runs in GlobalScope on the main dispatcher, so the block outlives screens unless the returned
 * Job is cancelled.
 */
fun Any.runDelayedOnMain(delayMs: Long, block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(Dispatchers.Main) {
    delay(delayMs)
    block()
}

/**
 * Uses system display metrics and truncates: with density 2.75, 100 px gives 36 dp and 10 dp gives
 * 27 px.
 */
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * scaledDensity includes the user's font scale, so the result grows with larger text settings.
 */
fun Int.spToPx(): Int = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()


fun Int.dimenToPx(): Int = try {
    // The receiver is a dimension resource id; a missing application instance or an unknown id
    // gives 0.
    MelbeliaApplication.instance?.applicationContext?.resources?.getDimensionPixelSize(this) ?: 0
} catch (e: Exception) {
    0
}

/**
 * Returns an empty string when the application instance is absent.
 */
fun Int.localizedString() = MelbeliaApplication.instance?.applicationContext?.getString(this) ?: ""

fun Int.localizedString(vararg formatArgs: Any?) = MelbeliaApplication.instance?.applicationContext?.getString(this, *formatArgs) ?: ""

/**
 * The plural form is chosen by the first format argument when it is a Number, and by the receiver
 * id otherwise; 3 as the first argument picks the form for 3 and formats with it.
 */
fun Int.localizedQuantityString(vararg formatArgs: Any?) =
    MelbeliaApplication.instance?.applicationContext?.resources?.getQuantityString(this, (formatArgs.firstOrNull() as? Number)?.toInt() ?: this, *formatArgs) ?: ""

/**
 * Integer division truncates: 2500 gives 2 and 999 gives 0.
 */
fun Int.fromMBsToGBs() = this / 1000

fun <T>T.getWeak() = WeakReference(this)
