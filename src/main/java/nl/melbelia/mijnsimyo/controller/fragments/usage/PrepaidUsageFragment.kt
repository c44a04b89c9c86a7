/*
 * Shows a prepaid account's usage as a pinned-section list, one calendar month per request, under
 * a header holding the current balance. onCreate fetches the balance in a coroutine. Only once
 * that balance is set does populateListWithData build the list, so usage that arrives earlier
 * waits until the balance callback repopulates from the same model. loadData asks AppFacade for
 * the month in currentDate, and onDataLoaded shows it and steps currentDate back a month.
 * pendingRequest keeps one request in flight at a time, and applyFilter resets the range and
 * restarts loading.
 */
package nl.melbelia.mijnsimyo.controller.fragments.usage

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.hb.views.PinnedSectionListView

import java.io.IOException
import java.text.ParseException
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener
import nl.melbelia.mijnsimyo.model.common.usage.UsageDataModel
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.runDelayedOnMain

class PrepaidUsageFragment : BaseFragment(), OnDataLoadedListener, CoroutineScope by MainScope() {

    private var rootView: ViewGroup? = null
    private var mainContainer: LinearLayout? = null
    /**
     * Null means unfiltered mode, where loading starts at the current month and continues on
     * scroll. Non-null bounds the months loaded between its start and end dates.
     */
    private var filter: UsageListFilter? = null
    private var listAdapter: PrepaidUsageListAdapter? = null
    /**
     * Created once by populateListWithData and kept across view recreation, so onCreateView
     * re-parents this same list.
     */
    private var listView: PinnedSectionListView? = null
    /**
     * Month the next request asks for. It moves back one month only after a successful reply, so a
     * failed month is retried rather than skipped.
     */
    private var currentDate: Calendar? = null
    private var fromDate: Calendar? = null
    /**
     * Successful replies since the last init. loadData stops once this exceeds 14, so at most 15
     * months load per range.
     */
    private var recordsCount = 0
    private var pendingRequest = false
    /**
     * Set when the filter changes mid-request, so the stale reply is dropped and the new range is
     * started instead.
     */
    private var discardPendingReply = false
    internal var currentBalance = 0f
    /**
     * Gates populateListWithData, because the header shows currentBalance as it was when the
     * header was built.
     */
    internal var balanceReady = false
    @JvmField internal var activity: Activity? = null

    init {
        // Runs before any filter is set, so both calendars start at now. init later dereferences
        // currentDate on the assumption that this ran.
        init()
    }

    override fun initializeView() {
        // not used here
    }

    override fun checkResponseDate(): Boolean {
        return false // do not check
    }

    override fun showError() {
    }

