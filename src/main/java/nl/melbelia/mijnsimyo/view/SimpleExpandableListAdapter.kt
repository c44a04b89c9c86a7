/*
 * Holds a two-level array of DataDescriptor entries for an AnimatedExpandableListView, whose
 * adapter base class takes child counts and child views through getRealChildrenCount and
 * getRealChildView.
 */
package nl.melbelia.mijnsimyo.view

import android.view.View
import android.view.ViewGroup

import nl.melbelia.mijnsimyo.view.common.AnimatedExpandableListView

/**
 * Adapter used for binding data to UI
 */
class SimpleExpandableListAdapter(val data: Array<Array<SimpleExpandableListAdapter.DataDescriptor>>) :
        AnimatedExpandableListView.AnimatedExpandableListAdapter() {

    /**
     * One entry: an integer icon plus a title and text; as a data class it compares and hashes by
     * these three values.
     */
    data class DataDescriptor(val icon: Int, val title: String, val text: String)

    override fun getRealChildrenCount(groupPosition: Int): Int {
        TODO("not implemented")
    }

    override fun getGroup(groupPosition: Int): Any? {
        TODO("not implemented")
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        TODO("not implemented")
    }

    /**
     * Returning true tells the list that each id from getGroupId and getChildId stays tied to the
     * same item when the data changes.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        TODO("not implemented")
    }

    override fun getRealChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        TODO("not implemented")
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        TODO("not implemented")
    }

    override fun getGroupId(groupPosition: Int): Long {
        TODO("not implemented")
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        TODO("not implemented")
    }

    override fun getGroupCount(): Int {
        TODO("not implemented")
    }
}
