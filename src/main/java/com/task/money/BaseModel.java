/*
 * An empty base type marked with @Keep; it declares no members.
 */
package com.task.money;

import androidx.databinding.Keep;

@Keep
public class BaseModel {
}
