package com.calledex.tenderee.connection.mvp.contract;

import com.calledex.tenderee.connection.bean.PlatformBean;

import java.util.List;

/**
 * The letter list's model: the whole platform list from one query. It is a PlatformService, so
 * PlatformLetterPresenter takes it.
 */
public interface PlatformLetterService extends PlatformService {
    io.reactivex.rxjava3.core.Flowable<List<PlatformBean>> getPlatforms();
}
