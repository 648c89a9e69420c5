/*
 * Holds one color card of a book detail (an id, an image URL and a cardIndex) and is kept in
 * AppBookDetailOut.colorCards; it is the only Serializable DTO among these files.
 */
package com.renriren.book.network.dto;

import java.io.Serializable;

public class AppBookColorCardOut implements Serializable {
    private long id;
    private String imageUrl;
    /**
     * cardIndex is stored as given; nothing here sorts cards by it.
     */
    private int cardIndex;

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
    }
}
