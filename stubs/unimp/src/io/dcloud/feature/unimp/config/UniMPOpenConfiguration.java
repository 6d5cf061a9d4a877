// Stand-in for the DCloud uni-app mini-program SDK (UniMP), written from the project's callers.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

/**
 * How a mini program is opened: extraData is handed to it as its start data.
 */
public class UniMPOpenConfiguration {
    public JSONObject extraData = new JSONObject();
}
