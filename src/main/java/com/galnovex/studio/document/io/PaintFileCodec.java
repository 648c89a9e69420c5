/*
 * Serializes a painting to a binary stream and reads it back, using the big-endian layout of
 * DataInputStream and DataOutputStream. readFile and writeFile handle three sections in a fixed
 * order: a version block, the painting settings, then a counted list of layers, each made of a
 * brush header followed by its points. The read side must store fileVersion first, because the
 * settings step branches on it. Each read method consumes exactly the bytes its write counterpart
 * produced, so a field added to one side must be added to the other at the same position.
 */
package com.galnovex.studio.document.io;

import com.galnovex.studio.brush.BrushState;
import com.galnovex.studio.render.PaintEngine;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import stroke.Layer;
import stroke.Point2;

public class PaintFileCodec {

	/**
	 * Set by readVersionInfo. Only 1 and 2 enable the version and settings blocks; for any other
	 * value both are skipped, and the next int in the stream is read as the layer count.
	 */
	public int fileVersion;
	/**
	 * Version stamped into written files; writeVersionInfo and writePaintingSettings emit their
	 * blocks only when it is 1 or 2.
	 */
	private int writeVersion = 2;
	private String tag = "PaintFile";
	public long savedTime;
	private int layerCount;

	/**
	 * Reads a 43-byte header (seven ints, one float, one long and three booleans) in exactly the
	 * order writeHeader writes them.
	 */
	public void readHeader(BrushState b, DataInputStream in) throws IOException {
		b.type = in.readInt();
		b.size = in.readFloat();
		b.color = in.readInt();
		b.alpha = in.readInt();
		b.layer = in.readInt();
		b.startTime = in.readLong();
		b.repeat = in.readInt();
		b.symmetry = in.readInt();
		b.jitterPosition = in.readBoolean();
		b.jitterRotation = in.readBoolean(); 
		b.mirrored = in.readBoolean();
		b.spacing = in.readInt(); 
	}
	
	public void writeHeader(BrushState b, DataOutputStream out) throws IOException {
		out.writeInt(b.type);
		out.writeFloat(b.size);
		out.writeInt(b.color);
		out.writeInt(b.alpha);
		out.writeInt(b.layer);
		out.writeLong(b.startTime);
		out.writeInt(b.repeat);
		out.writeInt(b.symmetry);
		out.writeBoolean(b.jitterPosition);
		out.writeBoolean(b.jitterRotation);  
		out.writeBoolean(b.mirrored);
		out.writeInt(b.spacing);
	}

	public void readFile(PaintEngine painting, DataInputStream in) throws IOException {
		readVersionInfo(in);
		readPaintingSettings(painting, in);
		readLayers(painting, in);
	}

	public void writeFile(PaintEngine painting, DataOutputStream out) throws IOException {
		writeVersionInfo(out);
		writePaintingSettings(painting, out);
		writeLayers(painting, out);
	}

	/**
	 * For versions 1 and 2 the block is the version int, an option count, the saved time as a
	 * long, then ten reserved ints (i runs from 2 to 11), 56 bytes in all; the option count is
	 * read and discarded.
	 */
	public void readVersionInfo(DataInputStream in) throws IOException {
		fileVersion = in.readInt();
		log(tag, "file version " + fileVersion);
		if (fileVersion == 1 || fileVersion == 2) {
			@SuppressWarnings("unused")
			int optionCount = in.readInt();
			savedTime = in.readLong();
			for (int i = 2; i < 12; i++) {
				in.readInt(); // reserved options
			}
		}
	}

	/**
	 * Writes 12 as the option count and the current wall-clock time, which readVersionInfo later
	 * keeps in savedTime.
	 */
	public void writeVersionInfo(DataOutputStream out) throws IOException {
		out.writeInt(writeVersion);
		if (writeVersion == 1 || writeVersion == 2) {
			int optionCount = 12;
			out.writeInt(optionCount);
			out.writeLong(System.currentTimeMillis());
			for (int i = 2; i < 12; i++) {
				out.writeInt(0); // reserved options
			}
		}
	}

	/**
	 * Empty hook, so logging does nothing unless a subclass overrides it.
	 */
	protected void log(String tag, String message) {

	}

