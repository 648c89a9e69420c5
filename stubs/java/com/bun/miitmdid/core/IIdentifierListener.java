// Stand-in for the MSA/MIIT device id SDK (com.bun.miitmdid). Only the member this app calls.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
