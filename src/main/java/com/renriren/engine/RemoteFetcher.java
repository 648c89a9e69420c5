/*
 * Sends a name over a plain TCP socket and collects the full reply until the server closes the
 * connection, with no local caching. fetchAsync clears data, runs the exchange on a new thread and
 * posts message 0 to a Handler, which clears busy and calls the listener. Calls made while busy
 * post message 1 and report the current data without starting a request. fetchSync runs the same
 * exchange on the caller's thread with no callback.
 */
package com.renriren.engine;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * 网络资源加载器
 *
 */
public final class RemoteFetcher {
	private FetchListener listener;
	private byte[] data;
	private boolean busy;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				busy = false;
			}
			if (listener != null) {
				listener.onLoaded(RemoteFetcher.this, data);
			}
		}
	};

	public RemoteFetcher(FetchListener listener) {
		this.listener = listener;
	}

	private void fetchRemote(String ip, int port, String name) {
		try {
			Socket socket = new Socket();
			socket.connect(new InetSocketAddress(ip, port));
			if (socket.isConnected()) {
				socket.getOutputStream().write(name.getBytes());
				InputStream in = socket.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int len = -1;
				while ((len = in.read(buf)) >= 0) {
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
				byte[] ans = out.toByteArray();
				// Replaces data even when the reply is empty. If connecting or reading fails, data
				// stays null after fetchAsync cleared it.
				data = ans;
			}
			socket.close();
		} catch (SocketException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public byte[] getData() {
		return data;
	}

	public void fetchAsync(final String ip, final int port, final String name) {
		// While a fetch runs, the listener is called at once with the current data, which is
		// normally null.
		if (busy) {
			handler.sendEmptyMessage(1);
			return;
		}
		busy = true;
		data = null;
		new Thread() {
			public void run() {
				fetchRemote(ip, port, name);
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	public void fetchSync(final String ip, final int port, final String name) {
		fetchRemote(ip, port, name);
	}

	public interface FetchListener {
		void onLoaded(RemoteFetcher loader, byte[] data);
	}
}
