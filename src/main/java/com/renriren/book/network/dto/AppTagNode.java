package com.renriren.book.network.dto;

import java.util.List;

/**
 * A node of the book tag tree (app/tag/tree): a dimension with its tags as children.
 */
public class AppTagNode {
    private Long id;
    private String name;
    private List<AppTagNode> children;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AppTagNode> getChildren() {
        return children;
    }
}
