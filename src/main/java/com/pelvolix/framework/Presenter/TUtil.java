package com.pelvolix.framework.Presenter;

import java.lang.reflect.ParameterizedType;

/**
 * Creates an instance of a class's i-th generic type argument.
 */
public class TUtil {
    /**
     * Works only when o's direct superclass is parameterized and argument i is a class with an
     * accessible no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            return ((Class<T>) ((ParameterizedType) o.getClass().getGenericSuperclass()).getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            // Any failure gives null: a raw superclass, a type variable, an index out of range, or
            // a throwing constructor.
            return null;
        }
    }
}
