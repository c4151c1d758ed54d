/*
 * Describes one row of the combined result list: three public constructors fill the fields for a
 * header, a more row or a hit, and getItemType turns the row into the view type AllListAdapter
 * registers its layouts under.
 */
package com.lanrafen.chat.feature.search.curr.all.adapter.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import p.a.y.e.a.s.e.net.SearchResultItem;

/**
 * One row of the combined result list: a section header (its title and chat mode: 1 friends,
 * 2 groups, 3 messages), a section's "more" row (BOTTOM) or a hit.
 */
public class SectionMultipleItem implements MultiItemEntity {
    /**
     * Kept apart from the ItemType ordinals, which run 0 to 6.
     */
    public static final int HEADER = 100;

    public final boolean isHeader;
    public final String header;
    public final int chatMode;
    public final boolean hasMore;
    public final SearchResultItem hit;
    public final ItemType type;

    /**
     * Header rows get no type; getItemType does not read it for them.
     */
    public SectionMultipleItem(String header, int chatMode, boolean hasMore) {
        this(true, header, chatMode, hasMore, null, null);
    }

    public SectionMultipleItem(String header, int chatMode, boolean hasMore, ItemType type) {
        this(false, header, chatMode, hasMore, null, type);
    }

    public SectionMultipleItem(SearchResultItem hit, ItemType type) {
        // A hit carries no title and chat mode 0.
        this(false, null, 0, false, hit, type);
    }

    private SectionMultipleItem(boolean isHeader, String header, int chatMode, boolean hasMore, SearchResultItem hit, ItemType type) {
        this.isHeader = isHeader;
        this.header = header;
        this.chatMode = chatMode;
        this.hasMore = hasMore;
        this.hit = hit;
        this.type = type;
    }

    @Override
    public int getItemType() {
        // E.g. a GROUP hit gives 2 and a header gives 100.
        return isHeader ? HEADER : type.ordinal();
    }
}
