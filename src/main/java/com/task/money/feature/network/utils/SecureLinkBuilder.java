/*
 * Builds a signed request URL. The caller sets the api URL, head and end strings, an expiry and a
 * nonce, and build() checks them. It then signs head, expiry, api path, nonce and end with MD5 and
 * appends expires, nnnnn and md5 as query parameters to the api URL. Setters return the builder,
 * so calls can be chained in any order before build().
 */
package com.task.money.feature.network.utils;

import android.text.TextUtils;

import com.task.money.library.base.log.LogFacade;
import com.task.money.library.base.utils.Base64Utils;
import com.task.money.library.base.utils.Md5Utils;

import java.net.URI;

public class SecureLinkBuilder {
    private String linkHead;
    private String linkEnd;
    private String api;
    private long expireTime;
    private long nonce;
    public static String appendQuery(String str, String queryString) {
        try {
            URI uri = new URI(str);
            String query = uri.getQuery();
            if (query != null) {
                queryString = query + "&" + queryString;
            }
            return new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), queryString, uri.getFragment()).toString();
        } catch (Exception e) {
        }
        return str;
    }

    public SecureLinkBuilder setApi(String api) {
        this.api = api;
        return this;
    }

    /**
     * Only a non-positive nonce or an empty api stops the build. A non-positive expiry or an empty
     * head or end is only logged and is still signed as it is.
     */
    public String build(){
        if(this.expireTime<=0){
            LogFacade.logWarn("SecureLinkBuilder: expire is 0");
        }
        if(TextUtils.isEmpty(this.linkHead)){
            LogFacade.logWarn("SecureLinkBuilder: linkHead is empty");
        }
        if(TextUtils.isEmpty(this.linkEnd)){
            LogFacade.logWarn("SecureLinkBuilder: linkEnd is empty");
        }
        if(this.nonce<=0){
            LogFacade.logWarn("SecureLinkBuilder: nnnnn is empty");
            throw new  IllegalArgumentException("SecureLinkBuilder: nnnnn can not be less than 0");
        }
        if(TextUtils.isEmpty(api)){
            LogFacade.logWarn("SecureLinkBuilder: api is empty");
            throw new IllegalArgumentException("SecureLinkBuilder: api can not be empty!");
        }
        String sign = computeSign();
        String temp = "expires=" + expireTime + "&nnnnn=" + nonce + "&md5=" + sign;
        String link = appendQuery(api,temp);
        // appendQuery returns its input unchanged only when parsing fails, so equality with api
        // marks an api that cannot be parsed.
        if(link.equals(api)){
            LogFacade.logWarn("SecureLinkBuilder: api can not be parsed");
            throw new IllegalArgumentException("SecureLinkBuilder: api can not be parsed!");
        }
        return link;
    }

    public String computeSign(){
       String result =  linkHead + this.expireTime;
       String temp = api;
       try {
           URI tempUri = URI.create(temp);
           temp = tempUri.getPath();
       }catch (Exception e){}
       result +=temp + this.nonce + linkEnd;
       // getBytes() uses the platform default charset, so any non-ASCII parts are encoded with it.
       byte [] data = result.getBytes();
       String sign = Base64Utils.encodeBase64(Md5Utils.digestMd5(data));

       // Maps Base64 '+' and '/' to '-' and '_' and drops '=' padding, which gives the URL-safe
       // form used as the md5 query value.
       return sign.replace("+","-").replace("/","_").replace("=","");
    }
    public SecureLinkBuilder setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public SecureLinkBuilder setLinkEnd(String linkEnd) {
        this.linkEnd = linkEnd;
        return this;
    }

    public SecureLinkBuilder setLinkHead(String linkHead) {
        this.linkHead = linkHead;
        return this;
    }

    public SecureLinkBuilder setNonce(long nnn) {
        this.nonce = nnn;
        return this;
    }
}
