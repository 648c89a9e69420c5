package com.jallalin.studio.painting.file;

import com.jallalin.studio.brush.BrushSnapshot;
import com.jallalin.studio.painting.Painting;
import com.jallalin.studio.stroke.StrokePoint;
import com.jallalin.studio.stroke.Stroker;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads and writes paintings in the paint file format.
 */
public class PaintFileFormat {
	/** Format version written to files. */
	private int formatVersion = 2;
	/** File version of file currently being parsed. */
	public int version;
	private String logTag = "PaintFile";
	/** Number of strokes read from file. */
	private int strokeCount;
	/** Timestamp read from the file header. */
	public long timestamp;

	/**
	 * Does nothing here; a subclass can override it to receive log output.
	 */
	protected void logMessage(String tag, String message) {
	}

	public void readSettings(Painting painting, DataInputStream in) throws IOException {
		// Other versions read no settings, and the stream continues straight to the stroke count.
		if (version == 1 || version == 2) {
			painting.canvasWidth = in.readInt();
			painting.canvasHeight = in.readInt();
			painting.setHasLineArt(in.readBoolean());
			painting.setBackgroundColor(in.readInt());
			// Reserved slots
			int counter = 4;
			while (counter < 20) {
				in.readInt();
				++counter;
			}
		}
	}

	public void readStrokes(Painting painting, DataInputStream in) throws IOException {
		strokeCount = in.readInt();
		
		for (int counter = 0; counter < strokeCount; ++counter) {
			Stroker stroker = new Stroker();
			readStroke(stroker, in);
			painting.addStroke(stroker);
			// After the loop, brushStyle holds the mirrorCount of the last stroke read.
			painting.brushStyle = stroker.state.mirrorCount;
		}
	}

	/**
	 * The field order must match writeBrushSettings exactly, or every later value is misread.
	 */
	public void readBrushSettings(BrushSnapshot state, DataInputStream in) throws IOException {
		state.type = in.readInt();
		state.spacing = in.readFloat();
		state.color = in.readInt();
		state.alpha = in.readInt();
		state.spread = in.readInt();
		state.seed = in.readLong();
		state.repeats = in.readInt();
		state.mirrorCount = in.readInt();
		state.filled = in.readBoolean();
		state.dithered = in.readBoolean();
		state.antiAlias = in.readBoolean();
		state.shape = in.readInt();
	}

	public void writeSettings(Painting painting, DataOutputStream out) throws IOException {
		// formatVersion is fixed at 2, so this branch always runs.
		if (formatVersion == 1 || formatVersion == 2) {
			out.writeInt(painting.canvasWidth);
			out.writeInt(painting.canvasHeight);
			out.writeBoolean(painting.hasLineArt());
			out.writeInt(painting.getBackgroundColor());
			// Reserved slots
			int counter = 4;
			while (counter < 20) {
				out.writeInt(0);
				++counter;
			}
		}
	}

	public void writeStrokes(Painting painting, DataOutputStream out) throws IOException {
		
		out.writeInt(painting.getStrokeCount());
		
		// Writes the list in order. The count written above must equal this list's size.
		for (Stroker stroker : (ArrayList<Stroker>) painting.getStrokes()) {
			writeStroke(stroker, out);
		}
	}

	/**
	 * Write brush settings to output stream.
	 * 
	 * @param state
	 *            State info for active brush
	 * @param out
	 *            Output stream
	 * @throws IOException
	 */
	public void writeBrushSettings(BrushSnapshot state, DataOutputStream out) throws IOException {
		out.writeInt(state.type);
		out.writeFloat(state.spacing);
		out.writeInt(state.color);
		out.writeInt(state.alpha);
		out.writeInt(state.spread);
		out.writeLong(state.seed);
		out.writeInt(state.repeats);
		out.writeInt(state.mirrorCount);
		out.writeBoolean(state.filled);
		out.writeBoolean(state.dithered);
		out.writeBoolean(state.antiAlias);
		out.writeInt(state.shape);
	}

