// Stand-in for the MIIT OAID SDK (msa_mdid, com.bun.miitmdid), which no public repository serves.
package com.bun.miitmdid.supplier;

/** The identifiers a device's OAID provider hands out. */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
