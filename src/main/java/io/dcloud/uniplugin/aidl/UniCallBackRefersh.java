/*
 * Written in the form the AIDL tool generates for this interface (no .aidl source is compiled):
 *
 *   interface UniCallBackRefersh {
 *       void close_refresh_page(String type);
 *   }
 */
package io.dcloud.uniplugin.aidl;

/**
 * Single-method callback through which the app is asked to close or refresh a page, identified by
 * a type string. The app registers it with ICommunicationAidl.setCallBackRefersh, and
 * CommunicationService keeps it in mAppUniCallBackRefersh. The layout matches the other two
 * interfaces: Stub receives calls and Proxy sends them.
 */
public interface UniCallBackRefersh extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements io.dcloud.uniplugin.aidl.UniCallBackRefersh {
        /**
         * Checked by enforceInterface on every incoming call; a caller using another token is
         * rejected.
         */
        private static final java.lang.String DESCRIPTOR = "io.dcloud.uniplugin.aidl.UniCallBackRefersh";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Needed so that asInterface finds this object through queryLocalInterface when the
            // caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an io.dcloud.uniplugin.aidl.UniCallBackRefersh interface,
         * generating a proxy if needed.
         */
        public static io.dcloud.uniplugin.aidl.UniCallBackRefersh asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local implementation is used directly; any other binder is wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof io.dcloud.uniplugin.aidl.UniCallBackRefersh))) {
                return ((io.dcloud.uniplugin.aidl.UniCallBackRefersh) iin);
            }
            return new io.dcloud.uniplugin.aidl.UniCallBackRefersh.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Only one application code exists here, plus the descriptor query.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_close_refresh_page: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // The type string may be null if the sender passed null.
                    _arg0 = data.readString();
                    this.close_refresh_page(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes other than the two handled above are passed to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sends close_refresh_page across processes and blocks until the receiver returns.
         */
        private static class Proxy implements io.dcloud.uniplugin.aidl.UniCallBackRefersh {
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
            public void close_refresh_page(java.lang.String type) throws android.os.RemoteException {
                // Both parcels are recycled in the finally block whatever happens in transact.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(type);
                    // Synchronous call (flags 0); readException below rethrows any error reported
                    // by the receiver.
                    mRemote.transact(Stub.TRANSACTION_close_refresh_page, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The only method, so its code is FIRST_CALL_TRANSACTION itself.
         */
        static final int TRANSACTION_close_refresh_page = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void close_refresh_page(java.lang.String type) throws android.os.RemoteException;
}
