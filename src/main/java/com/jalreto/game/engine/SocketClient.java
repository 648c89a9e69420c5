/*
 * Sends a key to a TCP server and collects the reply until the server closes the connection.
 * fetchAsync runs this on a new thread and posts to a Handler on the constructing thread, which
 * clears busy and passes data to the listener; fetch blocks the caller and gives no callback.
 */
package com.jalreto.game.engine;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public final class SocketClient {
	
	public interface Callback2 {
		public void onDataReceived(SocketClient source, byte[] data);
	}
	
	class SocketHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Here what 0 means finished and 1 means a rejected busy call, the reverse of
			// RemoteCache's codes.
			if (msg.what == 0) {
				busy=false;
			}
			if (listener!=null){
				listener.onDataReceived(SocketClient.this, data);
			}
		}
	}
	
	private Callback2 listener;
	private boolean busy;
	private Handler handler;
	private byte[] data;
	
	public SocketClient(Callback2 listener) {
		handler = new SocketHandler();
		this.listener=listener;
	}

	private void download(String host, int port, String key) {
		try {
			Socket client = new Socket();
			client.connect(new InetSocketAddress(host, port));
			if (client.isConnected()) {
				OutputStream out = client.getOutputStream();
				out.write(key.getBytes());
				InputStream in = client.getInputStream();
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) >= 0) {
					buf.write(b, 0, n);
				}
				in.close();
				buf.close();
				// On any exception data keeps its previous value, which is null after fetchAsync.
				data = buf.toByteArray();
			}
			client.close();
		} catch (SocketException e1) {
			e1.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
	
	public byte[] getData(){
		return data;
	}

	public void fetchAsync(final String host, final int port, final String key) {
		if (busy) {
			handler.sendEmptyMessage(1);
			return;
		}
		busy = true;
		// Cleared so that a failed download reports null rather than an earlier reply.
		data = null;
		new Thread(){
			@Override
			public void run() {
				download(host, port, key);
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	public void fetch(String host, int port, String key) {
		download(host, port, key);
	}
	
}
