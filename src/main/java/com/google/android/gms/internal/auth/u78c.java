/*
 * Base implementation of the account-transfer callback interface in which all seven reply methods
 * throw UnsupportedOperationException. Subclasses override only the replies their request expects,
 * so any other reply that u790 dispatches raises an exception there instead of being ignored.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzn;
import com.google.android.gms.auth.api.accounttransfer.zzv;
import com.google.android.gms.common.api.Status;

public class u78c extends u790 {
    @Override
    public void ؠ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void ޖ(Status status, zzn details) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void ޛ(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void ޞ(DeviceMetaData deviceMetaData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void ޤ(Status status, zzv details) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void ྈ(byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void ဢ(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
