// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV, native-only on Android): same calls, values kept in one file per MMKV id under the root dir.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps all of a store's values in an in-memory map that is read from its file once, when the
 * instance is built, and written back in full after each change. A static registry, emptied
 * whenever initialize sets a different root dir, hands out one shared instance per id. Reads
 * return the caller's default when the key is absent or holds a value of another kind.
 */
public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1 << 0;

    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    private static final byte TYPE_BOOL = 1;
    private static final byte TYPE_INT = 2;
    private static final byte TYPE_LONG = 3;
    private static final byte TYPE_FLOAT = 4;
    private static final byte TYPE_DOUBLE = 5;
    private static final byte TYPE_STRING = 6;
    private static final byte TYPE_BYTES = 7;
    private static final byte TYPE_STRING_SET = 8;

    private static String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Uses {@code <filesDir>/mmkv} as the root dir, like the real library. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        synchronized (INSTANCES) {
            if (!dir.getAbsolutePath().equals(rootDir)) {
                INSTANCES.clear();
            }
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    /**
     * The shared default instance; as in MMKV, an instance already open keeps its first settings.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        synchronized (INSTANCES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = INSTANCES.get(DEFAULT_MMAP_ID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, DEFAULT_MMAP_ID));
                INSTANCES.put(DEFAULT_MMAP_ID, kv);
            }
            return kv;
        }
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return value == null ? removeAndTrue(key) : put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return value == null ? removeAndTrue(key) : put(key, value.clone());
    }

    public boolean encode(String key, Set<String> value) {
        return value == null ? removeAndTrue(key) : put(key, new LinkedHashSet<>(value));
    }

    /** Stored as the bytes of a marshalled Parcel, as the real library does. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return removeAndTrue(key);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized byte[] decodeBytes(String key, byte[] defaultValue) {
        Object value = values.get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = values.get(key);
        return value instanceof Set ? new LinkedHashSet<>((Set<String>) value) : defaultValue;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes;
        synchronized (this) {
            Object value = values.get(key);
            if (!(value instanceof byte[]) || tClass == null) {
                return defaultValue;
            }
            bytes = (byte[]) value;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator == null ? defaultValue : creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    private boolean removeAndTrue(String key) {
        removeValueForKey(key);
        return true;
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                switch (type) {
                    case TYPE_BOOL: values.put(key, in.readBoolean()); break;
                    case TYPE_INT: values.put(key, in.readInt()); break;
                    case TYPE_LONG: values.put(key, in.readLong()); break;
                    case TYPE_FLOAT: values.put(key, in.readFloat()); break;
                    case TYPE_DOUBLE: values.put(key, in.readDouble()); break;
                    case TYPE_STRING_SET:
                        Set<String> set = new LinkedHashSet<>();
                        for (int n = in.readInt(); n > 0; n--) set.add(in.readUTF());
                        values.put(key, set);
                        break;
                    case TYPE_STRING:
                    case TYPE_BYTES:
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        values.put(key, type == TYPE_STRING ? new String(bytes, "UTF-8") : bytes);
                        break;
                    default:
                        throw new IOException("unknown value type " + type + " in " + file);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** Writes the whole store to a temporary file, then moves it over the old one. */
    private boolean save() {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    out.writeByte(TYPE_BOOL);
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    out.writeByte(TYPE_INT);
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeByte(TYPE_LONG);
                    out.writeLong((Long) value);
                } else if (value instanceof Float) {
                    out.writeByte(TYPE_FLOAT);
                    out.writeFloat((Float) value);
                } else if (value instanceof Double) {
                    out.writeByte(TYPE_DOUBLE);
                    out.writeDouble((Double) value);
                } else if (value instanceof Set) {
                    out.writeByte(TYPE_STRING_SET);
                    out.writeInt(((Set<?>) value).size());
                    for (Object item : (Set<?>) value) out.writeUTF((String) item);
                } else {
                    boolean isString = value instanceof String;
                    byte[] bytes = isString ? ((String) value).getBytes("UTF-8") : (byte[]) value;
                    out.writeByte(isString ? TYPE_STRING : TYPE_BYTES);
                    out.writeInt(bytes.length);
                    out.write(bytes);
                }
            }
            out.flush();
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            File temp = new File(file.getPath() + ".tmp");
            Files.write(temp.toPath(), buffer.toByteArray());
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
