package com.lorvatix.mobile.pdfreader.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * A size-bounded cache of files in one folder: each entry is a key with valueCount values, stored
 * as files "key.0", "key.1", ... A read marks the entry as used; when a commit takes the folder
 * over maxSize, the least recently used files are deleted. Edits write to ".tmp" files that a
 * commit renames into place, so readers never see half an entry.
 */
public final class DiskLruCache {
    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private final Set<String> editing = new HashSet<>();

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Can't create cache folder " + directory);
        }
        return new DiskLruCache(directory, valueCount, maxSize);
    }

    private File file(String key, int index) {
        return new File(directory, key + "." + index);
    }

    /**
     * The entry's values, or null when the key has no complete entry.
     */
    public synchronized Snapshot get(String key) throws IOException {
        InputStream[] ins = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                ins[i] = new FileInputStream(file(key, i));
            }
        } catch (FileNotFoundException e) {
            for (InputStream in : ins) {
                IoUtils.closeQuietly(in);
            }
            return null;
        }
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            file(key, i).setLastModified(now);
        }
        return new Snapshot(ins);
    }

    /**
     * An editor for the key, or null while another edit of it is open.
     */
    public synchronized Editor edit(String key) {
        if (!editing.add(key)) {
            return null;
        }
        return new Editor(key);
    }

    public synchronized void remove(String key) throws IOException {
        for (int i = 0; i < valueCount; i++) {
            file(key, i).delete();
        }
    }

    /**
     * Always false: the cache stays open as long as it is used.
     */
    public boolean isClosed() {
        return false;
    }

    private synchronized void completeEdit(Editor editor) throws IOException {
        editing.remove(editor.key);
        for (OutputStream out : editor.streams) {
            IoUtils.closeQuietly(out);
        }
        for (int i = 0; i < valueCount; i++) {
            File tmp = new File(directory, editor.key + "." + i + ".tmp");
            if (!tmp.renameTo(file(editor.key, i))) {
                for (int j = i; j < valueCount; j++) {
                    new File(directory, editor.key + "." + j + ".tmp").delete();
                }
                remove(editor.key);
                throw new IOException("Can't commit " + editor.key);
            }
        }
        trimToSize();
    }

    private void trimToSize() {
        File[] files = directory.listFiles((dir, name) -> !name.endsWith(".tmp"));
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    /**
     * The values of one entry as read when it was taken.
     */
    public final class Snapshot {
        private final InputStream[] ins;

        private Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        public InputStream getInputStream(int index) {
            return ins[index];
        }

        public void close() {
            for (InputStream in : ins) {
                IoUtils.closeQuietly(in);
            }
        }
    }

    /**
     * Writes one entry's values; commit puts them in place.
     */
    public final class Editor {
        private final String key;
        private final OutputStream[] streams = new OutputStream[valueCount];

        private Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            IoUtils.closeQuietly(streams[index]);
            streams[index] = new FileOutputStream(new File(directory, key + "." + index + ".tmp"));
            return streams[index];
        }

        public void commit() throws IOException {
            completeEdit(this);
        }

        /**
         * Drops what was written and frees the key for another edit.
         */
        public void abort() throws IOException {
            synchronized (DiskLruCache.this) {
                editing.remove(key);
                for (int i = 0; i < valueCount; i++) {
                    IoUtils.closeQuietly(streams[i]);
                    new File(directory, key + "." + i + ".tmp").delete();
                }
            }
        }
    }
}
