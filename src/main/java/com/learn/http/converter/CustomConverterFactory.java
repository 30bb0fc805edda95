/*
 * Retrofit converter factory that returns one converter for every response type. Types that are
 * not IResponse go straight to Gson. For IResponse types the body is read as a JSON object and
 * checked before data is bound: a missing or non-zero errcode yields a ResponseData with only the
 * code and message. Success with a null data field gets an empty value matched to the declared
 * type, so most data types bind to an empty value instead of null.
 */
package com.learn.http.converter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.learn.http.exception.ApiException;
import com.learn.http.reponse.IResponse;
import com.learn.http.reponse.ResponseData;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 响应转换：ResponseData 类型先读 errcode/msg，失败时不解析 data（失败时 data 的结构常与成功时不同），
 * 成功但 data 为 null 时补一个空值（"" / [] / {}），其它类型直接按 Gson 解析
 */
public class CustomConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static CustomConverterFactory create() {
        return create(new Gson());
    }

    public static CustomConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new CustomConverterFactory(gson);
    }

    private CustomConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This method never returns null, so this factory claims every response type, and
        // converter factories registered after it are not consulted for response bodies.
        return new ResponseConverter<>(gson, type);
    }

    static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final Type type;

        ResponseConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // string() reads the whole body; the finally block closes it on every path,
                // including parse errors that propagate.
                String json = value.string();
                Class<?> raw = TypeToken.get(type).getRawType();
                if (!IResponse.class.isAssignableFrom(raw)) {
                    return (T) gson.fromJson(json, type);
                }

                JsonElement root = JsonParser.parseString(json);
                if (root == null || !root.isJsonObject()) {
                    throw new JsonParseException("response is not a json object");
                }
                JsonObject obj = root.getAsJsonObject();
                String errcode = asString(obj.get("errcode"));
                String msg = asString(obj.get("msg"));
                // A missing or null errcode counts as a parse failure; the server msg is kept when
                // present.
                if (errcode == null) {
                    return (T) new ResponseData<>(ApiException.PARSE_ERROR, msg == null ? "数据解析错误" : msg, null);
                }
                // Codes are compared as text, so a numeric 0 and the string "0" both mean success,
                // while "00" does not.
                if (!"0".equals(errcode)) {
                    return (T) new ResponseData<>(errcode, msg, null);
                }

                JsonElement data = obj.get("data");
                if (data == null || data.isJsonNull()) {
                    // A missing or null data is filled in on the parsed tree itself, which Gson
                    // then binds.
                    obj.add("data", emptyData(type));
                }
                return (T) gson.fromJson(obj, type);
            } finally {
                value.close();
            }
        }

        /**
         * Primitives give their text, objects and arrays their JSON text, and null or absent gives
         * null.
         */
        private static String asString(JsonElement element) {
            if (element == null || element.isJsonNull()) return null;
            if (element.isJsonPrimitive()) return element.getAsString();
            return element.toString();
        }

        /**
         * 按 data 的声明类型给出空值
         */
        private static JsonElement emptyData(Type responseType) {
            // Chooses by the first type argument of the response type: ResponseData<List<Foo>>
            // gets [], ResponseData<String> gets "", and ResponseData<Foo> gets {}; a raw type
            // gets JSON null.
            if (!(responseType instanceof ParameterizedType)) {
                return JsonNull.INSTANCE;
            }
            Type dataType = ((ParameterizedType) responseType).getActualTypeArguments()[0];
            Class<?> dataClass = TypeToken.get(dataType).getRawType();
            if (CharSequence.class.isAssignableFrom(dataClass)) {
                return new JsonPrimitive("");
            }
            if (Collection.class.isAssignableFrom(dataClass) || dataClass.isArray() || JsonArray.class.isAssignableFrom(dataClass)) {
                return new JsonArray();
            }
            if (Number.class.isAssignableFrom(dataClass)) {
                return new JsonPrimitive(0);
            }
            if (Boolean.class == dataClass) {
                return new JsonPrimitive(false);
            }
            // Object and JSON tree types for data stay JSON null.
            if (dataClass == Object.class || JsonElement.class == dataClass || JsonPrimitive.class == dataClass) {
                return JsonNull.INSTANCE;
            }
            return new JsonObject();
        }
    }
}
