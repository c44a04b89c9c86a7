/*
 * Shows a vertical list of selectable bundle buttons, one for each Portfolio.BundleOption in
 * bundleOptions. Assigning bundleOptions rebuilds all children through populateContainer, which
 * picks a plain or campaign button for each option, sets its layout and labels through
 * updateChildView, and attaches a click handler. Changing bundleMargin or isStrikeText reruns
 * updateChildView on the existing children instead of rebuilding them. Selection is shared state:
 * a click clears isSelected on the siblings, records selectedItem and selectedBundle, then
 * notifies onBundleButtonClickedListener. The companion formatters turn sizes into labels and are
 * also used by GenericCampaignBundleButtonView.
 */
package nl.melbelia.mijnsimyo.view.subscription

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.data.model.subscription.CategoryType
import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio
import nl.melbelia.mijnsimyo.utils.localizedString
import nl.melbelia.mijnsimyo.utils.toPx

class BundleListView : LinearLayout {
    /**
     * Option of the last clicked or programmatically selected button, reset to null whenever the
     * list is rebuilt.
     */
    var selectedBundle: Portfolio.BundleOption? = null

    /**
     * The setter marks the new view selected but does not clear the old one, so any code that
     * changes the selection must clear the siblings itself, as the click handler does.
     */
    var selectedItem: View? = null
        set(value) {
            field = value
            value?.isSelected = true
        }

    var categoryId: CategoryType? = null

    var onBundleButtonClickedListener: OnBundleButtonClickListener? = null

    /**
     * Spacing above every child except the first. It is null when no attributes were given, which
     * gives a margin of 0. Assigning it reapplies the layout to existing children.
     */
    private var bundleMargin: Float? = null
        set(value) {
            field = value
            updateChildren()
        }

    /**
     * Elements that are not Portfolio.BundleOption are logged and get no button.
     */
    var bundleOptions: List<Any>? = emptyList()
        set(value) {
            field = value
            populateContainer()
        }

    /**
     * When true, updateChildView shows the doubled size in the main text and the undoubled size as
     * struck text. Assigning it reformats existing children without rebuilding them.
     */
    var isStrikeText = false
        set(value) {
            field = value
            updateChildren()
        }

    constructor(context: Context) : this(
            context,
            null
    )

