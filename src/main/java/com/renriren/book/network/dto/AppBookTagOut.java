package com.renriren.book.network.dto;

/**
 * A tag of a book as its detail (app/book/{id}) lists it.
 */
public class AppBookTagOut {
    private long id;
    private String name;
}
