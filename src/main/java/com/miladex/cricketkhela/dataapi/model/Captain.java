/*
 * Models a captain entry as a PlayerContent plus current_captain and mtype text, with a Gson
 * deserializer that always returns a list. The source may send either a single captain object or
 * an array. The adapter turns both into List<Captain>, so callers handle one shape.
 */
package com.miladex.cricketkhela.dataapi.model;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Captain extends PlayerContent {

    private String current_captain;
    private String mtype;

    public String getCurrent_captain() {
        return current_captain;
    }

    public String getMtype() {
        return mtype;
    }

    public static class CaptainClassTypeAdapter implements JsonDeserializer<List<Captain>> {

        @Override
        public List<Captain> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext ctx) {
            List<Captain> vals = new ArrayList<>();
            // A null input yields a one-item list holding an empty Captain whose fields are null.
            // An element that is neither array nor object, such as a primitive, matches no branch
            // and yields an empty list.
            if (json == null){
                Log.d("CRICKET LIVE", "captain null");
                vals.add(new Captain());
            } else if (json.isJsonArray()) {
                for (JsonElement e : json.getAsJsonArray()) {
                    // Each element is read as Captain.class rather than as a list, so the context
                    // applies plain field mapping to it.
                    vals.add((Captain) ctx.deserialize(e, Captain.class));
                }
            } else if (json.isJsonObject()) {
                vals.add((Captain) ctx.deserialize(json, Captain.class));
            }
            return vals;
        }
    }
}
