/*
 * Fetches a named blob over a plain TCP socket and caches it in a "<name>.dat" file. fetchRemote
 * first loads any cached copy and its modification time, then sends "name/timestamp" to the
 * server. It reads until the server closes the stream, and replaces and saves the data only when
 * the reply is non-empty, so an empty reply keeps the cached bytes. fetchAsync runs this on a new
 * thread and reports to the listener through a Handler; fetchSync runs it on the caller's thread
 * without a callback.
 */
package com.renriren.engine;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

// 远程资源加载器支持本地缓存
public final class RemoteCacheLoader {
	private LoadListener listener;
	private byte[] data;
	private long timestamp;
	private boolean loading;
	/**
	 * A Handler built without a Looper binds to the constructing thread's looper, so the listener
	 * runs on that thread. Message 1 marks a finished fetch and clears loading; message 0 comes
	 * from a call made while busy and reports the current data without clearing the flag.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				loading = false;
			}
			if (listener != null) {
				listener.onLoaded(RemoteCacheLoader.this, data);
			}
		}
	};

	public RemoteCacheLoader(LoadListener listener) {
		this.listener = listener;
	}

	private boolean loadFromFile(String name) throws Exception {
		// Reset first, so a missing or unreadable file sends "name/0" to the server.
		timestamp = 0;
		File file = getCacheFile(name);
		if (!file.exists() || !file.canRead()) return false;
		timestamp = file.lastModified();
		FileInputStream fis = new FileInputStream(file);
		// The buffer is sized to the whole file, and a single read call fills it.
		byte[] buf = new byte[(int) file.length()];
		fis.read(buf);
		fis.close();
		data = buf;
		return true;
	}

	private File getCacheFile(String name) {
		// Uses the external storage root when it is writable, otherwise the activity's cache
		// directory.
		File dir = Environment.getExternalStorageDirectory().canWrite() ? Environment
			.getExternalStorageDirectory() : Graphics.getActivity().getCacheDir();
		String path = dir.getPath().concat("/").concat(name + ".dat");
		File file = new File(path);
		return file;
	}

	private void fetchRemote(String ip, int port, String name) {
		try {
			loadFromFile(name);
			Socket socket = new Socket();
			socket.connect(new InetSocketAddress(ip, port));
			if (socket.isConnected()) {
				// The output side is never shut down, so the read loop below ends only when the
				// server closes its side.
				socket.getOutputStream().write((name + "/" + timestamp).getBytes());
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
				if (ans.length > 0) {
					data = ans;
					saveToFile(name);
				}
			}
			socket.close();
		} catch (SocketException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private boolean saveToFile(String name) throws Exception {
		EngineLog.logError("set cache");
		FileOutputStream fos = new FileOutputStream(getCacheFile(name));
		fos.write(data);
		fos.flush();
		fos.close();
		return true;
	}

	public byte[] getData() {
		return data;
	}

	public void fetchAsync(final String ip, final int port, final String name) {
		// A second call while a fetch runs does not start another. It posts message 0, so the
		// listener gets the current data, which may still be null or only the cached copy.
		if (loading) {
			//从内存载入数据
			//调用加载完毕回调
			handler.sendEmptyMessage(0);
			return;
		}
		loading = true;
		data = null;
		//开始加载
		new Thread() {
			public void run() {
				fetchRemote(ip, port, name);
				handler.sendEmptyMessage(1);
			}
		}.start();
	}

	public void fetchSync(final String ip, final int port, final String name) {
		fetchRemote(ip, port, name);
	}

	public interface LoadListener {
		void onLoaded(RemoteCacheLoader loader, byte[] data);
	}
}