	/**
	 * Points carry no count of their own; valueCount comes from the layer. Starting at 1024 and
	 * doubling keeps a large count from allocating before the data arrives: 3000 grows 1024, 2048,
	 * 3000.
	 */
	public void readPoint(Point2 p, int valueCount, DataInputStream in) throws IOException {
		p.x = in.readFloat();
		p.y = in.readFloat();
		// A valueCount of 0 or less reads only x and y and leaves p.values as it was.
		if (valueCount > 0) {
			// grow the array as values arrive so its size follows the data actually present
			float[] values = new float[Math.min(valueCount, 1024)];
			for (int k = 0; k < valueCount; k++) {
				if (k == values.length) {
					values = Arrays.copyOf(values, (int) Math.min((long) valueCount, values.length * 2L));
				}
				values[k] = in.readFloat();
			}
			p.values = values;
		}
	}
	
	/**
	 * No count is written per point. The reader takes the count from the layer's valueCount, so
	 * every point in a layer must carry as many values as the first point, or the stream falls out
	 * of step.
	 */
	public void writePoint(Point2 p, DataOutputStream out) throws IOException {
		out.writeFloat(p.x);
		out.writeFloat(p.y);
		
		float[] v = p.values;
		if (v != null) {
			for (float fv : v) {
				out.writeFloat(fv);
			}
		}
	}

	public void readLayer(Layer layer, DataInputStream in) throws IOException {
		BrushState b = new BrushState();
		readHeader(b, in);
		layer.settings = b;
		
		int pointCount = in.readInt();
		int valueCount = in.readInt();
		for (int i = 0; i < pointCount; i++) {
			Point2 p = new Point2();
			readPoint(p, valueCount, in);
			layer.points.add(p);
		}
	}
	
	/**
	 * The layer needs at least one point, because valueCount comes from points.get(0). Example: a
	 * first point with 3 values gives valueCount 3, and each point then takes 8 + 12 = 20 bytes.
	 */
	public void writeLayer(Layer layer, DataOutputStream out) throws IOException {
		writeHeader(layer.settings, out);
		out.writeInt(layer.points.size());
		float[] v = layer.points.get(0).values;
		int valueCount = v != null ? v.length : 0;  
		out.writeInt(valueCount);
		for (Point2 point : layer.points) {
			writePoint(point, out);
		}
	}

	/**
	 * Layout: width, height, background flag, background color, then sixteen reserved ints (i runs
	 * from 4 to 19).
	 */
	public void readPaintingSettings(PaintEngine painting, DataInputStream in) throws IOException {
		if (fileVersion == 1 || fileVersion == 2) {
			painting.canvasWidth = in.readInt();
			painting.canvasHeight = in.readInt();
			painting.setHasBackground(in.readBoolean());
			painting.setBackgroundColor(in.readInt());
			for (int i = 4; i < 20; i++) {
				in.readInt(); // reserved options
			}
		}
	}

	public void writePaintingSettings(PaintEngine painting, DataOutputStream out) throws IOException {
		if (writeVersion == 1 || writeVersion == 2) {
			out.writeInt(painting.canvasWidth);
			out.writeInt(painting.canvasHeight);
			out.writeBoolean(painting.isBackgroundSet());
			out.writeInt(painting.getBackgroundColor());
			for (int i = 4; i < 20; i++) {
				out.writeInt(0); // reserved
			}
		}
	}

	/**
	 * mirrorMode is overwritten for each layer, so after the loop it holds the last layer's
	 * symmetry; zero layers leave it unchanged.
	 */
	public void readLayers(PaintEngine painting, DataInputStream in) throws IOException {
		layerCount = in.readInt();
		for (int i = 0; i < layerCount; i++) {
			Layer layer = new Layer();
			readLayer(layer, in);
			painting.addStroke(layer);
			painting.mirrorMode = layer.settings.symmetry;
		}
	}

	/**
	 * getStrokeCount must equal the number of layers getStrokes yields, because readLayers reads
	 * exactly that many.
	 */
	public void writeLayers(PaintEngine painting, DataOutputStream out) throws IOException {
		out.writeInt(painting.getStrokeCount());
		
		for (Layer layer : painting.getStrokes()) {
			writeLayer(layer, out);
		}
	}

}
