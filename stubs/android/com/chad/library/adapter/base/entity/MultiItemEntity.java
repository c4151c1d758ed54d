// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): a row whose view
// type BaseMultiItemQuickAdapter reads.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
