// Part of the stand-in for Realm (the served AAR is native-only): the data of one RealmConfiguration
// name: per model class, the managed objects themselves, kept for the life of the process and written
// after each write transaction as JSON to the file of that name in the app's files dir, from which the
// next process reads it back (through the configuration's migration when its schema version is newer).
// Model fields are found by reflection (static, transient and @Ignore fields are not stored;
// @PrimaryKey marks the key).
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, ModelInfo> MODELS = new HashMap<>();

    /** Stored field layout of one model class. */
    static final class ModelInfo {
        final Class<?> type;
        final Map<String, Field> fields = new LinkedHashMap<>();
        final Map<Field, Class<?>> listElementTypes = new HashMap<>();
        Field primaryKey;

        ModelInfo(Class<?> type) {
            this.type = type;
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Ignore.class)
                            || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = f;
                    }
                    if (RealmList.class.isAssignableFrom(f.getType())) {
                        Type g = f.getGenericType();
                        Class<?> element = Object.class;
                        if (g instanceof ParameterizedType) {
                            Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
                            if (arg instanceof Class) {
                                element = (Class<?>) arg;
                            }
                        }
                        listElementTypes.put(f, element);
                    }
                }
            }
        }

        Field field(String name) {
            Field f = fields.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + type.getSimpleName() + "'.");
            }
            return f;
        }

        Object get(Object obj, Field f) {
            try {
                return f.get(obj);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object obj, Field f, Object value) {
            try {
                f.set(obj, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @SuppressWarnings("unchecked")
        <E> E newInstance() {
            try {
                Constructor<?> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                return (E) c.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Could not create an instance of " + type.getName(), e);
            }
        }
    }

    static synchronized ModelInfo model(Class<?> type) {
        ModelInfo info = MODELS.get(type);
        if (info == null) {
            info = new ModelInfo(type);
            MODELS.put(type, info);
        }
        return info;
    }

    static synchronized RealmStore forConfiguration(RealmConfiguration configuration) {
        String name = configuration.getRealmFileName();
        File file = Realm.applicationContext != null ? new File(Realm.applicationContext.getFilesDir(), name) : null;
        String key = file != null ? file.getAbsolutePath() : name;
        RealmStore store = STORES.get(key);
        if (store == null) {
            store = new RealmStore();
            if (file != null) {
                store.file = file;
                store.load(configuration);
            }
            store.schemaVersion = configuration.getSchemaVersion();
            STORES.put(key, store);
        } else if (configuration.getSchemaVersion() < store.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                    + " is less than last set version " + store.schemaVersion + ".");
        }
        return store;
    }

    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private File file;
    private long schemaVersion;
    private final ReentrantLock writeLock = new ReentrantLock();
    /** Counts structural changes (objects added or removed), so live results know to query again. */
    private long version;

    long version() {
        return version;
    }

    void beginWrite() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
    }

    void endWrite() {
        if (writeLock.isHeldByCurrentThread()) {
            writeLock.unlock();
        }
    }

    boolean inWrite() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkWrite() {
        if (!inWrite()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** A copy of the objects of one class, in insertion order. */
    synchronized <E> List<E> all(Class<E> type) {
        List<RealmObject> table = tables.get(type);
        List<E> out = new ArrayList<>();
        if (table != null) {
            for (RealmObject o : table) {
                out.add(type.cast(o));
            }
        }
        return out;
    }

    synchronized RealmObject findByPrimaryKey(ModelInfo info, Object key) {
        List<RealmObject> table = tables.get(info.type);
        if (table == null) {
            return null;
        }
        for (RealmObject o : table) {
            if (RealmQuery.valueEquals(info.get(o, info.primaryKey), key)) {
                return o;
            }
        }
        return null;
    }

    private synchronized void add(RealmObject obj) {
        List<RealmObject> table = tables.get(obj.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(obj.getClass(), table);
        }
        table.add(obj);
        obj.store$ = this;
        // Only adds and deletes raise version, so a live RealmResults does not run its query again
        // after a setter changes a field. Realm results do reflect such field changes.
        version++;
    }

    /** A new managed object; its lists start empty, its primary key (if any) is set. */
    <E extends RealmObject> E create(Class<E> type, Object primaryKey, boolean withKey) {
        checkWrite();
        ModelInfo info = model(type);
        if (info.primaryKey != null && !withKey) {
            throw new IllegalArgumentException("'" + type.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        if (info.primaryKey == null && withKey) {
            throw new IllegalArgumentException("'" + type.getSimpleName() + "' has no primary key defined.");
        }
        E obj = info.newInstance();
        if (withKey) {
            Object key = convert(primaryKey, info.primaryKey.getType());
            if (findByPrimaryKey(info, key) != null) {
                // IllegalArgumentException is thrown here, where Realm throws
                // RealmPrimaryKeyConstraintException for a duplicate key.
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKey + " .");
            }
            info.set(obj, info.primaryKey, key);
        }
        for (Field f : info.listElementTypes.keySet()) {
            info.set(obj, f, new RealmList<>(this));
        }
        add(obj);
        return obj;
    }

    /** Stores an unmanaged object (and what its lists hold), updating the stored one with the same key. */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E copyOrUpdate(E obj, IdentityHashMap<Object, Object> done) {
        checkWrite();
        if (obj.store$ == this && obj.valid$) {
            return obj;
        }
        Object mapped = done.get(obj);
        if (mapped != null) {
            return (E) mapped;
        }
        ModelInfo info = model(obj.getClass());
        E target = null;
        if (info.primaryKey != null) {
            target = (E) findByPrimaryKey(info, info.get(obj, info.primaryKey));
        }
        boolean isNew = target == null;
        if (isNew) {
            target = info.newInstance();
        }
        done.put(obj, target);
        for (Field f : info.fields.values()) {
            Object value = info.get(obj, f);
            if (info.listElementTypes.containsKey(f)) {
                RealmList<Object> list = (RealmList<Object>) info.get(target, f);
                if (list == null || list.store != this) {
                    list = new RealmList<>(this);
                    info.set(target, f, list);
                }
                List<Object> items = new ArrayList<>();
                if (value != null) {
                    for (Object element : (List<Object>) value) {
                        items.add(element instanceof RealmObject
                                ? copyOrUpdate((RealmObject) element, done) : element);
                    }
                }
                list.replaceAll(items);
            } else if (value instanceof RealmObject) {
                info.set(target, f, copyOrUpdate((RealmObject) value, done));
            } else {
                info.set(target, f, value);
            }
        }
        if (isNew) {
            add(target);
        }
        return target;
    }

    /** Removes the object and drops it from every list that holds it. */
    void delete(RealmObject obj) {
        checkWrite();
        synchronized (this) {
            List<RealmObject> table = tables.get(obj.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == obj) {
                        table.remove(i);
                        break;
                    }
                }
            }
            // Only RealmList fields are scanned. A single link field that points to obj keeps the
            // deleted object, now with valid$ false. Realm sets such links to null when their
            // target is deleted.
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                ModelInfo info = model(e.getKey());
                if (info.listElementTypes.isEmpty()) {
                    continue;
                }
                for (RealmObject holder : e.getValue()) {
                    for (Field f : info.listElementTypes.keySet()) {
                        Object list = info.get(holder, f);
                        if (list instanceof RealmList) {
                            ((RealmList<?>) list).removeReferences(obj);
                        }
                    }
                }
            }
            obj.valid$ = false;
            version++;
        }
    }

    /** Writes every stored object to the file: per class its fields and rows; list items as [class, row]. */
    synchronized void persist() {
        if (file == null) {
            return;
        }
        IdentityHashMap<Object, Integer> index = new IdentityHashMap<>();
        for (List<RealmObject> table : tables.values()) {
            for (int i = 0; i < table.size(); i++) {
                index.put(table.get(i), i);
            }
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", schemaVersion);
        JsonObject classes = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            ModelInfo info = model(e.getKey());
            JsonObject cls = new JsonObject();
            cls.addProperty("type", info.type.getName());
            if (info.primaryKey != null) {
                cls.addProperty("primaryKey", info.primaryKey.getName());
            }
            JsonObject fieldTypes = new JsonObject();
            for (Field f : info.fields.values()) {
                fieldTypes.addProperty(f.getName(), info.listElementTypes.containsKey(f)
                        ? "list" : f.getType().getName());
            }
            cls.add("fields", fieldTypes);
            JsonArray rows = new JsonArray();
            for (RealmObject obj : e.getValue()) {
                JsonObject row = new JsonObject();
                for (Field f : info.fields.values()) {
                    Object v = info.get(obj, f);
                    if (v instanceof RealmList) {
                        JsonArray refs = new JsonArray();
                        for (Object item : (RealmList<?>) v) {
                            Integer at = index.get(item);
                            if (at != null) {
                                JsonArray ref = new JsonArray();
                                ref.add(item.getClass().getSimpleName());
                                ref.add(at);
                                refs.add(ref);
                            }
                        }
                        row.add(f.getName(), refs);
                    } else if (v instanceof RealmObject) {
                        Integer at = index.get(v);
                        if (at != null) {
                            JsonArray ref = new JsonArray();
                            ref.add(v.getClass().getSimpleName());
                            ref.add(at);
                            row.add(f.getName(), ref);
                        }
                    } else if (v instanceof Number) {
                        row.addProperty(f.getName(), (Number) v);
                    } else if (v instanceof Boolean) {
                        row.addProperty(f.getName(), (Boolean) v);
                    } else if (v != null) {
                        row.addProperty(f.getName(), v.toString());
                    }
                }
                rows.add(row);
            }
            cls.add("rows", rows);
            classes.add(info.type.getSimpleName(), cls);
        }
        root.add("classes", classes);
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            w.write(root.toString());
        } catch (Exception ex) {
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            file.delete();
            tmp.renameTo(file);
        }
    }

    /** Reads the file written by persist, migrating it first when the configuration is newer. */
    private void load(RealmConfiguration configuration) {
        if (!file.exists()) {
            return;
        }
        JsonObject root;
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
        long stored = root.get("schemaVersion").getAsLong();
        if (stored > configuration.getSchemaVersion()) {
            throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                    + " is less than last set version " + stored + ".");
        }
        RealmSchema schema = new RealmSchema();
        Map<String, String> javaTypes = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("classes").entrySet()) {
            JsonObject cls = e.getValue().getAsJsonObject();
            RealmObjectSchema os = schema.create(e.getKey());
            javaTypes.put(e.getKey(), cls.get("type").getAsString());
            if (cls.has("primaryKey")) {
                os.primaryKey = cls.get("primaryKey").getAsString();
            }
            for (Map.Entry<String, JsonElement> ft : cls.getAsJsonObject("fields").entrySet()) {
                os.fieldTypes.put(ft.getKey(), "list".equals(ft.getValue().getAsString()) ? RealmList.class : Object.class);
            }
            for (JsonElement rowEl : cls.getAsJsonArray("rows")) {
                DynamicRealmObject row = new DynamicRealmObject();
                for (Map.Entry<String, JsonElement> v : rowEl.getAsJsonObject().entrySet()) {
                    row.values.put(v.getKey(), fromJson(v.getValue()));
                }
                for (String field : os.fieldTypes.keySet()) {
                    if (!row.values.containsKey(field)) {
                        row.values.put(field, null);
                    }
                }
                os.rows.add(row);
            }
        }
        if (stored < configuration.getSchemaVersion()) {
            if (configuration.getMigration() == null) {
                throw new IllegalStateException("Migration is required due to a schema version change from "
                        + stored + " to " + configuration.getSchemaVersion() + ", and no migration is set.");
            }
            configuration.getMigration().migrate(new DynamicRealm(schema), stored, configuration.getSchemaVersion());
        }
        // Objects first, then their links, which may point into any class.
        Map<String, List<RealmObject>> built = new HashMap<>();
        Map<String, ModelInfo> infos = new HashMap<>();
        for (RealmObjectSchema os : schema.classes.values()) {
            String javaType = javaTypes.get(os.className);
            if (javaType == null || os.rows.isEmpty()) {
                continue;
            }
            Class<?> type;
            try {
                type = Class.forName(javaType, false, RealmStore.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            ModelInfo info = model(type);
            infos.put(os.className, info);
            List<RealmObject> objects = new ArrayList<>();
            for (DynamicRealmObject row : os.rows) {
                RealmObject obj = info.newInstance();
                for (Field f : info.fields.values()) {
                    if (info.listElementTypes.containsKey(f)) {
                        info.set(obj, f, new RealmList<>(this));
                    } else if (row.values.containsKey(f.getName()) && !(row.values.get(f.getName()) instanceof List)) {
                        Object v = convert(row.values.get(f.getName()), f.getType());
                        if (v != null || !f.getType().isPrimitive()) {
                            info.set(obj, f, f.getType() == String.class && v != null ? v.toString() : v);
                        }
                    }
                }
                obj.store$ = this;
                objects.add(obj);
            }
            built.put(os.className, objects);
            tables.put(type, objects);
        }
        for (Map.Entry<String, List<RealmObject>> e : built.entrySet()) {
            ModelInfo info = infos.get(e.getKey());
            List<DynamicRealmObject> rows = schema.get(e.getKey()).rows;
            for (int i = 0; i < rows.size(); i++) {
                RealmObject obj = e.getValue().get(i);
                for (Field f : info.fields.values()) {
                    Object v = rows.get(i).values.get(f.getName());
                    if (!(v instanceof List)) {
                        continue;
                    }
                    List<Object> items = new ArrayList<>();
                    for (Object ref : (List<?>) v) {
                        RealmObject target = resolve(built, ref);
                        if (target != null) {
                            items.add(target);
                        }
                    }
                    if (info.listElementTypes.containsKey(f)) {
                        @SuppressWarnings("unchecked")
                        RealmList<Object> list = (RealmList<Object>) info.get(obj, f);
                        list.replaceAll(items);
                    } else if (RealmObject.class.isAssignableFrom(f.getType()) && ((List<?>) v).size() == 2
                            && ((List<?>) v).get(0) instanceof String) {
                        info.set(obj, f, resolve(built, v));
                    }
                }
            }
        }
    }

    private static RealmObject resolve(Map<String, List<RealmObject>> built, Object ref) {
        if (!(ref instanceof List) || ((List<?>) ref).size() != 2) {
            return null;
        }
        List<RealmObject> objects = built.get(String.valueOf(((List<?>) ref).get(0)));
        Object at = ((List<?>) ref).get(1);
        if (objects == null || !(at instanceof Number)) {
            return null;
        }
        int i = ((Number) at).intValue();
        return i >= 0 && i < objects.size() ? objects.get(i) : null;
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e instanceof JsonNull) {
            return null;
        }
        if (e.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(fromJson(item));
            }
            return out;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String s = p.getAsString();
            return s.contains(".") || s.contains("e") || s.contains("E") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
        }
        return p.getAsString();
    }

    static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            }
            if (type == long.class || type == Long.class) {
                return n.longValue();
            }
            if (type == short.class || type == Short.class) {
                return n.shortValue();
            }
            if (type == byte.class || type == Byte.class) {
                return n.byteValue();
            }
            if (type == double.class || type == Double.class) {
                return n.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return n.floatValue();
            }
            if (type == String.class) {
                return value.toString();
            }
        }
        if (value instanceof String && type != String.class) {
            String s = (String) value;
            if (type == int.class || type == Integer.class) {
                return Integer.valueOf(s);
            }
            if (type == long.class || type == Long.class) {
                return Long.valueOf(s);
            }
        }
        return value;
    }
}
