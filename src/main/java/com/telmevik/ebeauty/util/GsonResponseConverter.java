package com.telmevik.ebeauty.util;

import com.google.gson.GsonBuilder;

import retrofit.converter.GsonConverter;

/**
 * The JSON converter of every REST adapter and of RoboSpice's cache. Keys are the entities' field
 * names; dates travel as "yyyy-MM-dd HH:mm:ss".
 */
public class GsonResponseConverter extends GsonConverter {

    public GsonResponseConverter() {
        super(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create());
    }
}
