/*
 * Feeds an ExpandableListView from two collections held by reference: a list of group titles and a
 * map from title to child names. Every lookup goes through the title at a group position, so the
 * map's keys must match the list entries exactly. getChildrenCount turns a missing key into zero
 * children. The two view methods reuse a passed-in row or inflate a stock Android layout, then set
 * its text1 from getGroup or getChild.
 */
package com.jalleria.dualar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Groups are prayer titles; a group's children are the names listed under its title in the map,
 * and a title with no entry has none.
 */
public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<String> listDataGroup;
    private HashMap<String, List<String>> listDataChild;

    public ExpandableListViewAdapter(Context mContext, List<String> listDataGroup, HashMap<String, List<String>> listDataChild) {
        this.mContext = mContext;
        this.listDataGroup = listDataGroup;
        this.listDataChild = listDataChild;
    }

    /**
     * Resolves a group position to its title, then to that title's child list. It gives null when
     * the map has no entry for the title.
     */
    private List<String> getChildren(int groupPosition) {
        return listDataChild.get(listDataGroup.get(groupPosition));
    }

    @Override
    public int getGroupCount() {
        return listDataGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> children = getChildren(groupPosition);
        // A null list counts as zero, so a title absent from the map shows as a group with no
        // children.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildren(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds answers false. The child id repeats
        // across groups: child 0 of every group is 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. Otherwise it inflates with no parent, and the
        // stock layout supplies the text1 view.
        View v = convertView != null ? convertView
                : View.inflate(mContext, android.R.layout.simple_expandable_list_item_1, null);
        ((TextView) v.findViewById(android.R.id.text1)).setText((String) getGroup(groupPosition));
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView
                : View.inflate(mContext, android.R.layout.simple_list_item_1, null);
        ((TextView) v.findViewById(android.R.id.text1)).setText((String) getChild(groupPosition, childPosition));
        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
