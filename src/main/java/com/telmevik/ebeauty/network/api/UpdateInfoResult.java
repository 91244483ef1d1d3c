/*
 * Final Result carrying one UpdateInfoEntity, returned by CourseCatalogApi.checkUpdate4Android.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.Result;
import com.telmevik.ebeauty.entity.UpdateInfoEntity;

public final class UpdateInfoResult extends Result<UpdateInfoEntity> {

}
