package com.renriren.book.network.dto;

import java.util.List;

/**
 * One page of the picture-book list (app/book/list): its books and the total the list holds.
 */
public class AppBookListResp {
    private List<AppBookListItem> items;
    private long total;

    public List<AppBookListItem> getItems() {
        return items;
    }

    public long getTotal() {
        return total;
    }
}
