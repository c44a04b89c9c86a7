/*
 * Shows one day's usage in a bottom sheet: mobile data cards for the Internet category, and call
 * plus text message cards for any other category. onCreate reads the category and a year, month
 * and day from the arguments. onViewCreated looks that day up in the shared usage data model and
 * totals its details per usage type, split by isInside. It then fills each card's price, volume
 * and accessibility description. The binding exists only from onCreateView to onDestroyView, so
 * view work must stay inside that window.
 */
package nl.melbelia.mijnsimyo.feature.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Date
import kotlin.collections.getOrNull
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.data.model.usage.Category
import nl.melbelia.mijnsimyo.data.model.usage.Day
import nl.melbelia.mijnsimyo.data.model.usage.UsageDataModel
import nl.melbelia.mijnsimyo.databinding.PostpaidUsageDetailSheetBinding
import nl.melbelia.mijnsimyo.utils.Duration
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.service.UsageService.UsageDetailType
import nl.melbelia.mijnsimyo.utils.extensions.DateFormatting
import nl.melbelia.mijnsimyo.utils.extensions.formattedString
import nl.melbelia.mijnsimyo.utils.formattedPrice
import nl.melbelia.mijnsimyo.utils.localizedString
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.cards.SimpleUsageDetailsCardItemView
import nl.melbelia.mijnsimyo.view.core.BottomSheet

@Deprecated("Not being used anymore")
class UsageDetailSheet : BottomSheet() {

    private var _binding: PostpaidUsageDetailSheetBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Resolved once, on first access in onViewCreated, and kept for the sheet's lifetime. If it is
     * null, no card is filled and only the title is set.
     */
    private val dataModel: UsageDataModel? by lazy { Account.dataModels.usageDataModel }

    /**
     * Default used when there are no arguments or the stored ordinal does not match any Category.
     */
    private var category: Category = Category.Internet
    /**
     * These stay 0 when the sheet has no arguments bundle. onViewCreated still builds its lookup
     * Day from them.
     */
    private var argYear = 0
    private var argMonth = 0
    private var argDay = 0

    companion object {
        const val ARGS_CATEGORY = "ARGS_CATEGORY"
        const val ARGS_ITEM_YEAR = "ARGS_ITEM_YEAR"
        const val ARGS_ITEM_MONTH = "ARGS_ITEM_MONTH"
        const val ARGS_ITEM_DAY = "ARGS_ITEM_DAY"
        const val BACK_STACK_ID = "usage_detail_sheet"
    }

    /**
     * Stays null without arguments, and the title text is then set to null.
     */
    private var date: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so a missing category selects the first enum entry.
        // An ordinal past the end, such as 7 with fewer values, falls back to Internet through
        // getOrNull.
        arguments?.let { args ->
            category = (Category.values().getOrNull(args.getInt(ARGS_CATEGORY)) ?: Category.Internet)
            argYear = args.getInt(ARGS_ITEM_YEAR)
            argMonth = args.getInt(ARGS_ITEM_MONTH)
            argDay = args.getInt(ARGS_ITEM_DAY)
            date = Day(argYear, argMonth, argDay).toDate()
        }
        // Identifier that the BottomSheet base class uses for tracking this screen.
        trackingIdentifier = "day_details"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false so the view is not attached to container here; the fragment system adds the
        // returned root itself.
        _binding = PostpaidUsageDetailSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = date?.formattedString(DateFormatting.DayMonth)

        // Built from the same fields as in onCreate, because usageDetails is keyed by Day. The
        // lookup depends on Day equality.
        val day = Day(argYear, argMonth, argDay)

