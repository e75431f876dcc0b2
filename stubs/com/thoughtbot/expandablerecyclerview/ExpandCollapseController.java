package com.thoughtbot.expandablerecyclerview;

import com.thoughtbot.expandablerecyclerview.models.ExpandableList;

import java.util.Arrays;

/** Stand-in for the expandable RecyclerView library's controller that opens and closes groups. */
public class ExpandCollapseController {
    public ExpandableList expandableList;
    private final ExpandableRecyclerViewAdapter<?, ?> adapter;

    public ExpandCollapseController(ExpandableList expandableList, ExpandableRecyclerViewAdapter<?, ?> adapter) {
        this.expandableList = expandableList;
        this.adapter = adapter;
    }

    /** Toggles the group whose row is at flatPos; returns true when it is now expanded. */
    public boolean toggleGroup(int flatPos) {
        return toggleGroupAt(expandableList.getUnflattenedPosition(flatPos)[0]);
    }

    public boolean toggleGroupAt(int groupIndex) {
        ExpandableList list = expandableList;
        if (groupIndex >= list.expandedGroupIndexes.length) {
            list.expandedGroupIndexes = Arrays.copyOf(list.expandedGroupIndexes, list.groups.size());
        }
        boolean expanded = !list.expandedGroupIndexes[groupIndex];
        list.expandedGroupIndexes[groupIndex] = expanded;
        adapter.onGroupToggled(list.groups.get(groupIndex), expanded);
        return expanded;
    }
}
