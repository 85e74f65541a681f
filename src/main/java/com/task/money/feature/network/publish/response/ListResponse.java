/*
 * Maps a JSON object's "items" array to a list of T; it is null when the key is absent.
 */
package com.task.money.feature.network.publish.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse<T> {

    @SerializedName("items")
    private List<T> items;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
