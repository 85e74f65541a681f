/*
 * Remote callback interface with seven reply methods, each able to throw RemoteException; u790
 * maps transaction codes 1 to 7 onto them and u78c gives throwing defaults.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzn;
import com.google.android.gms.auth.api.accounttransfer.zzv;
import com.google.android.gms.common.api.Status;

public interface u791 extends IInterface {
    void ޞ(DeviceMetaData deviceMetaData) throws RemoteException;

    void ؠ() throws RemoteException;

    void ޛ(Status status) throws RemoteException;

    void ྈ(byte[] bytes) throws RemoteException;

    void ဢ(Status status) throws RemoteException;

    void ޖ(Status status, zzn details) throws RemoteException;

    void ޤ(Status status, zzv details) throws RemoteException;
}
