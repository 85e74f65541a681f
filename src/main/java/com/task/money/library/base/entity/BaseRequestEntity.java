/*
 * Generic response wrapper holding status, msg, abtag, next and a typed data payload, with a
 * getter and setter for each.
 */
package com.task.money.library.base.entity;

public class BaseRequestEntity<T> {
    private int status;
    private String msg;
    private String abtag;
    private int next;
    private T data;

    public String getAbtag() {
        return abtag;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getNext() {
        return next;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only status 1 counts as success; any other value, including the default 0, does not.
     */
    public boolean isSuccess() {
        return status == 1;
    }

    public void setAbtag(String abtag) {
        this.abtag = abtag;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Includes status, msg, abtag and data, but not next.
        return "BaseRequestEntity{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", abtag='" + abtag + '\'' +
                ", data=" + data +
                '}';
    }
}
