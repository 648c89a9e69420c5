/*
 * Reads one byte range of a packed asset: assetSource gives the asset file name, and offset and
 * length mark the range inside it. openStream opens that asset through the engine's context and
 * skips to offset. readBytes fills a length-sized array from that stream, and decodeBitmap and
 * readString decode the array. The fields are protected and are not set in this class, so they
 * must be filled in before any read.
 */
package com.cysano;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.io.BinaryReader;

import java.io.IOException;
import java.io.InputStream;

public class AssetImage {
    protected SheetTable assetSource;
    protected String assetName;
    protected int offset;
    protected int length;
    protected int frameCount;

    public AssetFileDescriptor openFd() throws IOException {
        // The descriptor covers the whole named asset; this image's offset and length are not
        // applied to it.
        return GameEngine.engineCallback.getContext().getAssets().openFd(assetSource.getSliceName());
    }

    public Bitmap decodeBitmap() {
        // decodeByteArray returns null when the bytes are not a decodable image, and the exception
        // then names the asset.
        Bitmap b = BitmapFactory.decodeByteArray(readBytes(), 0, this.length);
        if (b == null) {
            throw new RuntimeException("Null bitmap n°" + assetName);
        }
        return b;
    }

    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        Bitmap b = BitmapFactory.decodeByteArray(readBytes(), 0, this.length, options);
        if (b == null) {
            throw new RuntimeException("Null bitmap n°" + assetName);
        }
        return b;
    }

    public String getAssetName() {
        return assetName;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public InputStream openStream() throws IOException {
        InputStream stream = GameEngine.engineCallback.getContext().getAssets().open(assetSource.getSliceName());
        // Skipping offset bytes from the start of the asset puts the stream at this image's first
        // byte.
        stream.skip(offset);
        return stream;
    }

    public BinaryReader openReader() throws IOException {
        return new BinaryReader(openStream());
    }

    public byte[] readBytes() {
        try {
            InputStream input = openStream();
            byte[] data = new byte[this.length];
            int total = 0;
            // A single read may return fewer bytes than asked, so the loop keeps reading until
            // length bytes are in. On end of stream (-1) it stops early and leaves the rest of the
            // array zero.
            while (total < data.length) {
                int n = input.read(data, total, data.length - total);
                if (n < 0) {
                    break;
                }
                total += n;
            }
            input.close();
            return data;
        } catch (Exception er1) {
            er1.printStackTrace();
            throw new RuntimeException(er1);
        }
    }

    /**
     * Decodes the whole range as UTF-8. A failure in readBytes is already a RuntimeException,
     * which this catch prints and wraps a second time.
     */
    public String readString() {
        try {
            byte[] data = readBytes();
            return new String(data, "utf-8");
        } catch (Exception er1) {
            er1.printStackTrace();
            throw new RuntimeException(er1);
        }
    }

    public int getFrameCount() {
        return frameCount;
    }

}
