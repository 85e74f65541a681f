/*
 * Holds only an empty static nested class with no fields or methods.
 */
package com.task.money.utils.enLargeImageUtil;

public class EnlargeImageHolder {

    public static class EmptyHolder {
    }
}