    /**
     * Takes the month range from the filter, or sets both ends to now. On a parse error, fields
     * keep what was assigned before the throw (fromDate is then now), and the record count is
     * still reset.
     */
    private fun init() {
        try {
            if (filter != null) {
                fromDate = Calendar.getInstance()
                fromDate!!.time = UsageListFilter.getFormatter().parse(filter!!.startDate)
                currentDate!!.time = UsageListFilter.getFormatter().parse(filter!!.endDate)
            } else {
                fromDate = Calendar.getInstance()
                currentDate = Calendar.getInstance()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        recordsCount = 0
    }

    fun applyFilter(filter: UsageListFilter?) {
        this.filter = filter
        // loadData returns early while the old request is pending. This flag makes onDataLoaded
        // ignore that reply and call loadData itself.
        if (pendingRequest) discardPendingReply = true
        init()
        if (isAdded) {
            if (listAdapter != null) {
                listAdapter!!.clear()
            }
            loadData()
        }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // reset filter
        val filter = UsageListFilter(getActivity())
        filter.reset()
        filter.save()

        launch {
            // get current balance first
            val api = ApiClient.instance.overviewApi
            // Plain let, not ?.let, so the block runs even with no body or a network error, and
            // the balance then falls back to 0f.
            (try { api.getOverviewPrepaid().body()?.balance } catch (e: IOException) { null }).let { balance ->
                runDelayedOnMain(0L) {
                    // The list shows whatever month the model already holds, which onDataLoaded
                    // could not display earlier because balanceReady was false.
                    val model = AppFacade.getInstance(activity).usageOfTheDayList
                    currentBalance = balance?.toFloat() ?: 0f
                    balanceReady = true
                    populateListWithData(model.get(-1))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreate(savedInstanceState)

        rootView = FrameLayout(requireContext())
        rootView!!.addView(inflater.inflate(R.layout.usage_main_prepaid, null))

        // set up main container
        mainContainer = rootView!!.findViewById<View>(R.id.main_container) as LinearLayout
        // On view recreation the retained list is still a child of the old container and must be
        // detached before it is added to the new one.
        listView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            mainContainer!!.addView(it, defaultLinLayoutParams)
        }

        // set up filter button
        rootView!!.findViewById<View>(R.id.filter).setOnClickListener {
            val filterFragment = PrepaidUsageFilterFragment()
            val args = Bundle()
            val transaction = ScreenFlowManager.getInstance(activity).prepareTransition(filterFragment, args, "subscription_hub_back_stack", true)
            transaction.commit()
        }

        return rootView
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onDestroy() {
        // Cancels the scope's coroutines, including an unfinished balance request.
        cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun loadData() {
        if (recordsCount > 14) {
            return
        }
        if (pendingRequest) {
            return
        }
        if (filter != null) {
            // Months compare as year*12+month. Month 1 of year Y gives Y*12+1, and month 11 of Y-1
            // gives Y*12-1, so loading continues. It stops only once currentDate falls in an
            // earlier month than fromDate.
            if (currentDate!![Calendar.YEAR] * 12 + currentDate!![Calendar.MONTH] <
                    fromDate!![Calendar.YEAR] * 12 + fromDate!![Calendar.MONTH]) {
                return
            }
        }
        var allData = false
        val year = currentDate!![Calendar.YEAR]
        val month = currentDate!![Calendar.MONTH]
        if (filter == null) {
            allData = true
        }
        AppFacade.getInstance(activity).loadUsageOfTheMonth(this, year, month, allData)
        pendingRequest = true
    }

    override fun onDataLoaded(task: String?, errorType: BaseFragment.ErrorType) {
        if (discardPendingReply) {
            // This reply belongs to the request made before the filter changed.
            discardPendingReply = false
            // Cleared before loadData so the new range's first request gets past the pending
            // check.
            pendingRequest = false
            if (isAdded) {
                loadData()
            }
            return
        }
        if (isAdded && errorType == BaseFragment.ErrorType.NO_ERROR) {
            recordsCount++
            val model = AppFacade.getInstance(activity).usageOfTheDayList
            populateListWithData(model[-1])
            currentDate!!.add(Calendar.MONTH, -1)
            if (filter != null) {
                loadData()
            }
        } else {
            // showError does nothing here, so a failed or detached reply just ends the pending
            // state.
            showError()
        }
        pendingRequest = false
    }

    internal fun populateListWithData(model: UsageDataModel?) {
        // Whichever arrives second, the balance or month data, triggers the first build of the
        // list.
        if (model == null || !balanceReady) return

        var additionOccurred = false
        if (listView == null) {
            listAdapter = PrepaidUsageListAdapter(activity)
            // In unfiltered mode, each scroll event the adapter reports requests the next older
            // month, subject to loadData's guards.
            listAdapter!!.setOnScrollListener {
                if (filter == null) {
                    loadData()
                }
            }
            listView = PinnedSectionListView(getActivity())
            listView!!.setShadowVisible(false)

            // add widget
            val topWidget = createTopWidget()
            // Added as a non-selectable header before the adapter is set.
            listView!!.addHeaderView(topWidget, null, false)
            listView!!.setAdapter(listAdapter)
            listView!!.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                }

                override fun onScroll(view: AbsListView, firstVisibleItem: Int,
                                      visibleItemCount: Int, totalItemCount: Int) {
                }
            })
            // Requires mainContainer from onCreateView.
            mainContainer!!.addView(listView, defaultLinLayoutParams)
            additionOccurred = true // first time
        }
        listAdapter!!.setData(model, filter, additionOccurred)
    }

    /**
     * The balance is written once, when the header is built; later balance values do not update
     * it.
     */
    private fun createTopWidget(): View {
        val inflater = LayoutInflater.from(getActivity())
        // inflate content
        val topWidget = inflater.inflate(R.layout.usage_prepaid_top_widget, null, false)
        // show balance
        Utils.setTextViewText(topWidget, R.id.value, Utils.formatFloat(currentBalance))
        return topWidget
    }

    companion object {
        const val BACK_STACK_ID = "prepaid_usage"

        private const val RECORDS_COUNT_LIMIT = 14
        /**
         * One shared instance (full width, content height, weight 1), used each time the list is
         * added to a container.
         */
        private val defaultLinLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
    }
}
