package com.thoughtbot.expandablerecyclerview.listeners;

/** Stand-in for the expandable RecyclerView library's group row click listener. */
public interface OnGroupClickListener {
    /** Returns true when the group is expanded after the click. */
    boolean onGroupClick(int flatPos);
}
