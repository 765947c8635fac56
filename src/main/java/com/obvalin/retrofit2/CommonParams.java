package com.obvalin.retrofit2;

import java.util.HashMap;

/**
 * Request parameters, each value kept as its text so the map fits @FieldMap and @QueryMap.
 */
public class CommonParams {

    public final HashMap<String, String> map;

    private CommonParams(Builder builder) {
        map = builder.map;
    }

    public static class Builder {
        private final HashMap<String, String> map = new HashMap<>();

        public Builder add(String key, Object value) {
            map.put(key, String.valueOf(value));
            return this;
        }

        public CommonParams build() {
            return new CommonParams(this);
        }
    }
}
