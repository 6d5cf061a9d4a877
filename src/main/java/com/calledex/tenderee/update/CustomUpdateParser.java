/*
 * Turns the update server's JSON reply into an XUpdate UpdateEntity. Gson reads the reply into a
 * VersionBean, and compareVersion compares the server's version string with
 * BuildConfig.VERSION_NAME. The result, the mandatory flag, the notes and the download URL then
 * fill the entity. Parsing is synchronous, so both parseJson overloads go through getParseResult:
 * one returns the entity and the other hands it to the callback. A null result means the reply
 * could not be read or had no data object.
 */
package com.calledex.tenderee.update;

import com.google.gson.Gson;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 版本更新自定义解析器
 */

public class CustomUpdateParser implements IUpdateParser {
    /**
     * 是否可忽略该版本
     */
    private boolean mIsIgnorable;

    /**
     * The ignorable flag is fixed at construction and copied onto each entity this parser builds.
     */
    public CustomUpdateParser(boolean isIgnorable)
    {
        mIsIgnorable = isIgnorable;
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }

    /**
     * 版本解析结果
     * @param json resp
     * @return      解析结果
     */
    private UpdateEntity getParseResult(String json)
    {
        VersionBean versionBean;
        try
        {
            versionBean =  new Gson().fromJson(json,VersionBean.class);
        }catch (Exception ex)
        {
            return null;
        }
        if(versionBean != null && versionBean.getData() != null)
        {
            //比较对象
            String curVersionName = BuildConfig.VERSION_NAME;

            //网络
            String webVersionName =  versionBean.getData().getVersion();

            // Only a strictly newer server version counts as an update; an equal, older or
            // unparsable one gives hasUpdate false.
            boolean hasNew = compareVersion(webVersionName, curVersionName) > 0;

            return new UpdateEntity()
                .setHasUpdate(hasNew)
                .setIsIgnorable(mIsIgnorable)
                .setForce(versionBean.getData().isIsMandatory())
                .setVersionName(versionBean.getData().getVersion())
                .setUpdateContent(versionBean.getData().getContents())
                .setDownloadUrl(versionBean.getData().getUrl());
        }
        return null;
    }

    /**
     * 判断是否有最新版本
     * @param version1  最新版本
     * @param version2  当前版本
     * @return  1-更新,0-统一,-1表示不更新
     */
    public static int compareVersion(String version1, String version2) {
        try {
            if (version1.equals(version2)){
                return 0;
            }
            String[] version1Str  = version1.split("\\.");
            String[] version2Str = version2.split("\\.");
            // Segments are compared as integers over the shorter length, so "1.10" is newer than
            // "1.9", and the first differing segment decides.
            int len = Math.min(version1Str.length, version2Str.length);
            //比较
            int diff = 0;
            int idx = 0;
            for (idx = 0; idx < len; ++idx) {
                diff = Integer.parseInt(version1Str[idx]) - Integer.parseInt(version2Str[idx]);
                if(diff !=0){
                    break;
                }
            }
            if(diff ==0){
                for (int i = idx; i < version1Str.length; i++){
                    if(Integer.parseInt(version1Str[i])>0){
                        return 1;
                    }
                }
                for (int i = idx; i < version2Str.length; i++){
                    if(Integer.parseInt(version2Str[i])>0){
                        return -1;
                    }
                }
                return 0;
            }else{
                return diff > 0 ? 1 : -1;
            }
        }catch (Exception ex){
            // A non-numeric segment or a null version1 throws and is reported as equal, which
            // getParseResult reads as no update.
            return 0;
        }
    }
}
