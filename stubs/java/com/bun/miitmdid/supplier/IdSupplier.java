// Stand-in for the MSA/MIIT device id SDK (com.bun.miitmdid). Only the members this app calls.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();

    String getUDID();

    void shutDown();
}
