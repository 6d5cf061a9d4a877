// Stand-in for the Umeng push SDK, written from the project's callers: push needs a phone and
// Umeng's servers, so registration, aliases and switches only succeed locally.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
