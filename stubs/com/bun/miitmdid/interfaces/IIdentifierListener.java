// Stand-in for the MSA OAID SDK (com.bun.miitmdid) listener: not served by any registry here.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
