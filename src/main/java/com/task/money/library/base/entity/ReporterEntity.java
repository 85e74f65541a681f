/*
 * Serializable event record pairing an event code with a string parameter map. The two simpler
 * constructors start with an empty map. The third keeps the caller's map as is, so later put calls
 * change that same map. put and putAll first create a map if it is null before writing.
 */
package com.task.money.library.base.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ReporterEntity implements Serializable {

    private String mEventCode;
    private HashMap<String, String> mParams;

    public ReporterEntity() {
        this.mParams = new HashMap<>();
    }

    public ReporterEntity(String code) {
        mEventCode = code;
        mParams = new HashMap<>();
    }

    public ReporterEntity(String code, HashMap<String, String> params) {
        mEventCode = code;
        mParams = params;
    }

    /**
     * Returns mEventCode.
     */
    public String getActionCode() {
        return mEventCode;
    }

    public HashMap<String, String> getParams() {
        return mParams;
    }

    public String put(String key, String value) {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        // Returns the previous value for the key, or null if there was none.
        return mParams.put(key, value);
    }

    public void putAll(HashMap<String, String> map) {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        mParams.putAll(map);
    }

    public void setEventCode(String mEventCode) {
        this.mEventCode = mEventCode;
    }



    /**
     * 返回一个数组，['k','v','k','v',]
     */
    public String[] toArray(){
        if(mParams!=null){
            // Each entry takes two slots, key then value, so {a=1, b=2} gives four slots. The pair
            // order follows HashMap iteration and is not fixed.
            String[] params = new String[mParams.size()*2];
            int index=0;
            for(Map.Entry<String,String> entry: mParams.entrySet()){
                params[index] = entry.getKey();
                params[index+1] = entry.getValue();
                index+=2;
            }
            return params;
        }
        // Only a null map, which the third constructor can pass in, reaches this empty array.
        return new String[0];
    }

    @Override
    public String toString() {
        return "ReporterEntity{" +
                "mEventCode='" + mEventCode + '\'' +
                ", mParams=" + mParams +
                '}';
    }
}
