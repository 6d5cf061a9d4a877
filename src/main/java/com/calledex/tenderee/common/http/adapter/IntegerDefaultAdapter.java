/*
 * Gson serializer and deserializer for Integer. On reading, a JSON value whose string form is
 * empty becomes 0 and anything else is read as an int. On writing, the Integer is wrapped in a
 * JsonPrimitive.
 */
package com.calledex.tenderee.common.http.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class IntegerDefaultAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Only a value whose getAsString() equals the empty string maps to 0; anything else goes through
        // json.getAsInt().
        if (json.getAsString().equals("")) {
            //定义为int类型,如果后台返回"",则设置为0
            return 0;
        }
        // Text that is not a whole number, such as "abc" or "1.5", makes getAsInt throw
        // NumberFormatException.
        return json.getAsInt();
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
