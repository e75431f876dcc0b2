package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * Stand-in for the expandable RecyclerView library's ExpandableList: the groups and which of them
 * are expanded, seen as one flat list of group rows each followed by its children when expanded.
 */
public class ExpandableList {
    public List<? extends ExpandableGroup> groups;
    public boolean[] expandedGroupIndexes;

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expandedGroupIndexes = new boolean[groups.size()];
    }

    public boolean isExpanded(int groupIndex) {
        return groupIndex < expandedGroupIndexes.length && expandedGroupIndexes[groupIndex];
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (int g = 0; g < groups.size(); g++) {
            count += 1 + (isExpanded(g) ? groups.get(g).getItemCount() : 0);
        }
        return count;
    }

    /** {group index, child index}; the child index is -1 for the group's own row. */
    public int[] getUnflattenedPosition(int flatPos) {
        // The library returns an ExpandableListPosition object here, not an int array.
        for (int g = 0; g < groups.size(); g++) {
            if (flatPos == 0) {
                return new int[]{g, -1};
            }
            flatPos--;
            int children = isExpanded(g) ? groups.get(g).getItemCount() : 0;
            if (flatPos < children) {
                return new int[]{g, flatPos};
            }
            flatPos -= children;
        }
        throw new IndexOutOfBoundsException("no row at this position");
    }
}
