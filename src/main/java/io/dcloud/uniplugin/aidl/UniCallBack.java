/*
 * Written in the form the AIDL tool generates for this interface (no .aidl source is compiled):
 *
 *   interface UniCallBack {
 *       void share(String shareData);
 *       void pay(String payData);
 *       void jump(String data);
 *       void jump_course(String data);
 *       void jump_type(String data);
 *   }
 */
package io.dcloud.uniplugin.aidl;

/**
 * Callback contract through which share, pay and jump requests, each carried as a single string,
 * travel to the app. The app registers an implementation with ICommunicationAidl.setCallBack, and
 * CommunicationService keeps it in mAppUniCallBack. When the registered object lives in another
 * process, each call goes through Proxy and blocks until the app's onTransact returns.
 */
public interface UniCallBack extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements io.dcloud.uniplugin.aidl.UniCallBack {
        /**
         * Token written ahead of every call and checked on receipt. It differs from
         * ICommunicationAidl's token, so a call meant for one interface is rejected by the other.
         */
        private static final java.lang.String DESCRIPTOR = "io.dcloud.uniplugin.aidl.UniCallBack";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Attaching under DESCRIPTOR is what lets asInterface return this object directly
            // inside the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an io.dcloud.uniplugin.aidl.UniCallBack interface,
         * generating a proxy if needed.
         */
        public static io.dcloud.uniplugin.aidl.UniCallBack asInterface(android.os.IBinder obj) {
            // A null binder, for example one received from a caller who registered nothing, comes
            // back as null.
            if ((obj == null)) {
                return null;
            }
            // Returns the local implementation when there is one. Otherwise the binder is wrapped
            // in a Proxy, so calls are parceled across the process boundary.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof io.dcloud.uniplugin.aidl.UniCallBack))) {
                return ((io.dcloud.uniplugin.aidl.UniCallBack) iin);
            }
            return new io.dcloud.uniplugin.aidl.UniCallBack.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Each of the five methods takes one string, so every case does the same thing: check
            // the token, read one string and call the method. Only the transaction code decides
            // which method runs.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_share: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // readString gives back null when the sender wrote null, so implementations
                    // must allow a null argument.
                    _arg0 = data.readString();
                    this.share(_arg0);
                    // Without this marker, the caller's readException would not see a clean reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pay: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.pay(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_jump: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.jump(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_jump_course: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.jump_course(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_jump_type: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.jump_type(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unlisted codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Remote side of the callback. Each method writes the token and its one string, then sends
         * the transaction with flags 0, so the caller waits until the app's handler returns.
         */
        private static class Proxy implements io.dcloud.uniplugin.aidl.UniCallBack {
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
            public void share(java.lang.String shareData) throws android.os.RemoteException {
                // The pooled parcels are recycled in finally, so a failed transact does not leak
                // them.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(shareData);
                    // The transaction code selects the method on the receiving side; it must equal
                    // the constant that onTransact checks.
                    mRemote.transact(Stub.TRANSACTION_share, _data, _reply, 0);
                    // An exception thrown on the app side and written to the reply is rethrown
                    // here to the caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pay(java.lang.String payData) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(payData);
                    mRemote.transact(Stub.TRANSACTION_pay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void jump(java.lang.String data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    mRemote.transact(Stub.TRANSACTION_jump, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void jump_course(java.lang.String data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    mRemote.transact(Stub.TRANSACTION_jump_course, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void jump_type(java.lang.String data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    mRemote.transact(Stub.TRANSACTION_jump_type, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes follow the method order (share +0 up to jump_type +4); both sides must agree, so
         * adding a method at the end keeps the existing codes unchanged.
         */
        static final int TRANSACTION_share = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_pay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_jump = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_jump_course = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_jump_type = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    /**
     * Receives the share request as one string; its format is left to the caller and implementer.
     */
    public void share(java.lang.String shareData) throws android.os.RemoteException;

    public void pay(java.lang.String payData) throws android.os.RemoteException;

    public void jump(java.lang.String data) throws android.os.RemoteException;

    public void jump_course(java.lang.String data) throws android.os.RemoteException;

    public void jump_type(java.lang.String data) throws android.os.RemoteException;
}
