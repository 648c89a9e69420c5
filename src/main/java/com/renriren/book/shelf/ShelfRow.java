/*
 * Holds one shelf row's book slots, where null marks an empty slot, and whether it is the top row.
 */
package com.renriren.book.shelf;

import com.renriren.book.network.dto.AppBookListItem;

import java.util.List;

class ShelfRow {
        final List<AppBookListItem> books;
        final boolean firstRow;

        ShelfRow(List<AppBookListItem> books, boolean firstRow) {
            this.books = books;
            this.firstRow = firstRow;
        }
    }
