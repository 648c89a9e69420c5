/*
 * Fetches a byte payload for a key from a TCP server and mirrors it in a disk cache file.
 * fetchAsync downloads on a new thread, then posts to a Handler bound to the constructing thread,
 * which clears the loading flag and passes data to the listener; fetch does the same work
 * synchronously with no callback. Each download first loads any cached copy, so its modification
 * time goes in the request and a failed or empty reply still leaves the cached data.
 */
package com.jalreto.game.engine;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.business.common.KidsPaintUtils;

public final class RemoteCache {
	
	public interface Callback2 {
		public void onDataReceived(RemoteCache source, byte[] data);
	}
	
	 /**
	  * what 1 marks a finished download; what 0 is a busy rejection and leaves loading set.
	  */
	 class CacheHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				loading = false;
			}
			if (listener != null) {
				listener.onDataReceived(RemoteCache.this, data);
			}
		}
	}

	private Callback2 listener;
	private boolean loading;
	private Handler handler;
	private byte[] data;
	private long lastModified;
	
	public RemoteCache(Callback2 listener) {
		handler = new CacheHandler();
		this.listener=listener;
	}

	private boolean loadFromDisk(String key) throws Exception {
		// Stays 0 when no readable cache exists, and that 0 is what the request sends.
		lastModified=0;
		File f = cacheFile(key);
		if (f.exists() && f.canRead()) {
			lastModified=f.lastModified();
			FileInputStream fin = new FileInputStream(f);
			byte[] content = new byte[(int)f.length()];
			fin.read(content);
			fin.close();
			data=content;
			return true;
		} else {
			return false;
		}
	}
	
	private File cacheFile(String key){
		File cache;
		if (new File(KidsPaintUtils.getDiskCacheDir(KidsApplication.instance)).canWrite()) {
			cache = new File(KidsPaintUtils.getDiskCacheDir(KidsApplication.instance));
		} else {
			cache = GameEngine.getAppContext().getCacheDir();
		}
		// E.g. key "level3" gives <cache dir>/level3.dat.
		return new File(cache.getPath().concat("/").concat(key + ".dat"));
	}

	private void downloadFromServer(String host, int port, String key) {
		try {
			loadFromDisk(key);
			Socket client = new Socket();
			client.connect(new InetSocketAddress(host, port));
			if (client.isConnected()) {
				// The request is the key, a slash and the cache file's modification time in
				// milliseconds, e.g. "level3/0" when nothing is cached.
				String request = key+"/"+lastModified;
				OutputStream out = client.getOutputStream();
				out.write(request.getBytes());
				InputStream in = client.getInputStream();
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) >= 0) {
					buf.write(b, 0, n);
				}
				in.close();
				buf.close();
				byte[] payload = buf.toByteArray();
				// An empty reply keeps the disk copy as the result.
				if (payload.length > 0) {
					data = payload;
					saveToDisk(key);
				}
			}
			client.close();
		} catch (SocketException e1) {
			e1.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	private boolean saveToDisk(String key) throws Exception {
		EngineLog.logError("set cache");
		FileOutputStream fout = new FileOutputStream(cacheFile(key));
		fout.write(data);
		fout.flush();
		fout.close();
		return true;
	}
	
	public byte[] getData(){
		return data;
	}

	public void fetchAsync(final String host, final int port, final String key) {
		// A call during a load only triggers a callback with whatever data holds at that moment.
		if (loading) {
			handler.sendEmptyMessage(0);
			return;
		}
		loading = true;
		data = null;
		new Thread(){
			@Override
			public void run() {
				downloadFromServer(host, port, key);
				handler.sendEmptyMessage(1);
			}
		}.start();
	}

	public void fetch(String host, int port, String key) {
		downloadFromServer(host, port, key);
	}
	
}
