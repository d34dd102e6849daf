/*
 * Holds two independent helpers: static methods that show and dismiss one shared spinner
 * ProgressDialog, and instances that serialize Thrift objects into byte arrays through a reusable
 * in-memory buffer.
 */
package com.ui;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.ByteArrayOutputStream;

public class ProgressDialogHelper {

	/**
	 * One dialog is shared across calls. A later showDialog with another context, message or
	 * enableBack keeps the first dialog unchanged.
	 */
	private static ProgressDialog dialog;
	public static final int themeId = 2131689817;
	public static final int layoutId = 2131689818;
	
	public static void dismissDialog(){
		
		if(dialog != null){
			
			dialog.dismiss();
			// Clearing the field lets the next showDialog build a new dialog with its own context
			// and settings.
			dialog = null;
			
		}
		
	}
	
	public static void showDialog(Context context, String message, boolean enableBack) {
		
		if(dialog == null) {
			
			dialog = new ProgressDialog(context);
			if(message != null) {
				dialog.setMessage(message);
			}
			dialog.setCancelable(enableBack);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			
		}
		
		// Repeated calls while the dialog is up do not show it again.
		if(!dialog.isShowing()) {
			
			dialog.show();
			
		}
		
	}

    private final ByteArrayOutputStream buffer;

    private final TIOStreamTransport sink;

    private TProtocol writer;

    public ProgressDialogHelper() throws TTransportException {
        this(new TBinaryProtocol.Factory());
    }

    /**
     * The protocol is bound to the sink once, so every encode on this instance writes through it.
     */
    public ProgressDialogHelper(TProtocolFactory factory) throws TTransportException {
        buffer = new ByteArrayOutputStream();
        sink = new TIOStreamTransport(buffer);
        writer = factory.getProtocol(sink);
    }

    public byte[] encode(TBase<?, ?> value) throws TException {
        // Resetting drops the bytes from the previous call; calls on one instance must not
        // overlap, since they share this buffer.
        buffer.reset();
        value.write(writer);
        return buffer.toByteArray();
    }
	
}