        // No entry for the day leaves every card in its layout state. The else branch handles
        // every category other than Internet.
        dataModel?.usageDetails?.get(day)?.let { dayDetails ->
            when (category) {
                Category.Internet -> {

                    // The same type is totalled twice, once with isInside true and once with
                    // false, to fill the two separate cards.
                    val insideDetails = dayDetails.getTotalUsageDetails(
                        types = arrayOf(UsageDetailType.Internet),
                        isInside = true
                    )
                    val outsideDetails = dayDetails.getTotalUsageDetails(
                        types = arrayOf(UsageDetailType.Internet),
                        isInside = false
                    )

                    binding.internetInside.run {
                        visible = true
                        costValue = insideDetails.price.formattedPrice(true)
                        // The units are treated as bytes and converted with convertBytesToMBsCeil
                        // before being put into the data format string.
                        volumeValue = getString(R.string.usage_simple_details_format_data, Utils.convertBytesToMBsCeil(insideDetails.units).toString())
                        // The spoken price is costValue only when the price is above 0.0.
                        // Otherwise it is 0.0 formatted without the true flag, so a 0.0 price
                        // reads as that plain zero.
                        accessibilityDescription = getString(R.string.usage_simple_details_format_accessible_data, label, if (insideDetails.price > 0.0) costValue else 0.0.formattedPrice(), volumeValue)
                    }

                    // The outside card is filled and made visible only when there is a charge.
                    // Units with a 0.0 price leave the card as the layout defines it.
                    if (outsideDetails.price > 0.0) {
                        binding.internetOutside.run {
                            visible = true
                            costValue = outsideDetails.price.formattedPrice(true)
                            // Always true here because of the enclosing price check.
                            highlightCost = outsideDetails.price > 0.0
                            volumeValue = getString(R.string.usage_simple_details_format_data, Utils.convertBytesToMBsCeil(outsideDetails.units).toString())
                            accessibilityDescription = getString(R.string.usage_simple_details_format_accessible_data, label, if (outsideDetails.price > 0.0) costValue else 0.0.formattedPrice(), volumeValue)
                        }
                    }

                    // The data explanation text replaces whatever infoText held before.
                    binding.infoText.text = R.string.usage_simple_details_info_data_android.localizedString()
                }
                else -> {

                    // Incoming and outgoing voice are summed into one total, so each card shows
                    // combined call time and cost.
                    val callInsideDetails = dayDetails.getTotalUsageDetails(
                        types = arrayOf(
                            UsageDetailType.VoiceIncoming,
                            UsageDetailType.VoiceOutgoing
                        ),
                        isInside = true
                    )
                    val callOutsideDetails = dayDetails.getTotalUsageDetails(
                        types = arrayOf(
                            UsageDetailType.VoiceIncoming,
                            UsageDetailType.VoiceOutgoing
                        ),
                        isInside = false
                    )
                    binding.callInside.run {
                        visible = true
                        costValue = callInsideDetails.price.formattedPrice(true)
                        // The call units are wrapped in Duration and shown as digits. The
                        // accessible text uses accessibleFormat on the same value.
                        volumeValue = Duration(callInsideDetails.units).formattedString(
                            Duration.Formatting.Digits
                        )
                        accessibilityDescription = getString(R.string.usage_simple_details_format_accessible_call, label, if (callInsideDetails.price > 0.0) costValue else 0.0.formattedPrice(), Duration(callInsideDetails.units).accessibleFormat(
                            Duration.Formatting.Digits
                        ))

                    }
                    // The same rule as for data: the outside call card appears only when its price
                    // is above 0.0.
                    if (callOutsideDetails.price > 0.0) {
                        binding.callOutside.run {
                            visible = true
                            costValue = callOutsideDetails.price.formattedPrice(true)
                            highlightCost = callOutsideDetails.price > 0.0
                            volumeValue = Duration(callOutsideDetails.units).formattedString(
                                Duration.Formatting.Digits
                            )
                            accessibilityDescription = getString(R.string.usage_simple_details_format_accessible_call, label, if (callOutsideDetails.price > 0.0) costValue else 0.0.formattedPrice(), Duration(callOutsideDetails.units).accessibleFormat(
                                Duration.Formatting.Digits
                            ))
                        }
                    }

                    // Text messages are totalled separately, and their units are shown as a raw
                    // count rather than converted.
                    val smsInsideDetails = dayDetails.getTotalUsageDetails(
                        types = arrayOf(UsageDetailType.Sms),
                        isInside = true
                    )
                    val smsOutsideDetails = dayDetails.getTotalUsageDetails(
                        types = arrayOf(UsageDetailType.Sms),
                        isInside = false
                    )
                    binding.smsInside.run {
                        visible = true
                        costValue = smsInsideDetails.price.formattedPrice(true)
                        volumeValue = smsInsideDetails.units.toString()
                        accessibilityDescription = getString(R.string.usage_simple_details_format_accessible_sms, label, if (smsInsideDetails.price > 0.0) costValue else 0.0.formattedPrice(), volumeValue)
                    }
                    if (smsOutsideDetails.price > 0.0) {
                        binding.smsOutside.run {
                            visible = true
                            costValue = smsOutsideDetails.price.formattedPrice(true)
                            highlightCost = smsOutsideDetails.price > 0.0
                            volumeValue = smsOutsideDetails.units.toString()
                            accessibilityDescription = getString(R.string.usage_simple_details_format_accessible_sms, label, if (smsOutsideDetails.price > 0.0) costValue else 0.0.formattedPrice(), volumeValue)
                        }
                    }

                    // Both the call and the text message cards share this single voice info text.
                    binding.infoText.text = R.string.usage_simple_details_info_voice.localizedString()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view. The binding getter fails after this
        // point.
        _binding = null
    }
}
