/*
 * Gson TypeToken for SkinManifestBean, used when parsing manifest.txt.
 */
package com.calledex.tenderee.skin;

import com.calledex.tenderee.skin.bean.SkinManifestBean;
import com.google.gson.reflect.TypeToken;

class ManifestTypeToken extends TypeToken<SkinManifestBean> {
}
