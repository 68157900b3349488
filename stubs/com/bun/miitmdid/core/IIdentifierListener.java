// Stand-in for the MIIT OAID SDK (msa_mdid, com.bun.miitmdid), which no public repository serves.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

/** Receives the device identifiers once the SDK has read them. */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