    constructor(context: Context, attrs: AttributeSet?) : this(
            context,
            attrs,
            0
    )

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        orientation = VERTICAL
        applyAttributes(attrs)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    ) {
        orientation = VERTICAL
        applyAttributes(attrs)
    }

    /**
     * Reads the dimension at index 0 of the BundleListView styleable, defaulting to 0, then
     * recycles the TypedArray as the framework requires.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.BundleListView)
            bundleMargin =
                    typedArray.getDimension(0, 0f)
            typedArray.recycle()
        }
    }

    /**
     * Passes the state to every child and dims the whole list to half opacity when it is disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        for (i in 0 until childCount) {
            val childView = getChildAt(i) as? View
            childView?.isEnabled = enabled
        }
        alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Compares ids against the option at each list index and selects the child at the same index.
     * The selectedItem setter marks it selected, but its siblings are not cleared here.
     */
    fun selectItemByBundle(bundle: Portfolio.BundleOption?) {
        bundleOptions?.forEachIndexed { index, any ->
            val option = any as? Portfolio.BundleOption
            if (bundle?.id == option?.id) {
                selectedItem = getChildAt(index)
                selectedItem?.isSelected = true
                selectedBundle = bundle
            }
        }
    }

    /**
     * Clearing the selection first keeps selectedItem and selectedBundle from pointing at views
     * that are removed just below.
     */
    private fun populateContainer() {
        selectedItem = null
        selectedBundle = null

        removeAllViews()

        // Stays true only if every created button keeps clipChildren on.
        // GenericCampaignBundleButtonView turns it off so its label can overhang.
        var allBundlesUnlimited = true

        bundleOptions?.forEachIndexed { index, obj ->
            if (obj is Portfolio.BundleOption) {
                // Price cut from originalPrice, or 0 when there is none. For example,
                // originalPrice 20 and price 15 give 5, which selects the price-discount campaign
                // button.
                val discountedPrice = (obj.originalPrice?.minus(obj.price))?.toFloat() ?: 0f
                // The extra amount is size minus the original size. With originalSize 5000 and
                // size 10000 the result is 5000, which selects the extra-size button when there is
                // no price cut. Without originalSize the result is 0.
                val originalSize = (obj.originalSize ?: obj.size).toFloat()
                val discount = obj.size - originalSize

                // A campaign button is used only when the option has an offer, and a price cut
                // takes precedence over extra size. Every other case gets a plain
                // BundleButtonView.
                val bundleView: BundleButtonView =
                        if (obj.offer.isNullOrEmpty()) {
                            BundleButtonView(context)
                        } else if (discountedPrice > 0) {
                            GenericCampaignBundleButtonView.instance(
                                    context,
                                    discountedPrice
                            )
                        } else if (discount > 0) {
                            GenericCampaignBundleButtonView.instance(
                                    context,
                                    originalSize,
                                    discount,
                                    obj.unit,
                                    isStrikeText
                            )
                        } else {
                            BundleButtonView(context)
                        }

                if (!bundleView.clipChildren) {
                    allBundlesUnlimited = false
                }

                updateChildView(bundleView, obj, index == 0)

                // Clears isSelected on every other child before the selectedItem setter marks this
                // one, so only the clicked child shows as selected.
                bundleView.setOnClickListener { view ->
                    for (i in 0 until childCount) {
                        if (getChildAt(i) !== view) {
                            val childView = getChildAt(i) as? View
                            childView?.isSelected = false
                        }
                    }
                    selectedItem = bundleView
                    selectedBundle = obj
                    onBundleButtonClickedListener?.onBundleButtonClick(
                            this,
                            bundleView,
                            categoryId,
                            obj
                    )
                }

                // The prefix depends on categoryId, so categoryId has to be set before
                // bundleOptions for the identifier to reflect it.
                bundleView.trackingIdentifier =if (categoryId == CategoryType.INTERNET_CATEGORY_ID)
                    "inet_" + obj.compareKey else "call_" + obj.compareKey
                addView(bundleView)
            } else {
                Log.e(javaClass.simpleName, "unsupported BundleOption list element type")
            }
        }

        // Turns off clipping for the container when any child draws outside its bounds.
        clipChildren = allBundlesUnlimited
        clipToPadding = allBundlesUnlimited
    }

    /**
     * Sets the layout params, labels, price and tag of one button from its option. It is called
     * for new buttons and again when the margin or strike mode changes.
     */
    private fun updateChildView(
            bundleView: BundleButtonView?,
            bundleData: Any?,
            isFirst: Boolean
    ) {
        try {
            // The getter builds a new LayoutParams on each access, so each child gets its own
            // instance and the margin set below does not carry over to other children.
            val w = defaultLayoutParams

            w.topMargin = if (isFirst) {
                0
            } else {
                bundleMargin?.toInt() ?: 0
            }

            bundleView?.layoutParams = w

            if (bundleData is Portfolio.BundleOption && bundleView != null) {
                val originalSize = bundleData.originalSize
                // The struck text shows the original size when it differs from the current size.
                // Otherwise, in strike mode and for sizes between 0 and UNLIMITED_SIZE, it shows
                // the undoubled size while the main text shows the doubled one. In all other cases
                // it is null.
                val formattedOriginalSize =
                        if (originalSize != null && originalSize != bundleData.size) {
                            formatBundleOriginalSize(
                                    originalSize,
                                    bundleData.unit,
                                    isStrikeText
                            )
                        } else if (isStrikeText && bundleData.size > 0 && bundleData.size < UNLIMITED_SIZE) {
                            formatBundleName(
                                    bundleData,
                                    skipUnit = bundleData.unit == "min/sms"
                            )
                        } else {
                            null
                        }
                bundleView.strikedText = formattedOriginalSize
                bundleView.text =
                        formatBundleName(
                                bundleData,
                                isStrikeText
                        )
                bundleView.price = bundleData.price.toFloat()

                // getViewByBundleId searches for this id tag.
                bundleView.tag = bundleData.id

                // The old price is shown only when originalPrice exists and differs from the
                // price. An equal or missing originalPrice gives null.
                bundleView.oldPrice = if (bundleView.price != bundleData.originalPrice?.toFloat()) {
                    bundleData.originalPrice?.toFloat()
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            // Any failure while formatting, such as a missing localized string, is printed and
            // leaves the button partly updated instead of reaching the caller.
            e.printStackTrace()
        }
    }

    /**
     * Reformats the children in place, pairing child i with bundleOptions element i.
     */
    private fun updateChildren() {
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i) as? BundleButtonView

            if (childView != null) {
                updateChildView(
                        childView,
                        bundleOptions?.get(i),
                        i == 0
                )
            }
        }
    }

    /**
     * Returns the first child whose tag equals id, or null when no child matches.
     */
    fun getViewByBundleId(id: String?): View? {
        for (i in 0 until childCount) {
            if (getChildAt(i).tag == id) {
                return getChildAt(i)
            }
        }
        return null
    }

    interface OnBundleButtonClickListener {
        fun onBundleButtonClick(
                container: ViewGroup,
                bundleView: BundleButtonView,
                categoryId: CategoryType?,
                bundleOption: Portfolio.BundleOption
        )
    }

    companion object {
        private const val DEFAULT_BUNDLE_MARGIN = 0
        /**
         * Sizes at or above this value get no struck size in strike mode in updateChildView.
         */
        const val UNLIMITED_SIZE = 50000

        private val defaultLayoutParams: LayoutParams
            get() = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    60.toPx()
            )

        /**
         * Label for an option: a fixed string for the generated empty bundle, the unlimited string
         * when isUnlimited, otherwise the size with its unit. When doubled, the size is multiplied
         * by 2 before integer division converts MB to GB. For example, 5000 MB doubled gives
         * 10000, then 10, shown as "10 GB". With skipUnit only the number is returned.
         */
        fun formatBundleName(bundle: Portfolio.BundleOption, doubled: Boolean = false, skipUnit: Boolean = false): String {
            if (bundle.id == "EMPTY_BUNDLE_GENERATED") {
                return R.string.new_subscription_configurator_empty_bundle.localizedString()!!
            }

            return if (bundle.isUnlimited) {
                R.string.postpaid_bundle_configurator_unlimited_voice.localizedString()!!
            } else {
                var size = bundle.size
                if (doubled) {
                    size *= 2
                }
                // MB sizes are shown in GB
                if (bundle.unit.uppercase() == "MB") {
                    size /= 1000
                }
                if (skipUnit) {
                    size.toString()
                } else {
                    "$size ${if (bundle.unit.uppercase() == "MB") "GB" else bundle.unit}"
                }
            }
        }

        /**
         * Applies the same doubling and MB-to-GB rules as formatBundleName to a raw size. The unit
         * is dropped only when units is exactly "min/sms".
         */
        fun formatBundleOriginalSize(originalSize: Int, units: String, doubled: Boolean): String {
            var originalSize = originalSize
            if (doubled) {
                originalSize *= 2
            }
            // MB sizes are shown in GB
            if (units.uppercase() == "MB") {
                originalSize /= 1000
            }
            return if (units == "min/sms") {
                originalSize.toString()
            } else {
                "$originalSize ${if (units.uppercase() == "MB") "GB" else units}"
            }
        }
    }
}
