/*
 * Lists PAYCO API endpoints as enum constants, each joining a fixed path onto a base from
 * ServerUrl. Member endpoints use the member API base and auth endpoints use the auth API base.
 */
package com.pridalio.android.paycologin.api;

import com.pridalio.android.paycologin.env.ServerUrl;

/**
 * PAYCO SDK 에서 사용 되는 API 주소 열거형.<br/>
 * 현재는 PAYCO ID API 주소만 존재한다.
 *
 */
public class ApiUrl {

    public static enum PAYCOID_MEMBER_URL {

        GET_TOKEN_BY_ONETIME_CODE("/getTokenByOnetimeCode.json"),
        GET_USERID_BY_TOKEN("/getTokenInformationByToken.json"),
        SEND_LOG_AID("/exid")
        ;

        private String completeUrl;
        private PAYCOID_MEMBER_URL (String url) {
            // Runs once per constant when the enum initializes, so a later change in ServerUrl is
            // not seen. A member base B gives B + "/exid" for SEND_LOG_AID.
            completeUrl = ServerUrl.getMemberApiUrl() + url;
        }

        public String getUrl () {
            return completeUrl;
        }

    }

    public static enum PAYCOID_AUTH_URL {

        USER_TOKEN_INFOS("/token"),
        USER_LOGOUT("/logout")
        ;

        private String completeUrl;
        private PAYCOID_AUTH_URL (String url) {
            // Same pattern as the member URLs, but with the auth base; for example, USER_LOGOUT
            // becomes the auth base + "/logout".
            completeUrl = ServerUrl.getAuthApiUrl() + url;
        }

        public String getUrl () {
            return completeUrl;
        }
    }
}
