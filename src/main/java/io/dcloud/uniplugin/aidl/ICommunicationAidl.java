/*
 * Written in the form the AIDL tool generates for this interface (no .aidl source is compiled):
 *
 *   interface ICommunicationAidl {
 *       void setPayResult(boolean isSuccess, String msg);
 *       void setShareResult(boolean isSuccess, String msg);
 *       void setToken(String token, String id);
 *       void setCallBack(UniCallBack callBack);
 *       void setCallBackRefersh(UniCallBackRefersh callBack);
 *   }
 */
package io.dcloud.uniplugin.aidl;

/**
 * Binder contract through which pay, share and login results are delivered and the UniCallBack and
 * UniCallBackRefersh objects are registered. CommunicationService returns an implementation of
 * Stub from onBind. A client turns the IBinder it receives into this interface with
 * Stub.asInterface. Every method may throw RemoteException when the call crosses a process
 * boundary.
 */
public interface ICommunicationAidl extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements io.dcloud.uniplugin.aidl.ICommunicationAidl {
        /**
         * Interface token: Proxy writes it before every call's arguments and onTransact checks it
         * with enforceInterface, so both sides must use the identical string.
         */
        private static final java.lang.String DESCRIPTOR = "io.dcloud.uniplugin.aidl.ICommunicationAidl";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can find it when the caller shares the process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an io.dcloud.uniplugin.aidl.ICommunicationAidl interface,
         * generating a proxy if needed.
         */
        public static io.dcloud.uniplugin.aidl.ICommunicationAidl asInterface(android.os.IBinder obj) {
            // A null binder yields null, so callers must check the result before use.
            if ((obj == null)) {
                return null;
            }
            // If the binder belongs to this process, the real implementation is returned and calls
            // become plain Java calls with no parceling. Otherwise a Proxy wraps the binder and
            // marshals every call.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof io.dcloud.uniplugin.aidl.ICommunicationAidl))) {
                return ((io.dcloud.uniplugin.aidl.ICommunicationAidl) iin);
            }
            return new io.dcloud.uniplugin.aidl.ICommunicationAidl.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is itself the Binder that onBind hands to clients.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Dispatches on the transaction code. Each case must read arguments in exactly the
            // order the matching Proxy method wrote them, or values land in the wrong parameters.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a descriptor query with the token; no interface check is needed for
                    // this code.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_setPayResult: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Booleans travel as an int: Proxy writes 1 or 0, and any nonzero value reads
                    // back as true.
                    _arg0 = (0 != data.readInt());
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.setPayResult(_arg0, _arg1);
                    // Marks the reply as successful, so the caller's readException returns
                    // normally instead of throwing.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setShareResult: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.setShareResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // token is read first and id second, matching the order Proxy.setToken writes
                // them.
                case TRANSACTION_setToken: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.setToken(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCallBack: {
                    data.enforceInterface(descriptor);
                    io.dcloud.uniplugin.aidl.UniCallBack _arg0;
                    // Turns the received binder back into a UniCallBack. A null binder becomes
                    // null, which CommunicationService stores as is, clearing the earlier
                    // registration.
                    _arg0 = io.dcloud.uniplugin.aidl.UniCallBack.Stub.asInterface(data.readStrongBinder());
                    this.setCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCallBackRefersh: {
                    data.enforceInterface(descriptor);
                    io.dcloud.uniplugin.aidl.UniCallBackRefersh _arg0;
                    _arg0 = io.dcloud.uniplugin.aidl.UniCallBackRefersh.Stub.asInterface(data.readStrongBinder());
                    this.setCallBackRefersh(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder's own handling of system transactions.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side used when the service lives elsewhere. Each method packs its arguments into
         * a Parcel, blocks in transact and then rethrows any exception the other side reported.
         */
        private static class Proxy implements io.dcloud.uniplugin.aidl.ICommunicationAidl {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setPayResult(boolean isSuccess, java.lang.String msg) throws android.os.RemoteException {
                // Both parcels come from a shared pool. The finally block returns them even when
                // transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written as an int because onTransact reads it back with readInt.
                    _data.writeInt(((isSuccess) ? (1) : (0)));
                    _data.writeString(msg);
                    // Flags 0 makes the call synchronous: it waits until the remote onTransact has
                    // finished.
                    mRemote.transact(Stub.TRANSACTION_setPayResult, _data, _reply, 0);
                    // Rethrows an exception written by the remote side; otherwise consumes the
                    // success marker written by writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setShareResult(boolean isSuccess, java.lang.String msg) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isSuccess) ? (1) : (0)));
                    _data.writeString(msg);
                    mRemote.transact(Stub.TRANSACTION_setShareResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setToken(java.lang.String token, java.lang.String id) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    _data.writeString(id);
                    mRemote.transact(Stub.TRANSACTION_setToken, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCallBack(io.dcloud.uniplugin.aidl.UniCallBack callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder. Otherwise the callback's binder is
                    // sent; for a local Stub this is the object itself, so the other side can
                    // later call back into it.
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_setCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCallBackRefersh(io.dcloud.uniplugin.aidl.UniCallBackRefersh callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_setCallBackRefersh, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow method order, so setPayResult is +0 and
         * setCallBackRefersh is +4. Stub and Proxy must agree, so inserting a method in the middle
         * shifts every later code.
         */
        static final int TRANSACTION_setPayResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setShareResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setCallBackRefersh = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    public void setPayResult(boolean isSuccess, java.lang.String msg) throws android.os.RemoteException;

    public void setShareResult(boolean isSuccess, java.lang.String msg) throws android.os.RemoteException;

    /**
     * Delivers login data; CommunicationService passes token and id to the stored login JS
     * callback as a JSON object.
     */
    public void setToken(java.lang.String token, java.lang.String id) throws android.os.RemoteException;

    public void setCallBack(io.dcloud.uniplugin.aidl.UniCallBack callBack) throws android.os.RemoteException;

    public void setCallBackRefersh(io.dcloud.uniplugin.aidl.UniCallBackRefersh callBack) throws android.os.RemoteException;
}
