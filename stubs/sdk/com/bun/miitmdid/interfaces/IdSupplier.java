// Stand-in for the device-id (MSA OAID) SDK (not available here): the ids of a supported device.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
