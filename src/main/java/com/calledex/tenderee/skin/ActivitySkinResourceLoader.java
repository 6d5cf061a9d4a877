/*
 * A skin-support loading strategy that swaps selected tab, scan and home background images for PNG
 * files from the active skin pack. It reads the saved activity config once, builds a static map
 * from resource entry names to file names, and serves resource/<mapped name>.png from that skin's
 * folder. Every other resource, or a missing file, returns null.
 */
package com.calledex.tenderee.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.skin.bean.ActivitySkinBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import skin.support.load.SkinSDCardLoader;
import skin.support.utils.SkinFileUtils;

public class ActivitySkinResourceLoader extends SkinSDCardLoader {

    /**
     * Read from preferences on the first getDrawable and kept afterwards, so a config saved later
     * is not seen by this loader instance.
     */
    private ActivitySkinBean cachedActivity;
    /**
     * Static and filled once, so every loader instance shares the same name mapping.
     */
    public static Map<String, String> resourceNameMap;

    @Override
    protected String getSkinPath(Context context, String resName) {
        // Resolves a skin name to a file directly inside the skin-support skin directory.
        return new File(SkinFileUtils.getSkinDir(context), resName).getAbsolutePath();
    }

    @Override
    public int getType() {
        return 2147483646;
    }

    @Override
    public String loadSkinInBackground(Context context, String skinName) {
        return super.loadSkinInBackground(context, skinName);
    }

    @Override
    public Drawable getDrawable(Context context, String resName, int resId) {
        try {
            // If no config was ever saved, Gson yields null. The later getId call then throws, and
            // the catch returns null.
            if (cachedActivity == null) {
                String activityData = PreferenceUtils.getString(context, "activity_skin_data");
                cachedActivity = new Gson().fromJson(activityData, new TypeToken<ActivitySkinBean>() {
                }.getType());
            }
            // The mapping is held as JSON and parsed once into a HashMap; for example,
            // "main_icon_selected_home" maps to the file homeSelected.png.
            if (resourceNameMap == null) {
                // 资源名到皮肤包内图片文件名的映射
                final String mapping = "{  \n" +
                        "    \"main_icon_selected_home\": \"homeSelected\", \n" +
                        "    \"main_icon_selected_platform\": \"platformSelected\", \n" +
                        "    \"main_icon_selected_my\": \"mineSelected\", \n" +
                        "    \"main_icon_selected_org\": \"orgSelected\", \n" +
                        "    \"main_icon_unselected_home\": \"homeNormal\", \n" +
                        "    \"main_icon_unselected_org\": \"orgNormal\", \n" +
                        "    \"main_icon_unselected_platform\": \"platformNormal\", \n" +
                        "    \"main_icon_unselected_my\": \"mineNormal\", \n" +
                        "    \"tab_home_scan\": \"scan\",  \n" +
                        "    \"home_top_bg\": \"topImage\",\n" +
                        "    \"home_background\": \"backgroundImage\"\n" +
                        "}";
                resourceNameMap = new Gson().fromJson(mapping, new TypeToken<HashMap<String, String>>() {
                }.getType());
            }
            String resTypeName = context.getResources().getResourceTypeName(resId);
            String resEntryName = context.getResources().getResourceEntryName(resId);
            // Only drawable or mipmap resources whose entry name is a mapping key are replaced;
            // the type comparison ignores case.
            if (("mipmap".equalsIgnoreCase(resTypeName) || "drawable".equalsIgnoreCase(resTypeName))
                    && resourceNameMap.containsKey(resEntryName)) {
                String skinBase = SkinFileUtils.getSkinDir(context);
                // The stored skin id is checked before use so it cannot lead outside the skin
                // directory.
                if (!isInsideDir(new File(skinBase), new File(skinBase + File.separator + cachedActivity.getId()))) {
                    return null;
                }
                String resourcePath = skinBase + File.separator + cachedActivity.getId() + File.separator + "resource";
                File iconFile = new File(resourcePath, resourceNameMap.get(resEntryName) + ".png");
                // A mapped resource with no PNG in the pack falls through to null, so the pack may
                // supply only some of the images.
                if (iconFile.exists()) {
                    return Drawable.createFromPath(iconFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same canonical-path prefix check as in ActivitySkinManager: the separator is appended before
     * comparing, so sibling folders that share a name prefix are rejected.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
