package com.calledex.tenderee.common.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calledex.tenderee.common.bean.UploadFileResultBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * ARouter provider for uploads and file viewing. uploadFiles accepts any number of paths and
 * returns all results in one list.
 */
public interface IPublicService extends IProvider {

    /**
     * 上传文件
     */
    Flowable<UploadFileResultBean> uploadFile(String path);

    /**
     * 上传文件
     */
    Flowable<List<UploadFileResultBean>> uploadFiles(String... paths);

    /**
     * 查看文件
     *
     * @param context   上下文
     * @param filePath  文件路径
     * @param fileName  文件名
     * @param fileExCho 文件类型
     */
    void openFile(Context context, String filePath, String fileName, String fileExCho);
}
