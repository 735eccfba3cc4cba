/*
 * Base class for repositories that share the RetrofitManager singleton and turn request-parameter
 * objects into string maps wrapped in an Observable.
 */
package com.pelvolix.framework.net.retrofit;

import android.support.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import rx.Observable;

/**
 * Retrofit仓库类
 */
public abstract class RetrofitRepository<T> {

    protected RetrofitManager<T> mRetrofitManager;

    public RetrofitRepository(String baseUrl, Class<T> t) {
        mRetrofitManager = RetrofitManager.getInstance(baseUrl, t);
    }

    public T getService() {
        return mRetrofitManager.getService();
    }

    public Observable<Map<String, String>> getParamObservable(Object api) {
        Map<String, String> map;
        // A null argument skips reflection and yields an empty HashMap.
        if (api != null) {
            map = objectToMap(api);
        } else {
            map = new HashMap<>();
        }
        return Observable.just(map);
    }

    public Map<String, String> objectToMap(@NonNull Object o) {
        // Keys are compared by reference identity rather than by equals.
        Map<String, String> res = new IdentityHashMap<>();
        try {
            Class<?> cls = o.getClass();
            // Only public fields are read, inherited public ones included; private and package
            // fields are ignored.
            Field[] fields = cls.getFields();
            if (fields == null || fields.length == 0) {
                return res;
            }
            for (Field field : fields) {
                String key = field.getName();
                Object value = field.get(o);
                if (key.startsWith("$")) {
                    continue;
                }

                // Null values become empty strings; any other value goes through String.valueOf,
                // so an Integer field page holding 2 maps to page -> 2.
                if (value == null) {
                    value = "";
                }

                res.put(key, String.valueOf(value));
            }
        } catch (IllegalAccessException ex) {
            // Wrapped as an unchecked exception, so callers need no throws clause.
            throw new RuntimeException(ex);
        }
        return res;
    }
}