	/**
	 * Read stroke point.
	 * 
	 * @param point
	 *            StrokePoint to write to
	 * @param valueCount
	 *            Count of brush-specific values
	 * @param in
	 *            Stream to read from
	 * @throws IOException
	 */
	public void readPoint(StrokePoint point, int valueCount, DataInputStream in) throws IOException {
		point.x = in.readFloat();
		point.y = in.readFloat();
		// When valueCount is zero or negative, point.values is left as it was, which is null for a
		// fresh point.
		if (valueCount > 0) {
			// Grow the array as values arrive so its size follows the stream contents
			float[] values = new float[Math.min(valueCount, 64)];
			for (int i = 0; i < valueCount; ++i) {
				if (i == values.length) {
					// Capacity doubles up to valueCount. For 200 values the sizes are 64, 128,
					// then 200.
					values = Arrays.copyOf(values, (int) Math.min((long) valueCount, 2L * values.length));
				}
				values[i] = in.readFloat();
			}
			point.values = values;
		}
	}

	/**
	 * Write stroke point.
	 * 
	 * @param point
	 *            StrokePoint to read out
	 * @param out
	 *            Stream to write to
	 * @throws IOException
	 */
	public void writePoint(StrokePoint point, DataOutputStream out) throws IOException {

		out.writeFloat(point.x);
		out.writeFloat(point.y);

		// No per-point count is written, so the reader uses the first point's length for every
		// point. All points must have that length.
		if (point.values != null) {
			for (int i = 0, length = point.values.length; i < length; ++i) {
				out.writeFloat(point.values[i]);
			}
		}
	}

	/**
	 * Read stroke.
	 * 
	 * @param stroker
	 *            Stroker to write to
	 * @param in
	 *            Stream to read from
	 * @throws IOException
	 */
	public void readStroke(Stroker stroker, DataInputStream in) throws IOException {
		BrushSnapshot state = new BrushSnapshot();

		readBrushSettings(state, in);
		stroker.state = state;
		int pointCount = in.readInt();		
		int valueCount = in.readInt();
		
		for (int counter = 0; counter < pointCount; ++counter) {
			StrokePoint next = new StrokePoint();
			readPoint(next, valueCount, in);
			stroker.points.add(next);
		}
	}

	/**
	 * Write stroke.
	 * 
	 * @param stroker
	 *            Stroker to write
	 * @param out
	 *            Stream to write to
	 * @throws IOException
	 */
	public void writeStroke(Stroker stroker, DataOutputStream out) throws IOException {

		// state must be non-null. It is set by beginStroke or readStroke.
		writeBrushSettings(stroker.state, out);
		int pointCount = stroker.points.size();
		out.writeInt(pointCount);

		// Requires at least one point; an empty stroke throws here.
		StrokePoint first = stroker.points.get(0);
		int valueCount = (first.values != null) ? first.values.length : 0;		
		
		out.writeInt(valueCount);
		for (StrokePoint point : stroker.points) {

			writePoint(point, out);
		}
	}

	/**
	 * Read a painting from a file.
	 * 
	 * @param painting
	 *            Painting to write to
	 * @param in
	 *            Stream to read from
	 * @throws IOException
	 */
	public void readFile(Painting painting, DataInputStream in) throws IOException {
		
		// Header, settings, strokes: the same order as writeFile.
		readHeader(in);
		
		readSettings(painting, in);
		readStrokes(painting, in);
	}

	/**
	 * Write painting state to file.
	 * 
	 * @param painting
	 *            Painting to read
	 * @param out
	 *            Stream to write to
	 * @throws IOException
	 */
	public void writeFile(Painting painting, DataOutputStream out) throws IOException {		
		writeHeader(out);
		writeSettings(painting, out);
		writeStrokes(painting, out);
	}

	/**
	 * Read painting file header.
	 * 
	 * @param in
	 *            Stream to read
	 * @throws IOException
	 */
	public void readHeader(DataInputStream in) throws IOException {
		version = in.readInt();
		logMessage(logTag, "file version " + version);

		if (version == 1 || version == 2) {
			in.readInt();
			timestamp = in.readLong();
			// Reserved slots
			int counter = 2;
			while (counter < 12) {
				in.readInt();
				++counter;
			}
		}
	}

	/**
	 * Write painting file header.
	 * 
	 * @param out
	 *            Stream to write to
	 * @throws IOException
	 */
	public void writeHeader(DataOutputStream out) throws IOException {

		out.writeInt(formatVersion);
		if (formatVersion == 1 || formatVersion == 2) {
			// The reader skips this int.
			out.writeInt(12);
			out.writeLong(System.currentTimeMillis());
			// Reserved slots
			int counter = 2;
			while (counter < 12) {
				out.writeInt(0);
				++counter;
			}
		}
	}
}
