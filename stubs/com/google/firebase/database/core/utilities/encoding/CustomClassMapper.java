// Stand-in for Firebase's CustomClassMapper: a plain value to an object of a class, by its public field names.
package com.google.firebase.database.core.utilities.encoding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class CustomClassMapper {

    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
        }
        if (value == null || type.isPrimitive() || type.isInstance(value)) return value;
        try {
            Object object = type.getConstructor().newInstance();
            Map<?, ?> map = (Map<?, ?>) value;
            // Only public fields are filled here, whereas Firebase's mapper also sets bean
            // properties through setters.
            for (Field field : type.getFields()) {
                Object fieldValue = map.get(field.getName());
                if (fieldValue != null && !Modifier.isStatic(field.getModifiers())) {
                    field.set(object, convert(fieldValue, field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            // Firebase throws DatabaseException here; this stub throws IllegalStateException.
            throw new IllegalStateException("Cannot make a " + type.getName(), e);
        }
    }
}
