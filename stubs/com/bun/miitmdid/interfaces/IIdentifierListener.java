package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA OAID SDK's result listener (vendor AAR, not served).
 */
public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
