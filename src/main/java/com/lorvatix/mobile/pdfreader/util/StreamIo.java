/*
 * Pairs each writer with a reader that consumes the same bytes in the same order, so a value
 * written by one comes back unchanged from the other; floats travel as their raw int bits and
 * rectangles as four values in left, top, right, bottom order.
 */
package com.lorvatix.mobile.pdfreader.util;

import android.graphics.Rect;
import android.graphics.RectF;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Big-endian ints and floats, and rectangles made of them, read and written byte by byte, so a
 * reader takes no more of the stream than was written.
 */
public class StreamIo {

    public static void writeInt(OutputStream stream, int value) throws IOException {
        // OutputStream.write keeps only the low 8 bits, so each shift emits one byte: 0x01020304
        // becomes 01 02 03 04.
        stream.write(value >>> 24);
        stream.write(value >>> 16);
        stream.write(value >>> 8);
        stream.write(value);
    }

    public static int readInt(InputStream stream) throws IOException {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int b = stream.read();
            // A stream that ends partway through the four bytes throws rather than giving a
            // partial value.
            if (b < 0) {
                throw new EOFException();
            }
            value = (value << 8) | b;
        }
        return value;
    }

    public static void writeFloat(OutputStream stream, float value) throws IOException {
        writeInt(stream, Float.floatToIntBits(value));
    }

    public static float readFloat(InputStream stream) throws IOException {
        return Float.intBitsToFloat(readInt(stream));
    }

    public static void writeRect(OutputStream stream, Rect rect) throws IOException {
        writeInt(stream, rect.left);
        writeInt(stream, rect.top);
        writeInt(stream, rect.right);
        writeInt(stream, rect.bottom);
    }

    public static Rect readRect(InputStream stream) throws IOException {
        // Java evaluates arguments left to right, so the four reads land in left, top, right,
        // bottom as writeRect wrote them.
        return new Rect(readInt(stream), readInt(stream), readInt(stream), readInt(stream));
    }

    /**
     * The count, then four floats per rectangle; null is written as no rectangles.
     */
    public static void writeRectFArray(OutputStream stream, RectF[] rects) throws IOException {
        writeInt(stream, rects == null ? 0 : rects.length);
        if (rects != null) {
            for (RectF rect : rects) {
                writeFloat(stream, rect.left);
                writeFloat(stream, rect.top);
                writeFloat(stream, rect.right);
                writeFloat(stream, rect.bottom);
            }
        }
    }

    public static RectF[] readRectFArray(InputStream stream) throws IOException {
        // A null array written earlier reads back as an empty one, not null.
        RectF[] rects = new RectF[readInt(stream)];
        for (int i = 0; i < rects.length; i++) {
            rects[i] = new RectF(readFloat(stream), readFloat(stream), readFloat(stream), readFloat(stream));
        }
        return rects;
    }
}
