// Stand-in for Google Play services' DataMap (com.google.android.gms:play-services-wearable), which no
// public registry serves: int and string values by key, written to bytes and read back from them.
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only ints and strings; the real DataMap holds many more value types.
 */
public class DataMap {

    /** First four bytes of every serialized DataMap ("DMap"). */
    private static final int MAGIC = 0x444d6170;
    private static final byte TYPE_INT = 1;
    private static final byte TYPE_STRING = 2;

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    /** 0 when the key is absent or holds no int. */
    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** null when the key is absent or holds no string. */
    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * The byte layout is this stub's own (magic, count, then tagged entries), not the real
     * DataMap's.
     */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(MAGIC);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    out.writeByte(TYPE_INT);
                    out.writeUTF(entry.getKey());
                    out.writeInt((Integer) entry.getValue());
                } else {
                    out.writeByte(TYPE_STRING);
                    out.writeUTF(entry.getKey());
                    out.writeUTF((String) entry.getValue());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Throws IllegalArgumentException for bytes that are not a whole serialized DataMap. */
    public static DataMap fromByteArray(byte[] bytes) {
        DataMap map = new DataMap();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            if (in.readInt() != MAGIC) {
                throw new IllegalArgumentException("not a DataMap");
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                byte type = in.readByte();
                String key = in.readUTF();
                if (type == TYPE_INT) {
                    map.putInt(key, in.readInt());
                } else if (type == TYPE_STRING) {
                    map.putString(key, in.readUTF());
                } else {
                    throw new IllegalArgumentException("unknown value type " + type);
                }
            }
            if (in.read() != -1) {
                throw new IllegalArgumentException("bytes after the DataMap");
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("not a DataMap", e);
        }
        return map;
    }
}
