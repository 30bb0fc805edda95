/*
 * When registered with Gson for String, this adapter makes a string field non-null wherever the
 * JSON holds an explicit null; a key that is absent never reaches read, so that field keeps
 * whatever value it had.
 */
package com.dorlalio.kfpt.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * String adapter that reads a JSON null as "" and writes a null String as "".
 */
public class StringTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.value("");
            return;
        }
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // nextNull consumes the null token; returning without consuming it would leave the
            // reader on the same token.
            in.nextNull();
            return "";
        }
        // nextString also accepts a JSON number and returns its text, so 12 reads as "12". A
        // boolean, object or array throws IllegalStateException.
        return in.nextString();
    }
}
