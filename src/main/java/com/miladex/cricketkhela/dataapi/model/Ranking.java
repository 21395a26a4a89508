/*
 * Models a ranking entry as four text fields (mtype, ranker, trend, content), with a Gson
 * deserializer that turns a single object or an array into List<Ranking>.
 */
package com.miladex.cricketkhela.dataapi.model;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Ranking {

    private String mtype;
    private String ranker;
    private String trend;
    private String content;

    public String getMtype() {
        return mtype;
    }

    public String getRanker() {
        return ranker;
    }

    public String getTrend() {
        return trend;
    }

    public String getContent() {
        return content;
    }

    public static class RankingClassTypeAdapter implements JsonDeserializer<List<Ranking>> {

        @Override
        public List<Ranking> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext ctx) {
            List<Ranking> vals = new ArrayList<>();
            // Logs the raw element on every call; String.valueOf prints "null" for a null input
            // rather than throwing.
            Log.d("CRICKET LIVE", String.valueOf(json));
            // A null input still yields one empty Ranking, so callers reading the first item get a
            // non-null object whose fields are null. A primitive element matches no branch and
            // yields an empty list.
            if (json == null){
                vals.add(new Ranking());
                Log.d("CRICKET LIVE", "ranking null");
            } else if (json.isJsonArray()) {
                // Array items are deserialized one by one as Ranking.class, keeping their source
                // order.
                for (JsonElement e : json.getAsJsonArray()) {
                    vals.add((Ranking) ctx.deserialize(e, Ranking.class));
                }
            } else if (json.isJsonObject()) {
                vals.add((Ranking) ctx.deserialize(json, Ranking.class));
            }
            return vals;
        }
    }
}
