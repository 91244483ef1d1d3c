package com.selrenix.client.core.service;

import android.content.Context;

import com.selrenix.sdk.resolver.core.Client;
import com.selrenix.sdk.resolver.core.ConfigSource;
import com.selrenix.sdk.resolver.core.db.DbStore;

/**
 * Hands out the HTTP-DNS resolver; its records are kept in the app's database.
 */
public final class ConfigSourceFactory {
    public static ConfigSource getService(Context context, String accountId) {
        DbStore.init(context);
        return new Client();
    }
}
