/*
 * Supplies dance items and a count; the default key is "chicken".
 */
package com.renriren.dance.base;

public interface DanceSource {
    DanceItem getItem();
    int getCount();
    default String getDefaultKey() {
        return "chicken";
    }
}
