// Stand-in for the Umeng SDKs (common, analytics, push ≥6.4 api, Huawei channel, U-Verify), written from the project's callers.
package com.umeng.umverify.view;

/** A layout the app lays over the auth page; the delegate gets the inflated view. */
public class UMAuthRegisterXmlConfig {
    public int layoutId;
    public UMAbstractPnsViewDelegate delegate;

    public static class Builder {
        private final UMAuthRegisterXmlConfig config = new UMAuthRegisterXmlConfig();

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            config.layoutId = layoutId;
            config.delegate = delegate;
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return config;
        }
    }
}
