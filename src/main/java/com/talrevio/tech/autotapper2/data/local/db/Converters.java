/*
 * Room type converters that turn a List<PointConfig> into JSON text for storage and parse it back
 * when reading. One Gson instance serves each converter object.
 */
package com.talrevio.tech.autotapper2.data.local.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Stores a Record's points as JSON text. */
public final class Converters {
    private final Gson gson = new Gson();

    @TypeConverter
    public String fromPointConfigList(List<PointConfig> pointConfigs) {
        return gson.toJson(pointConfigs);
    }

    @TypeConverter
    public List<PointConfig> toPointConfigList(String json) {
        // The TypeToken keeps the generic element type, so Gson builds PointConfig objects rather
        // than maps. A null string gives null.
        return gson.fromJson(json, new TypeToken<List<PointConfig>>() {}.getType());
    }
}
