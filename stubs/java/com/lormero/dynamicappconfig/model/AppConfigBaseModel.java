// Stand-in for com.lormero.dynamicappconfig.model.AppConfigBaseModel, written for this project from its
// callers (the maker's in-app config library is not available). Base of the app's config model: a config
// is the set of the subclass's field values (read and written by reflection; a fresh instance holds the
// defaults). Fields are ordered by @AppConfigModelCategory (first appearance), then @AppConfigModelSort.
package com.lormero.dynamicappconfig.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppConfigBaseModel {

    /** The config fields of this model (declared by subclasses), ordered by category, then sort value. */
    public final List<Field> configFields() {
        List<Field> fields = new ArrayList<>();
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = getClass(); c != null && c != AppConfigBaseModel.class; c = c.getSuperclass()) classes.add(0, c);
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.getName().contains("$")) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        List<String> categories = new ArrayList<>();
        for (Field f : fields) if (!categories.contains(categoryOf(f))) categories.add(categoryOf(f));
        List<Field> sorted = new ArrayList<>(fields);
        sorted.sort((a, b) -> categories.indexOf(categoryOf(a)) != categories.indexOf(categoryOf(b))
                ? categories.indexOf(categoryOf(a)) - categories.indexOf(categoryOf(b))
                : Integer.compare(sortOf(a), sortOf(b)));
        return sorted;
    }

    /** Field name to current value, in configFields() order. */
    public final Map<String, Object> configValues() {
        Map<String, Object> values = new LinkedHashMap<>();
        try {
            for (Field f : configFields()) values.put(f.getName(), f.get(this));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Sets each field named in values (unknown names are ignored), converting JSON-style values to the field's type. */
    public final void applyConfigValues(Map<String, ?> values) {
        try {
            for (Field f : configFields()) {
                if (!values.containsKey(f.getName())) continue;
                Object v = convert(values.get(f.getName()), f.getType());
                if (v != null || !f.getType().isPrimitive()) f.set(this, v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String categoryOf(Field f) {
        AppConfigModelCategory c = f.getAnnotation(AppConfigModelCategory.class);
        return c == null ? "" : c.value();
    }

    public static int sortOf(Field f) {
        AppConfigModelSort s = f.getAnnotation(AppConfigModelSort.class);
        return s == null ? 0 : s.value();
    }

    public static boolean isGlobal(Field f) { return f.isAnnotationPresent(AppConfigModelGlobal.class); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object v, Class<?> type) {
        if (v == null || v == org.json.JSONObject.NULL) return null;
        if (type.isInstance(v)) return v;
        if (type == String.class) return v.toString();
        if (type == boolean.class || type == Boolean.class) return v instanceof Boolean ? v : Boolean.parseBoolean(v.toString());
        if (type.isEnum()) {
            for (Object c : type.getEnumConstants()) if (((Enum) c).name().equalsIgnoreCase(v.toString())) return c;
            throw new IllegalArgumentException("No " + type.getSimpleName() + " named " + v);
        }
        Number n = v instanceof Number ? (Number) v : Double.valueOf(v.toString().trim());
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        throw new IllegalArgumentException("Cannot set " + type.getName() + " from " + v.getClass().getName() + " " + v);
    }
}
